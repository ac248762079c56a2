/*
 * A serializable holder of a platform user and the organisation they belong to.
 */
package com.android.business.entity;

public class PltOrgUserInfo extends DataInfo {
    public String userId;
    public String userName;
    public String orgCode;
    public String orgName;
}
