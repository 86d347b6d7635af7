/*
 * Room database exposing the wallpaper-cache DAO through one static instance that
 * Companion.getInstance builds on its first call. The build resolves the file "dabDB" under the
 * app's database directory and creates the parent folder when needed. It then configures
 * destructive migration, main-thread queries and TRUNCATE journaling. Calls synchronize on the
 * Companion, so concurrent first calls build only one instance.
 */
package com.example.dabclient.common.controller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.io.File;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.wallpaper2.WallPaperCacheDao;

public abstract class AppDatabase extends RoomDatabase {
    public static AppDatabase instance;
    public static final Companion Companion = new Companion(null);

    public abstract WallPaperCacheDao getDao();

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @SuppressLint({"NewApi"})
        public final AppDatabase getInstance(Context context) {
            AppDatabase appDatabase;
            synchronized (this) {
                if (AppDatabase.instance == null) {
                    // The context is checked only while building; later calls return the existing
                    // instance and never read the argument, even when it is null.
                    Intrinsics.checkNotNull(context);
                    File dbFile = context.getDatabasePath("dabDB");
                    String absolutePath = dbFile.getAbsolutePath();
                    File parentDir = dbFile.getParentFile();
                    // Logs only when a parent folder exists in the path, is missing on disk and
                    // mkdirs fails. A null parent counts as usable.
                    if (!(parentDir == null || parentDir.exists() || parentDir.mkdirs())) {
                        Log.e("DB", "Failed to create directory: " + parentDir);
                        // With a bare name, Room resolves the file through the context's database
                        // path itself.
                        absolutePath = "dabDB";
                    }
                    RoomDatabase database;
                    if (Build.VERSION.SDK_INT >= 36) {
                        // The application context is used, so the long-lived instance keeps no
                        // reference to a passed activity.
                        RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, absolutePath);
                        // A version with no migration path drops and recreates every table, and
                        // the stored rows are lost.
                        builder.fallbackToDestructiveMigration();
                        builder.allowMainThreadQueries();
                        // In TRUNCATE mode SQLite keeps a rollback journal and truncates it on
                        // commit instead of using write-ahead logging.
                        builder.setJournalMode(RoomDatabase.JournalMode.TRUNCATE);
                        database = builder.build();
                    } else {
                        RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, absolutePath);
                        builder.fallbackToDestructiveMigration();
                        builder.allowMainThreadQueries();
                        builder.setJournalMode(RoomDatabase.JournalMode.TRUNCATE);
                        database = builder.build();
                    }
                    AppDatabase.instance = (AppDatabase) database;
                }
                appDatabase = AppDatabase.instance;
            }
            return appDatabase;
        }
    }
}
