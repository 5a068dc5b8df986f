package com.telmevel.androidvideoeditor.videoslowmotion.database;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import z.v.e;
import z.v.g;
import z.v.h;

public final class AppDatabase_Impl extends AppDatabase {
    public AppDatabase_Impl() {
    }

    @Override
    public z.x.a.c e(z.v.a configuration) {
        h openHelper = new h(configuration, new h.a(2) {
            @Override
            public void a(z.x.a.b db) {
                z.x.a.f.a database = (z.x.a.f.a) db;
                // Column names, types and NOT NULL flags here must match the expectations built in
                // g, or the check there fails; keep the spelling isVisiable.
                database.e.execSQL("CREATE TABLE IF NOT EXISTS `apiMusic` (`id` TEXT NOT NULL, `duration` TEXT, `isBuy` INTEGER NOT NULL, `name` TEXT, `url` TEXT, `isVisiable` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                database.e.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must stay equal to the first hash string passed along with this
                // callback below.
                database.e.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '14382301549e10e46fade6e54658c1cc')");
            }

            @Override
            public void b(z.x.a.b db) {
                ((z.x.a.f.a) db).e.execSQL("DROP TABLE IF EXISTS `apiMusic`");
                List<g.b> callbacks = AppDatabase_Impl.this.g_2;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        // Registered callbacks must not be null.
                        if ((g.b) AppDatabase_Impl.this.g_2.get(i) == null) {
                            throw null;
                        }
                    }
                }
            }

            @Override
            public void c(z.x.a.b db) {
                List<g.b> callbacks = AppDatabase_Impl.this.g_2;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        // Same null check as in b; a null entry ends in a NullPointerException,
                        // since throwing null throws one.
                        if ((g.b) AppDatabase_Impl.this.g_2.get(i) == null) {
                            throw null;
                        }
                    }
                }
            }

            @Override
            public void d(z.x.a.b db) {
                // The database is stored before h runs and before the callbacks are checked.
                AppDatabase_Impl.this.a_5 = db;
                AppDatabase_Impl.this.h(db);
                List<g.b> callbacks = AppDatabase_Impl.this.g_2;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        if ((g.b) AppDatabase_Impl.this.g_2.get(i) == null) {
                            throw null;
                        }
                    }
                }
            }

            @Override
            public void e(z.x.a.b db) {
            }

            @Override
            public void f(z.x.a.b db) {
                z.v.l.b.a(db);
            }

            @Override
            public h.b g(z.x.a.b db) {
                // Six entries, one per column in the CREATE TABLE, with types and required flags
                // mirroring it.
                HashMap<String, z.v.l.c.a> columns = new HashMap<>(6);
                columns.put("id", new z.v.l.c.a("id", "TEXT", true, 1, (String) null, 1));
                columns.put("duration", new z.v.l.c.a("duration", "TEXT", false, 0, (String) null, 1));
                columns.put("isBuy", new z.v.l.c.a("isBuy", "INTEGER", true, 0, (String) null, 1));
                columns.put("name", new z.v.l.c.a("name", "TEXT", false, 0, (String) null, 1));
                columns.put("url", new z.v.l.c.a("url", "TEXT", false, 0, (String) null, 1));
                columns.put("isVisiable", new z.v.l.c.a("isVisiable", "INTEGER", true, 0, (String) null, 1));
                HashSet<z.v.l.c.b> foreignKeys = new HashSet<>(0);
                HashSet<z.v.l.c.d> indices = new HashSet<>(0);
                z.v.l.c expected = new z.v.l.c("apiMusic", columns, foreignKeys, indices);
                z.v.l.c existing = z.v.l.c.a(db, "apiMusic");
                // Any difference, including foreign keys or indices that are not expected, yields
                // a failed result whose message shows the expected and the found table.
                return !expected.equals(existing) ? new h.b(false, "apiMusic(com.telmevel.androidvideoeditor.videoslowmotion.database.ApiMusic).\n Expected:\n" + expected + "\n Found:\n" + existing) : new h.b(true, (String) null);
            }
        }, "14382301549e10e46fade6e54658c1cc", "29c7ede21c2b6a464522edc628c6217d");
        Context context = configuration.b;
        String name = configuration.c;
        // A null context is rejected before any helper is built; a null name is passed on
        // unchecked.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        } else {
            z.x.a.c.b helperConfiguration = new z.x.a.c.b(context, name, openHelper, false);
            return configuration.a.a(helperConfiguration);
        }
    }

    @Override
    public e d() {
        HashMap<String, String> shadowTables = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // apiMusic is the only table listed, with no shadow or view tables.
        return new e(this, shadowTables, viewTables, new String[]{"apiMusic"});
    }
}
