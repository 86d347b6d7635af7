package app.wallpaper2;

import android.database.Cursor;

import app.database.h_2;
import app.database.i_2;
import app.database.o_2;
import app.database.q_2;

import kotlin.Unit;
import coroutine.context.d_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Maps WallPaperCache to the wallPaperCache table. Both adapters bind fields at positions 1 to 7
 * in field order; the update also binds id at 8 for its WHERE clause, so a column change touches
 * both adapters, both SQL strings and both read loops.
 */
public final class WallPaperCacheDao_Impl implements WallPaperCacheDao {
    public final i_2<WallPaperCache> insertionAdapter;
    public final o_2 database;
    public final h_2<WallPaperCache> updateAdapter;

    public WallPaperCacheDao_Impl(o_2 database) {
        this.database = database;
        this.insertionAdapter = new i_2(database) {
            @Override
            public void e(g2.e_2 sQLiteStatement, Object obj) {
                WallPaperCache wallPaperCache = (WallPaperCache) obj;
                sQLiteStatement.z(1, wallPaperCache.id);
                sQLiteStatement.z(2, wallPaperCache.currentType);
                sQLiteStatement.z(3, wallPaperCache.wallpaperType);
                String str = wallPaperCache.uiKey;
                // Each string field takes its own branch when null, so positions 4 to 7 are always
                // bound one way or the other.
                if (str == null) {
                    sQLiteStatement.K(4);
                } else {
                    sQLiteStatement.w(4, str);
                }
                String currentRootPath = wallPaperCache.currentRootPath;
                if (currentRootPath == null) {
                    sQLiteStatement.K(5);
                } else {
                    sQLiteStatement.w(5, currentRootPath);
                }
                String currentPath = wallPaperCache.currentPath;
                if (currentPath == null) {
                    sQLiteStatement.K(6);
                } else {
                    sQLiteStatement.w(6, currentPath);
                }
                String currentPicturePath = wallPaperCache.currentPicturePath;
                if (currentPicturePath == null) {
                    sQLiteStatement.K(7);
                } else {
                    sQLiteStatement.w(7, currentPicturePath);
                }
            }

            @Override
            public String c() {
                // nullif(?, 0) stores an id of 0, the int default, as NULL instead of 0. OR ABORT
                // makes a conflicting insert fail the statement.
                return "INSERT OR ABORT INTO `wallPaperCache` (`id`,`currentType`,`wallpaperType`,`ui_key`,`currentRootPath`,`currentPath`,`currentPicturePath`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.updateAdapter = new h_2(database) {
            @Override
            public void e(g2.e_2 sQLiteStatement, Object obj) {
                WallPaperCache wallPaperCache = (WallPaperCache) obj;
                sQLiteStatement.z(1, wallPaperCache.id);
                sQLiteStatement.z(2, wallPaperCache.currentType);
                sQLiteStatement.z(3, wallPaperCache.wallpaperType);
                String str = wallPaperCache.uiKey;
                if (str == null) {
                    sQLiteStatement.K(4);
                } else {
                    sQLiteStatement.w(4, str);
                }
                String currentRootPath = wallPaperCache.currentRootPath;
                if (currentRootPath == null) {
                    sQLiteStatement.K(5);
                } else {
                    sQLiteStatement.w(5, currentRootPath);
                }
                String currentPath = wallPaperCache.currentPath;
                if (currentPath == null) {
                    sQLiteStatement.K(6);
                } else {
                    sQLiteStatement.w(6, currentPath);
                }
                String currentPicturePath = wallPaperCache.currentPicturePath;
                if (currentPicturePath == null) {
                    sQLiteStatement.K(7);
                } else {
                    sQLiteStatement.w(7, currentPicturePath);
                }
                // Position 8 feeds WHERE id. It is the same id as position 1, so an update never
                // moves a row to another id. An object whose id is not in the table updates no
                // rows.
                sQLiteStatement.z(8, wallPaperCache.id);
            }

            @Override
            public String c() {
                return "UPDATE OR ABORT `wallPaperCache` SET `id` = ?,`currentType` = ?,`wallpaperType` = ?,`ui_key` = ?,`currentRootPath` = ?,`currentPath` = ?,`currentPicturePath` = ? WHERE `id` = ?";
            }
        };
        new AtomicBoolean(false);
    }

    public List<WallPaperCache> getByUiKey(String str) {
        // The second argument is the placeholder count: 1 here, 0 in getAll.
        q_2 acquire = q_2.j("SELECT * FROM wallPaperCache WHERE ui_key = ?", 1);
        if (str == null) {
            acquire.K(1);
        } else {
            acquire.w(1, str);
        }
        this.database.b();
        Cursor query = e2.c_2.a(this.database, acquire, false, null);
        try {
            // Column indexes are looked up by name once, before the loop, so the column order of
            // SELECT * does not matter.
            int columnIndexOrThrow = e2.b_2.a(query, "id");
            int columnIndexOrThrow2 = e2.b_2.a(query, "currentType");
            int columnIndexOrThrow3 = e2.b_2.a(query, "wallpaperType");
            int columnIndexOrThrow4 = e2.b_2.a(query, "ui_key");
            int columnIndexOrThrow5 = e2.b_2.a(query, "currentRootPath");
            int columnIndexOrThrow6 = e2.b_2.a(query, "currentPath");
            int columnIndexOrThrow7 = e2.b_2.a(query, "currentPicturePath");
            // No matching rows gives an empty list, never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                WallPaperCache wallPaperCache = new WallPaperCache();
                wallPaperCache.id = query.getInt(columnIndexOrThrow);
                wallPaperCache.currentType = query.getInt(columnIndexOrThrow2);
                wallPaperCache.wallpaperType = query.getInt(columnIndexOrThrow3);
                // A NULL column is read as null rather than through getString, then goes through
                // the same check the setters apply.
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
            acquire.q();
        }
    }

    public List<WallPaperCache> getAll() {
        // Same row mapping as getByUiKey; the two loops must change together.
        q_2 acquire = q_2.j("SELECT * FROM wallPaperCache", 0);
        this.database.b();
        Cursor query = e2.c_2.a(this.database, acquire, false, null);
        try {
            int columnIndexOrThrow = e2.b_2.a(query, "id");
            int columnIndexOrThrow2 = e2.b_2.a(query, "currentType");
            int columnIndexOrThrow3 = e2.b_2.a(query, "wallpaperType");
            int columnIndexOrThrow4 = e2.b_2.a(query, "ui_key");
            int columnIndexOrThrow5 = e2.b_2.a(query, "currentRootPath");
            int columnIndexOrThrow6 = e2.b_2.a(query, "currentPath");
            int columnIndexOrThrow7 = e2.b_2.a(query, "currentPicturePath");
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
            acquire.q();
        }
    }

    public Object insert(final WallPaperCache wallPaperCache, d_2<? super Unit> continuation) {
        return c2.e_2.a(this.database, true, new Callable<Unit>() {
            public Unit call() {
                WallPaperCacheDao_Impl.this.database.a();
                // h() sits in finally, so it runs after g() even when binding or executing throws.
                // The S().B() call is reached only when the write succeeded.
                WallPaperCacheDao_Impl.this.database.g();
                try {
                    i_2<WallPaperCache> adapter = WallPaperCacheDao_Impl.this.insertionAdapter;
                    g2.e_2 statement = adapter.a();
                    try {
                        adapter.e(statement, wallPaperCache);
                        statement.W();
                    } catch (Throwable e) {
                        // On failure the statement goes through d() first, then the original
                        // exception is rethrown unchanged.
                        adapter.d(statement);
                        throw e;
                    }
                    // the adapter's shared statement is only unlocked here on success
                    if (statement == adapter.c) {
                        adapter.a.set(false);
                    }
                    WallPaperCacheDao_Impl.this.database.d.S().B();
                    return Unit.INSTANCE;
                } finally {
                    WallPaperCacheDao_Impl.this.database.h();
                }
            }
        }, continuation);
    }

    public Object update(final WallPaperCache wallPaperCache, d_2<? super Unit> continuation) {
        return c2.e_2.a(this.database, true, new Callable<Unit>() {
            public Unit call() {
                WallPaperCacheDao_Impl.this.database.a();
                // Same order as insert: h() always runs after g(), and S().B() is reached only on
                // success.
                WallPaperCacheDao_Impl.this.database.g();
                try {
                    h_2<WallPaperCache> adapter = WallPaperCacheDao_Impl.this.updateAdapter;
                    g2.e_2 statement = adapter.a();
                    try {
                        adapter.e(statement, wallPaperCache);
                        statement.D();
                    } catch (Throwable e) {
                        adapter.d(statement);
                        throw e;
                    }
                    // the adapter's shared statement is only unlocked here on success
                    if (statement == adapter.c) {
                        adapter.a.set(false);
                    }
                    WallPaperCacheDao_Impl.this.database.d.S().B();
                    return Unit.INSTANCE;
                } finally {
                    WallPaperCacheDao_Impl.this.database.h();
                }
            }
        }, continuation);
    }
}
