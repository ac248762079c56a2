/*
 * A serializable holder of an alarm scheme's id, name and enabled state.
 */
package com.android.business.entity;

public class SchemeBaseInfo extends DataInfo {
    public int schemeId;
    public String schemeName;
    public int state;// 1 启用
}
