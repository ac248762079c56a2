/*
 * Pairs a door person's id with the URL of their picture.
 */
package com.android.business.entity;

public class DoorPersonPiclInfo {
    public String personId;
    public String picUrl;
}
