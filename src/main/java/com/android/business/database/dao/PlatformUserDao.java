/*
 * Maps the current login, meaning the host and user name stored in preferences, to a row id in the
 * PlatformUser table, and inserts a row when none exists. getPlatformId resolves that id once per
 * instance through queryPlatformId and createCurPlatformItem, and the host and user name are also
 * read on demand and kept in fields.
 */
package com.android.business.database.dao;

import android.content.Context;
import android.text.TextUtils;

import com.android.business.entity.PlatformUser;
import com.android.dahua.dhcommon.utils.PreferencesHelper;
import com.velvara.logmodule.LogHelperEx;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

/**
 * @ 名称：<strong>PlatformUserDao.java</strong>
 * @ 描述：表platformUser的操作类
 */


public class PlatformUserDao extends BaseDao {

    private Context context;
    private String mHost ;
    private String mUserName;

    private int INVALID_ID = -1;
    private int platformId = INVALID_ID;

    protected Dao<PlatformUser, Integer> platformUsersDao;

    public PlatformUserDao(Context context) {
        super(context);
        this.context = context;
        try {
            platformUsersDao = helper.getDao(PlatformUser.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Queries first, then creates, and caches the result; if both give -1, a warning is logged and
     * the next call tries again. Once found, the id is kept even if the preferences change.
     */
    public int getPlatformId() {
        if (platformId == INVALID_ID) {
            platformId = queryPlatformId();
            if (platformId == INVALID_ID) {
                platformId = createCurPlatformItem();
                if (platformId == INVALID_ID) {
                    LogHelperEx.w(getClass().getSimpleName(), "sql error in getPlatformId!");
                }
            }
        }

        return platformId;
    }

    /**
     * Returns the id of the first row whose host and userName both match, or -1 when no row
     * matches or the query throws.
     */
    public int queryPlatformId() {
        try {
            PlatformUser platformUsers = platformUsersDao.queryBuilder().where().eq("host", getCurHost()).and().eq("userName", getCurUserName()).queryForFirst();
            if (platformUsers == null) {
                return INVALID_ID;
            }
            return platformUsers.getId();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return INVALID_ID;
    }

    private int createCurPlatformItem() {
        PlatformUser platformUser = new PlatformUser(getCurHost(), getCurUserName());
        try {
            platformUsersDao.create(platformUser);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // The id is read back from the object after create, and getPlatformId checks it against
        // -1.
        return platformUser.getId();
    }

    private String getCurHost() {
        // While the cached value is empty, it is read again from preferences on each call.
        if (TextUtils.isEmpty(mHost)) {
            mHost = PreferencesHelper.getInstance(context).getString("HOST_HELP");
        }
        return mHost;
    }

    private String getCurUserName() {
        if (TextUtils.isEmpty(mUserName)) {
            mUserName = PreferencesHelper.getInstance(context).getString("USER_NAME_HELP");
        }

        return mUserName;
    }

}
