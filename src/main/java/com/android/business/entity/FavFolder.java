package com.android.business.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A folder in the favourites; deepCount is its depth in the folder tree.
 */
@DatabaseTable(tableName = "favfolder")
public class FavFolder {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private int favoriteId;
    @DatabaseField
    private int parentId;
    @DatabaseField
    private String name;
    @DatabaseField
    private int deepCount;
}
