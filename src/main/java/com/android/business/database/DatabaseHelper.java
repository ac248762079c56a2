/*
 * Opens the app's SQLCipher-encrypted ORMLite database as one shared instance and manages its
 * schema. getHelper builds that instance on the first call, loading the SQLCipher libraries and
 * deriving the password from a stored phone identifier; later calls return the same instance. A
 * new database gets every table in onCreate, while an existing one is migrated by onUpgrade one
 * version at a time. getDao hands out DAOs cached by class simple name, and close releases the
 * helper and empties that cache.
 */
package com.android.business.database;

import android.content.Context;

import com.android.business.entity.AlarmGroupIdInfo;
import com.android.business.entity.AlarmMessageInfo;
import com.android.business.entity.ChannelInfo;
import com.android.business.entity.CustomFilterGroupIdInfo;
import com.android.business.entity.DeviceInfo;
import com.android.business.entity.DoorGroupIdInfo;
import com.android.business.entity.FavChannel;
import com.android.business.entity.FavFolder;
import com.android.business.entity.Favorite;
import com.android.business.entity.GroupInfo;
import com.android.business.entity.PlatformUser;
import com.android.business.entity.PlaybackGroupIdInfo;
import com.android.business.entity.RealGroupIdInfo;
import com.android.business.entity.RecentChannel;
import com.android.business.entity.UserDBInfo;
import com.android.business.entity.VideoGroupIdInfo;
import com.android.dahua.dhcommon.utils.MD5Helper;
import com.android.dahua.dhcommon.utils.PreferencesHelper;
import com.velvara.logmodule.LogHelperEx;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.sqlcipher.android.TableUtils;
import com.j256.ormlite.sqlcipher.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.mm.dss.encrypt.EncryptUtil;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import net.sqlcipher.database.SQLiteDatabase;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

	private static final String TAG = DatabaseHelper.class.getSimpleName();
	private static final String DATABASE_NAME = "dss-baseline.db";

	/**
	 * DAO cache keyed by the entity class's simple name; getDao fills it on demand and close
	 * empties it.
	 */
	private Map<String, Dao> daos = new HashMap<String, Dao>();

	private static DatabaseHelper instance;

	private DatabaseHelper(Context context, int version, String imeCode) {
		// The password is MD5Helper.encode applied to the stored IMEI value joined with
		// EncryptUtil.getEncryptKey(), so both must give the same result to reopen the file.
		super(context, DATABASE_NAME, MD5Helper.encode(imeCode + EncryptUtil.getEncryptKey()), null, version);
	}

	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase,
						 ConnectionSource connectionSource) {
		// Builds the full current schema, so a new install never runs the upgrade steps; an
		// SQLException stops at the failing table, leaves the later tables uncreated and is only
		// printed.
		try {

			// 设备组
			TableUtils.createTable(connectionSource, GroupInfo.class);
			// 设备
			TableUtils.createTable(connectionSource, DeviceInfo.class);
			// 通道
			TableUtils.createTable(connectionSource, ChannelInfo.class);
			// 收藏夹
			TableUtils.createTable(connectionSource, Favorite.class);
			// 收藏夹通道节点
			TableUtils.createTable(connectionSource, FavChannel.class);
			// 收藏夹文件夹
			TableUtils.createTable(connectionSource, FavFolder.class);
			// 最近
			TableUtils.createTable(connectionSource, RecentChannel.class);
			// 平台账户
			TableUtils.createTable(connectionSource, PlatformUser.class);
			//实况分组id信息
			TableUtils.createTable(connectionSource, RealGroupIdInfo.class);
			//回放分组id信息
			TableUtils.createTable(connectionSource, PlaybackGroupIdInfo.class);
			//视频分享分组id信息
			TableUtils.createTable(connectionSource, VideoGroupIdInfo.class);
			//警情分组id信息
			TableUtils.createTable(connectionSource, AlarmGroupIdInfo.class);
			//门禁分组id信息
			TableUtils.createTable(connectionSource, DoorGroupIdInfo.class);
			//自定义过滤分组id信息
			TableUtils.createTable(connectionSource, CustomFilterGroupIdInfo.class);
			//用户信息
			TableUtils.createTable(connectionSource, UserDBInfo.class);
			//报警消息信息
			TableUtils.createTable(connectionSource, AlarmMessageInfo.class);
			LogHelperEx.d(TAG, "CREATE TABLE");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase,
						  ConnectionSource connectionSource, int oldVersion, int newVersion) {
		transUpdrade(sqLiteDatabase, connectionSource, oldVersion, newVersion);
	}

	// 逐个版本执行升级步骤
	private void transUpdrade(SQLiteDatabase database, ConnectionSource source, int oldVersion, int newVersion) {
		// Each pass applies the step from oldVersion to oldVersion+1, so upgrading from 5 to 9
		// runs cases 5, 6, 7 and 8, and versions with no case add nothing. A failed step is
		// printed and the loop moves on.
		for (; oldVersion < newVersion; oldVersion ++) {
			try {
				switch (oldVersion) {
					case 4:
						TableUtils.createTable(source, UserDBInfo.class);
						break;
					case 5:
						getDao(FavFolder.class).executeRawNoArgs(
								"ALTER TABLE favfolder ADD COLUMN deepCount INT");
						break;
					case 6:
						//门禁分组id信息
						TableUtils.createTable(source, DoorGroupIdInfo.class);
						TableUtils.createTable(source, CustomFilterGroupIdInfo.class);
						break;
					case 7:// 新添加了报警消息表
						TableUtils.createTable(source,AlarmMessageInfo.class);
						break;
                    case 8:// 对数据表FavChannel新增加一字段capability
                        getDao(FavChannel.class).executeRaw("ALTER TABLE 'favChannel' ADD COLUMN capability INTEGER;");break;

				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Joins the parts with spaces, so favfolder, deepCount, INT, NOT NULL gives "ALTER TABLE
	 * favfolder ADD COLUMN deepCount INT NOT NULL"; errors are printed, not thrown.
	 */
	private void addTableColumn(Dao dao, String tableName,
											 String columnName, Object columnType
			, Object columnNotNull) {
		try {
			dao.executeRaw("ALTER TABLE "
					+ tableName
					+ " ADD COLUMN "
					+ columnName
					+ " " + columnType
					+ " " + columnNotNull);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@SuppressWarnings("unchecked")
	private void droupTable(SQLiteDatabase sqLiteDatabase,
							ConnectionSource connectionSource, Class clazz) {
		try {
			// Passing true makes dropTable ignore errors such as a missing table; onCreate then
			// runs on the same connection source.
			TableUtils.dropTable(connectionSource, clazz, true);
			onCreate(sqLiteDatabase, connectionSource);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@SuppressWarnings("unchecked")
	public void clearTable(ConnectionSource connectionSource, Class clazz) {
		try {
			// Deletes every row of the table mapped by clazz but keeps the table itself.
			TableUtils.clearTable(connectionSource, clazz);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}


	public static synchronized DatabaseHelper getHelper(Context context, int version) {
		// Holding the application context keeps the shared instance from holding on to an
		// Activity.
		context = context.getApplicationContext();
		if (instance == null) {
			synchronized (DatabaseHelper.class) {
				if (instance == null) {
					// SQLCipher's native libraries must be loaded before the encrypted database is
					// opened; version and IMEI are read only here, so a later call with another
					// version has no effect.
					SQLiteDatabase.loadLibs(context);
					String imeCode = PreferencesHelper.getInstance(context).getString("Phone_IMEI");
					instance = new DatabaseHelper(context, version, imeCode);
				}
			}
		}

		return instance;
	}

	@SuppressWarnings("unchecked")
	@Override
	public synchronized Dao getDao(Class clazz) throws SQLException {
		// Returns the DAO cached under this simple name, or asks the base helper for one and
		// caches it; synchronized, so two threads cannot both miss and store.
		Dao dao = null;
		String className = clazz.getSimpleName();
		if (daos.containsKey(className)) {
			dao = daos.get(className);
		}
		if (dao == null) {
			dao = super.getDao(clazz);
			daos.put(className, dao);
		}
		return dao;
	}

	@Override
	public synchronized void close() {
		super.close();
		// Emptying the cache makes later getDao calls build new DAOs instead of returning the ones
		// handed out before close.
		daos.clear();
	}
}
