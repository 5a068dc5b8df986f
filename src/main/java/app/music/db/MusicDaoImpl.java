package app.music.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import z.v.b;
import z.v.g;
import z.v.i;
import z.x.a.f.f_2;

/**
 * Reads rows of apiMusic; insertionAdapter binds entities for writing.
 */
public final class MusicDaoImpl implements MusicSource {

    public final g database;
    public final b<MusicEntity> insertionAdapter;

    public MusicDaoImpl(g url) {
        this.database = url;
        this.insertionAdapter = new b<MusicEntity>(url) {
            // Binds the entity's columns to the statement in table column order.
            public void a(f_2 statement, Object item) {
                // Positions are 1-based: 1 id, 2 duration, 3 isBuy, 4 name, 5 url, 6 isVisible, 7
                // isDownloaded.
                MusicEntity entity = (MusicEntity) item;
                String fileByte = entity.id;
                // A null string is bound as SQL NULL rather than skipped, so later positions never
                // shift.
                if (fileByte == null) {
                    statement.e.bindNull(1);
                } else {
                    statement.e.bindString(1, fileByte);
                }
                fileByte = entity.duration;
                if (fileByte == null) {
                    statement.e.bindNull(2);
                } else {
                    statement.e.bindString(2, fileByte);
                }
                // Booleans are stored as 1 or 0; getAll reads any non-zero value as true.
                long flag = entity.isBuy ? 1L : 0L;
                statement.e.bindLong(3, flag);
                fileByte = entity.name;
                if (fileByte == null) {
                    statement.e.bindNull(4);
                } else {
                    statement.e.bindString(4, fileByte);
                }
                fileByte = entity.url;
                if (fileByte == null) {
                    statement.e.bindNull(5);
                } else {
                    statement.e.bindString(5, fileByte);
                }
                flag = entity.isVisible ? 1L : 0L;
                statement.e.bindLong(6, flag);
                flag = entity.isDownloaded ? 1L : 0L;
                statement.e.bindLong(7, flag);
            }
        };
    }

    public List<MusicEntity> getAll() {
        // Reuse a pooled query with room for no arguments, or create a new one.
        TreeMap<Integer, i> queryPool = i.m;
        i query = null;
        synchronized (queryPool) {
            // ceilingEntry(0) takes the pooled entry with the smallest key, removed under the lock
            // so no other caller gets it.
            Map.Entry<Integer, i> entry = i.m.ceilingEntry(0);
            if (entry != null) {
                i.m.remove(entry.getKey());
                query = entry.getValue();
                query.e = "SELECT * FROM apiMusic";
                query.l = 0;
            }
        }
        // Pool empty: build a fresh query instead.
        if (query == null) {
            query = new i(0);
            query.e = "SELECT * FROM apiMusic";
            query.l = 0;
        }
        g db = this.database;
        db.b();
        Cursor cursor = db.j(query, null);
        try {
            int idIndex = y.a.a.a.a.S(cursor, "id");
            int durationIndex = y.a.a.a.a.S(cursor, "duration");
            int isBuyIndex = y.a.a.a.a.S(cursor, "isBuy");
            int nameIndex = y.a.a.a.a.S(cursor, "name");
            int urlIndex = y.a.a.a.a.S(cursor, "url");
            int isVisibleIndex = y.a.a.a.a.S(cursor, "isVisiable");
            int isDownloadedIndex = y.a.a.a.a.S(cursor, "isDownloaded");

            // An empty table gives an empty list, never null.
            ArrayList<MusicEntity> result = new ArrayList<>(cursor.getCount());
            while(cursor.moveToNext()) {
                MusicEntity entity = new MusicEntity();
                entity.id = cursor.getString(idIndex);
                entity.duration = cursor.getString(durationIndex);
                int isBuy = cursor.getInt(isBuyIndex);
                boolean downloaded = true;
                entity.isBuy = isBuy != 0;
                entity.name = cursor.getString(nameIndex);
                entity.url = cursor.getString(urlIndex);
                entity.isVisible = cursor.getInt(isVisibleIndex) != 0;
                if (cursor.getInt(isDownloadedIndex) == 0) {
                    downloaded = false;
                }
                entity.isDownloaded = downloaded;
                result.add(entity);
            }
            return result;
        } finally {
            // Runs even when reading throws, so the cursor is closed on every path.
            cursor.close();
            query.j();
        }
    }
}
