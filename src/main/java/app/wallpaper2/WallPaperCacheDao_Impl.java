/*
 * Room data-access implementation for the wallPaperCache table. Each read runs on the calling
 * thread: it acquires a pooled RoomSQLiteQuery, queries through DBUtil, maps each cursor row to a
 * new WallPaperCache, and closes the cursor and releases the query in finally. Each write wraps
 * the shared insertion or update adapter in a transaction inside a Callable, which is handed to
 * runOnDispatcher with the caller's Continuation. Both binders use the column order id,
 * currentType, wallpaperType, ui_key, currentRootPath, currentPath, currentPicturePath, and this
 * order must match their SQL placeholders.
 */
package app.wallpaper2;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.database.DatabaseExecutorKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class WallPaperCacheDao_Impl implements WallPaperCacheDao {
    /**
     * Built once in the constructor and bound to this database. Its bind method maps a
     * WallPaperCache onto the seven INSERT placeholders.
     */
    public final EntityInsertionAdapter<WallPaperCache> insertionAdapter;
    public final RoomDatabase database;
    /**
     * Shared update adapter. Its binder fills the seven SET placeholders and then the WHERE id at
     * position 8.
     */
    public final EntityDeletionOrUpdateAdapter<WallPaperCache> updateAdapter;

    public WallPaperCacheDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<WallPaperCache>(database) {
            @Override
            public void bind(SupportSQLiteStatement sQLiteStatement, WallPaperCache obj) {
                WallPaperCache wallPaperCache = (WallPaperCache) obj;
                // Positions are 1-based and follow the column list in createQuery. Reordering
                // either side shifts values into the wrong columns.
                sQLiteStatement.bindLong(1, wallPaperCache.id);
                sQLiteStatement.bindLong(2, wallPaperCache.currentType);
                sQLiteStatement.bindLong(3, wallPaperCache.wallpaperType);
                String str = wallPaperCache.uiKey;
                // Null string fields are bound as SQL NULL instead of being passed to bindString.
                if (str == null) {
                    sQLiteStatement.bindNull(4);
                } else {
                    sQLiteStatement.bindString(4, str);
                }
                String currentRootPath = wallPaperCache.currentRootPath;
                if (currentRootPath == null) {
                    sQLiteStatement.bindNull(5);
                } else {
                    sQLiteStatement.bindString(5, currentRootPath);
                }
                String currentPath = wallPaperCache.currentPath;
                if (currentPath == null) {
                    sQLiteStatement.bindNull(6);
                } else {
                    sQLiteStatement.bindString(6, currentPath);
                }
                String currentPicturePath = wallPaperCache.currentPicturePath;
                if (currentPicturePath == null) {
                    sQLiteStatement.bindNull(7);
                } else {
                    sQLiteStatement.bindString(7, currentPicturePath);
                }
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so an entity still holding the default
                // id 0 does not insert the literal value 0. OR ABORT makes a constraint conflict
                // fail the statement.
                return "INSERT OR ABORT INTO `wallPaperCache` (`id`,`currentType`,`wallpaperType`,`ui_key`,`currentRootPath`,`currentPath`,`currentPicturePath`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<WallPaperCache>(database) {
            @Override
            public void bind(SupportSQLiteStatement sQLiteStatement, WallPaperCache obj) {
                WallPaperCache wallPaperCache = (WallPaperCache) obj;
                sQLiteStatement.bindLong(1, wallPaperCache.id);
                sQLiteStatement.bindLong(2, wallPaperCache.currentType);
                sQLiteStatement.bindLong(3, wallPaperCache.wallpaperType);
                String str = wallPaperCache.uiKey;
                if (str == null) {
                    sQLiteStatement.bindNull(4);
                } else {
                    sQLiteStatement.bindString(4, str);
                }
                String currentRootPath = wallPaperCache.currentRootPath;
                if (currentRootPath == null) {
                    sQLiteStatement.bindNull(5);
                } else {
                    sQLiteStatement.bindString(5, currentRootPath);
                }
                String currentPath = wallPaperCache.currentPath;
                if (currentPath == null) {
                    sQLiteStatement.bindNull(6);
                } else {
                    sQLiteStatement.bindString(6, currentPath);
                }
                String currentPicturePath = wallPaperCache.currentPicturePath;
                if (currentPicturePath == null) {
                    sQLiteStatement.bindNull(7);
                } else {
                    sQLiteStatement.bindString(7, currentPicturePath);
                }
                // The id is bound again for the WHERE clause, so the row changed is the one whose
                // id equals the entity's id, and position 1 writes that same value back.
                sQLiteStatement.bindLong(8, wallPaperCache.id);
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `wallPaperCache` SET `id` = ?,`currentType` = ?,`wallpaperType` = ?,`ui_key` = ?,`currentRootPath` = ?,`currentPath` = ?,`currentPicturePath` = ? WHERE `id` = ?";
            }
        };
        new AtomicBoolean(false);
    }

    public List<WallPaperCache> getByUiKey(String str) {
        // The 1 is the count of bind arguments for the single placeholder.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM wallPaperCache WHERE ui_key = ?", 1);
        // A null key binds NULL. Because ui_key = NULL is never true in SQL, such a call returns
        // an empty list.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // Room's check that this blocking read is not made inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // Column indexes are looked up by name once per query, so the SELECT * column order
            // does not matter. A missing column throws before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "currentType");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "wallpaperType");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "ui_key");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "currentRootPath");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "currentPath");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "currentPicturePath");
            // Capacity is the row count, so the list does not need to grow while it is filled.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                WallPaperCache wallPaperCache = new WallPaperCache();
                wallPaperCache.id = query.getInt(columnIndexOrThrow);
                wallPaperCache.currentType = query.getInt(columnIndexOrThrow2);
                wallPaperCache.wallpaperType = query.getInt(columnIndexOrThrow3);
                // A NULL ui_key is read as null and passed on unchanged, and the nullable path
                // columns reach their setters the same way.
                String string = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                u0.d_2.h(string, "<set-?>");
                wallPaperCache.uiKey = string;
                wallPaperCache.setCurrentRootPath(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                wallPaperCache.setCurrentPath(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                wallPaperCache.setCurrentPicturePath(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                arrayList.add(wallPaperCache);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Same mapping as getByUiKey but over every row and with no bind arguments; an empty table
     * yields an empty list.
     */
    public List<WallPaperCache> getAll() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM wallPaperCache", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "currentType");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "wallpaperType");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "ui_key");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "currentRootPath");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "currentPath");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "currentPicturePath");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                WallPaperCache wallPaperCache = new WallPaperCache();
                wallPaperCache.id = query.getInt(columnIndexOrThrow);
                wallPaperCache.currentType = query.getInt(columnIndexOrThrow2);
                wallPaperCache.wallpaperType = query.getInt(columnIndexOrThrow3);
                String string = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                u0.d_2.h(string, "<set-?>");
                wallPaperCache.uiKey = string;
                wallPaperCache.setCurrentRootPath(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                wallPaperCache.setCurrentPath(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                wallPaperCache.setCurrentPicturePath(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                arrayList.add(wallPaperCache);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    public Object insert(final WallPaperCache wallPaperCache, Continuation<? super Unit> continuation) {
        // The Callable runs wherever runOnDispatcher schedules it, and the returned Object is the
        // result of that call with the continuation.
        return DatabaseExecutorKt.runOnDispatcher(this.database, true, new Callable<Unit>() {
            public Unit call() {
                // Room checks that this write does not run on the main thread.
                WallPaperCacheDao_Impl.this.database.assertNotMainThread();
                // endTransaction() sits in finally, so it runs after beginTransaction() even when the write
                // throws. setTransactionSuccessful() is reached only when the write succeeded.
                WallPaperCacheDao_Impl.this.database.beginTransaction();
                try {
                    // The adapter acquires, binds, runs and releases its shared statement, also on failure.
                    WallPaperCacheDao_Impl.this.insertionAdapter.insert(wallPaperCache);
                    WallPaperCacheDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    WallPaperCacheDao_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Mirror of insert, except that handle runs the UPDATE for the entity's id. An id that matches
     * no row changes nothing and does not throw.
     */
    public Object update(final WallPaperCache wallPaperCache, Continuation<? super Unit> continuation) {
        return DatabaseExecutorKt.runOnDispatcher(this.database, true, new Callable<Unit>() {
            public Unit call() {
                WallPaperCacheDao_Impl.this.database.assertNotMainThread();
                // Same order as insert: endTransaction() always runs after beginTransaction(), and
                // setTransactionSuccessful() is reached only on success.
                WallPaperCacheDao_Impl.this.database.beginTransaction();
                try {
                    // The adapter acquires, binds, runs and releases its shared statement, also on failure.
                    WallPaperCacheDao_Impl.this.updateAdapter.handle(wallPaperCache);
                    WallPaperCacheDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    WallPaperCacheDao_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
