/*
 * Holds a door person: id, name, department and card number.
 */
package com.android.business.entity;

public class DoorPersonInfo {
    public String personId;
    public String name;
    public String departmentId;
    public String cardNo;
}
