package com.android.business.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A channel in a favourites folder; capability holds the channel's capability bits.
 */
@DatabaseTable(tableName = "favChannel")
public class FavChannel {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private int folderId;
    @DatabaseField
    private String channelId;
    @DatabaseField
    private String name;
    @DatabaseField
    private int capability;
}
