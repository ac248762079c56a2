/*
 * An ORMLite-mapped favourites collection row, tied to a platform account through platformId.
 */
package com.android.business.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A favourites collection of a platform account.
 */
@DatabaseTable(tableName = "favorite")
public class Favorite {
    @DatabaseField(generatedId = true)
    private int id;
    /**
     * Holds the id that PlatformUser generates for the account.
     */
    @DatabaseField
    private int platformId;
    @DatabaseField
    private String name;
}
