/*
 * Concrete Room database behind AppDatabase. createOpenHelper hands a RoomOpenHelper delegate for
 * schema version 7 to a framework SQLite open helper. The delegate creates three tables plus
 * Room's master table in a fresh file, and drops the same three tables during a destructive
 * migration. On open it compares each table's live structure with the expected columns, and the
 * first mismatch stops the open. clearAllTables empties the three tables in one transaction. The
 * invalidation tracker watches the same tables, and getDao builds one WallPaperCacheDao_Impl per
 * database on first use.
 */
package com.example.dabclient.common.controller;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import collection.CollectionDao;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import app.wallpaper2.WallPaperCacheDao;
import app.wallpaper2.WallPaperCacheDao_Impl;
import wallpaper.WallPaperDao;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so getDao's unlocked fast path sees a DAO that another thread finished building
     * inside the lock.
     */
    public volatile WallPaperCacheDao dao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // 7 is the schema version. A file stored at another version goes through migration, and
        // with AppDatabase's destructive fallback that drops and recreates the tables.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Column names, types and NOT NULL flags here must match onValidateSchema exactly,
                // or every open fails validation.
                db.execSQL("CREATE TABLE IF NOT EXISTS `wallPaperCache` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `currentType` INTEGER NOT NULL, `wallpaperType` INTEGER NOT NULL, `ui_key` TEXT NOT NULL, `currentRootPath` TEXT NOT NULL, `currentPath` TEXT NOT NULL, `currentPicturePath` TEXT NOT NULL)");
                // strName is the only nullable column, matching notNull false in the validation
                // map.
                db.execSQL("CREATE TABLE IF NOT EXISTS `collectionInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `strFreq` INTEGER NOT NULL, `strName` TEXT, `area` INTEGER NOT NULL, `bandType` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `themeCfg` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `diffApkPkgName` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The row with id 42 holds the identity hash. It must equal the first hash string
                // passed to RoomOpenHelper, or Room rejects the file.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e165e3c00db7274ab70da5dc24c05080')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // room_master_table is left in place; createAllTables later rewrites its row with
                // INSERT OR REPLACE.
                db.execSQL("DROP TABLE IF EXISTS `wallPaperCache`");
                db.execSQL("DROP TABLE IF EXISTS `collectionInfo`");
                db.execSQL("DROP TABLE IF EXISTS `themeCfg`");
            }

            // Nothing extra runs when the file is first created; tables come from createAllTables.
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set before the invalidation tracker is initialised, because the
                // tracker works on the open connection.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Capacity 7 matches the seven columns of wallPaperCache.
                HashMap<String, TableInfo.Column> _columnsWallPaperCache = new HashMap<>(7);
                // Column arguments are name, type, notNull, primary-key position (1 for id, 0
                // elsewhere), default value (none) and created-from marker.
                _columnsWallPaperCache.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsWallPaperCache.put("currentType", new TableInfo.Column("currentType", "INTEGER", true, 0, null, 1));
                _columnsWallPaperCache.put("wallpaperType", new TableInfo.Column("wallpaperType", "INTEGER", true, 0, null, 1));
                _columnsWallPaperCache.put("ui_key", new TableInfo.Column("ui_key", "TEXT", true, 0, null, 1));
                _columnsWallPaperCache.put("currentRootPath", new TableInfo.Column("currentRootPath", "TEXT", true, 0, null, 1));
                _columnsWallPaperCache.put("currentPath", new TableInfo.Column("currentPath", "TEXT", true, 0, null, 1));
                _columnsWallPaperCache.put("currentPicturePath", new TableInfo.Column("currentPicturePath", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysWallPaperCache = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesWallPaperCache = new HashSet<>(0);
                TableInfo _infoWallPaperCache = new TableInfo("wallPaperCache", _columnsWallPaperCache, _foreignKeysWallPaperCache, _indicesWallPaperCache);
                // TableInfo.read reads the table as it exists in the file; equals compares
                // columns, foreign keys and indices against the expected set.
                TableInfo _existingWallPaperCache = TableInfo.read(db, "wallPaperCache");
                if (!_infoWallPaperCache.equals(_existingWallPaperCache)) {
                    // A false result makes Room refuse to open the database, and the message shows
                    // the expected and found structure.
                    return new RoomOpenHelper.ValidationResult(false,
                            "wallPaperCache(com.example.dabclient.common.controller.wallpaper.WallPaperCache).\n Expected:\n"
                            + _infoWallPaperCache + "\n Found:\n" + _existingWallPaperCache);
                }
                HashMap<String, TableInfo.Column> _columnsCollectionInfo = new HashMap<>(5);
                _columnsCollectionInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsCollectionInfo.put("strFreq", new TableInfo.Column("strFreq", "INTEGER", true, 0, null, 1));
                _columnsCollectionInfo.put("strName", new TableInfo.Column("strName", "TEXT", false, 0, null, 1));
                _columnsCollectionInfo.put("area", new TableInfo.Column("area", "INTEGER", true, 0, null, 1));
                _columnsCollectionInfo.put("bandType", new TableInfo.Column("bandType", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysCollectionInfo = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesCollectionInfo = new HashSet<>(0);
                TableInfo _infoCollectionInfo = new TableInfo("collectionInfo", _columnsCollectionInfo, _foreignKeysCollectionInfo, _indicesCollectionInfo);
                TableInfo _existingCollectionInfo = TableInfo.read(db, "collectionInfo");
                if (!_infoCollectionInfo.equals(_existingCollectionInfo)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "collectionInfo(com.example.dabclient.common.controller.collection.CollectionInfo).\n Expected:\n"
                            + _infoCollectionInfo + "\n Found:\n" + _existingCollectionInfo);
                }
                HashMap<String, TableInfo.Column> _columnsThemeCfg = new HashMap<>(2);
                _columnsThemeCfg.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsThemeCfg.put("diffApkPkgName", new TableInfo.Column("diffApkPkgName", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysThemeCfg = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesThemeCfg = new HashSet<>(0);
                TableInfo _infoThemeCfg = new TableInfo("themeCfg", _columnsThemeCfg, _foreignKeysThemeCfg, _indicesThemeCfg);
                TableInfo _existingThemeCfg = TableInfo.read(db, "themeCfg");
                if (!_infoThemeCfg.equals(_existingThemeCfg)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "themeCfg(com.example.dabclient.common.controller.wallpaper.ThemeCfg).\n Expected:\n" + _infoThemeCfg
                            + "\n Found:\n" + _existingThemeCfg);
                }
                // Reached only when all three tables match their expected structure.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "e165e3c00db7274ab70da5dc24c05080", "e25fed39a23dd83adf5b80c6dd1c2bef");
        Context context = config.context;
        String name = config.name;
        if (context != null) {
            // The last argument false keeps the file in the normal database directory rather than
            // the no-backup one.
            return new FrameworkSQLiteOpenHelper(context, name, _openCallback, false);
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public void clearAllTables() {
        // Room skips this check when main-thread queries are allowed, as AppDatabase's builder
        // sets, so main-thread calls go through.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // One transaction makes the three deletes all-or-nothing. endTransaction in finally
            // commits only if setTransactionSuccessful was reached, and otherwise rolls back.
            beginTransaction();
            // DELETE leaves SQLite's AUTOINCREMENT counters untouched, so new rows continue from
            // the old highest ids.
            db.execSQL("DELETE FROM `wallPaperCache`");
            db.execSQL("DELETE FROM `collectionInfo`");
            db.execSQL("DELETE FROM `themeCfg`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO maps to an empty list, meaning none of them needs a type converter.
        HashMap hashMap = new HashMap();
        hashMap.put(WallPaperCacheDao.class, Collections.emptyList());
        hashMap.put(CollectionDao.class, Collections.emptyList());
        hashMap.put(WallPaperDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // The two empty maps declare no shadow tables and no views. Listing the three table names
        // lets observers on them be notified after writes.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "wallPaperCache", "collectionInfo", "themeCfg");
    }

    @Override
    public WallPaperCacheDao getDao() {
        // Fast path without locking once the DAO exists.
        if (this.dao != null) {
            return this.dao;
        }
        // Locks on the database instance; the second null check stops two racing threads from
        // building two DAOs.
        synchronized (this) {
            if (this.dao == null) {
                this.dao = new WallPaperCacheDao_Impl(this);
            }
            return this.dao;
        }
    }
}
