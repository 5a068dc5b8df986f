/*
 * Provides the Room plumbing behind AppDatabase for one table, apiMusic. It builds the open helper
 * that creates, validates and opens the SQLite schema, and the invalidation tracker that watches
 * that table. It also implements clearAllTables, which empties the table. createOpenHelper wraps a
 * RoomOpenHelper delegate at schema version 2, together with two hash strings; the first must
 * match the value that createAllTables writes into room_master_table. onOpen stores the connection
 * in mDatabase and starts the invalidation tracker, so change tracking depends on it having run.
 */
package com.telmevel.androidvideoeditor.videoslowmotion.database;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AppDatabase_Impl extends AppDatabase {
    public AppDatabase_Impl() {
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 2 is the schema version. The two trailing strings are the identity hash and the
        // legacy hash that RoomOpenHelper checks against the database when opening it.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                SupportSQLiteDatabase database = db;
                // Only id is part of the key, and only id, isBuy and isVisiable are NOT NULL. The
                // same flags appear in onValidateSchema below, and any difference there makes
                // validation fail.
                database.execSQL("CREATE TABLE IF NOT EXISTS `apiMusic` (`id` TEXT NOT NULL, `duration` TEXT, `isBuy` INTEGER NOT NULL, `name` TEXT, `url` TEXT, `isVisiable` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row under the fixed key. Its hash must be
                // identical to the first hash passed to RoomOpenHelper, or the open is rejected.
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '14382301549e10e46fade6e54658c1cc')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only apiMusic is dropped; room_master_table is left in place.
                db.execSQL("DROP TABLE IF EXISTS `apiMusic`");
                List<RoomDatabase.Callback> callbacks = AppDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        // Registered callbacks must not be null.
                        if ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i) == null) {
                            throw null;
                        }
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List<RoomDatabase.Callback> callbacks = AppDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        if ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i) == null) {
                            throw null;
                        }
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is assigned before the tracker is initialised, so the tracker works on
                // this connection.
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<RoomDatabase.Callback> callbacks = AppDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        if ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i) == null) {
                            throw null;
                        }
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Runs before any migration steps, on the database that is about to be migrated.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> columns = new HashMap<>(6);
                // The arguments are: name, type, notNull, primary key position (1 for id, 0 for
                // every other column), no default value, and the created-from flag.
                columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, (String) null, 1));
                columns.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, (String) null, 1));
                columns.put("isBuy", new TableInfo.Column("isBuy", "INTEGER", true, 0, (String) null, 1));
                columns.put("name", new TableInfo.Column("name", "TEXT", false, 0, (String) null, 1));
                columns.put("url", new TableInfo.Column("url", "TEXT", false, 0, (String) null, 1));
                columns.put("isVisiable", new TableInfo.Column("isVisiable", "INTEGER", true, 0, (String) null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> indices = new HashSet<>(0);
                // The expected table has no foreign keys and no indices. A database table that has
                // either of them, or an extra column, no longer equals this description.
                TableInfo expected = new TableInfo("apiMusic", columns, foreignKeys, indices);
                TableInfo existing = TableInfo.read(db, "apiMusic");
                // On a mismatch, the result carries both the expected and the found descriptions,
                // and RoomOpenHelper fails the open with that message.
                return !expected.equals(existing) ? new RoomOpenHelper.ValidationResult(false, "apiMusic(com.telmevel.androidvideoeditor.videoslowmotion.database.ApiMusic).\n Expected:\n" + expected + "\n Found:\n" + existing) : new RoomOpenHelper.ValidationResult(true, (String) null);
            }
        }, "14382301549e10e46fade6e54658c1cc", "29c7ede21c2b6a464522edc628c6217d");
        Context context = configuration.context;
        String name = configuration.name;
        // Only the context is required. A null name is passed straight through to the SQLite
        // helper configuration.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        } else {
            SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build();
            // openHelper is registered as the helper's callback, so create, upgrade and open
            // events reach the delegate above.
            return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTables = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // Only apiMusic is observed; there are no FTS shadow tables or views to map.
        return new InvalidationTracker(this, shadowTables, viewTables, new String[]{"apiMusic"});
    }

    /** Deletes every row, as Room's generated databases do. */
    @Override
    public void clearAllTables() {
        // Room rejects this call on the main thread, because the work below blocks.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // The DELETE runs inside a transaction; endTransaction in finally closes it even if
            // the statement throws.
            beginTransaction();
            db.execSQL("DELETE FROM `apiMusic`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // The full WAL checkpoint moves the deletion into the main database file. VACUUM runs
            // only outside a transaction, because SQLite refuses it inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }
}
