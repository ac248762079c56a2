/*
 * Holds a door-access department, linked to its parent by parentId.
 */
package com.android.business.entity;

public class DoorDepartmentInfo {
    public String departmentId;
    public String name;
    public String parentId;
}
