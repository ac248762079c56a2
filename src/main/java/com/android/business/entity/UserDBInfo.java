/*
 * An ORMLite-mapped row tying a platform account's id to a user id string.
 */
package com.android.business.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Local settings of a platform account.
 */
@DatabaseTable(tableName = "userdbinfo")
public class UserDBInfo {
    @DatabaseField(generatedId = true)
    private int id;
    /**
     * Holds the id that PlatformUser generates for the account.
     */
    @DatabaseField
    private int platformId;
    @DatabaseField
    private String userId;
}
