/*
 * Base for the DAO classes: each instance takes the shared DatabaseHelper and offers cursor
 * helpers that accept null.
 */
package com.android.business.database.dao;

import android.content.Context;
import android.database.Cursor;

import com.android.business.database.DatabaseHelper;

/**
 * @ 名称：<strong>BaseDao.java</strong>
 * @ 描述：数据库操作Base类
 */


public class BaseDao {

    protected DatabaseHelper helper;

    public BaseDao(Context context) {
       // Version 9 only matters for the first helper created in the process.
       helper = DatabaseHelper.getHelper(context, 9);
    }

    public void close(Cursor cursor) {
        if (cursor != null)
            cursor.close();
    }

    public int getCount(Cursor cursor) {
        return cursor != null ? cursor.getCount() : 0;
    }

}
