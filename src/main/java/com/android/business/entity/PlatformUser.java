package com.android.business.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A platform account (server host and user name); its id keys the rows kept per account.
 */
@DatabaseTable(tableName = "platformUser")
public class PlatformUser {
    /**
     * Stays -1 on an object built here until ORMLite creates the row and writes back the generated
     * id.
     */
    @DatabaseField(generatedId = true)
    private int id = -1;
    @DatabaseField
    private String host;
    @DatabaseField
    private String userName;

    public PlatformUser() {
    }

    public PlatformUser(String host, String userName) {
        this.host = host;
        this.userName = userName;
    }

    public int getId() {
        return id;
    }
}
