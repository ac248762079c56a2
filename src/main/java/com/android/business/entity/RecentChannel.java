/*
 * An ORMLite-mapped row recording which channel an account played and when.
 */
package com.android.business.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A channel played lately by a platform account.
 */
@DatabaseTable(tableName = "recentchannel")
public class RecentChannel {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private int platformId;
    @DatabaseField
    private String channelId;
    /**
     * The time as a long; this class fixes no unit for it.
     */
    @DatabaseField
    private long time;
}
