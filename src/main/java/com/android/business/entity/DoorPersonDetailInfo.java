/*
 * Holds a door person's details, including department name, card and phone.
 */
package com.android.business.entity;

public class DoorPersonDetailInfo {
    public String personId;
    public String name;
    public String departmentId;
    public String departmentName;
    public String cardNo;
    public String phone;
}
