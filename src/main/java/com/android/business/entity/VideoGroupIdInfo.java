package com.android.business.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A group id chosen for the 视频分享 tree of a platform account.
 */
@DatabaseTable(tableName = "videogroupidinfo")
public class VideoGroupIdInfo {
    @DatabaseField(generatedId = true)
    private int id;
    /**
     * Holds a PlatformUser id, so each account keeps its own group ids.
     */
    @DatabaseField
    private int platformId;
    @DatabaseField
    private String groupId;
}
