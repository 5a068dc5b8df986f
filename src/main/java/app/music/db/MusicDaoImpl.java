/*
 * Writes to and reads the apiMusic table through Room. The constructor builds an insertion adapter
 * whose SQL inserts or replaces a row, and whose bind step maps MusicEntity fields onto the seven
 * columns. getAll runs SELECT * and maps each row back. It copies name and url into title, path
 * and uri, which have no columns of their own.
 */
package app.music.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MusicDaoImpl implements MusicSource {

    public final RoomDatabase database;
    public final EntityInsertionAdapter<MusicEntity> insertionAdapter;

    public MusicDaoImpl(RoomDatabase url) {
        this.database = url;
        this.insertionAdapter = new EntityInsertionAdapter<MusicEntity>(url) {
            @Override
            public String createQuery() {
                // With INSERT OR REPLACE, a row that clashes on a unique or primary key replaces
                // the old row instead of failing.
                return "INSERT OR REPLACE INTO `apiMusic` (`id`,`duration`,`isBuy`,`name`,`url`,`isVisiable`,`isDownloaded`) VALUES (?,?,?,?,?,?,?)";
            }

            // Binds the entity's columns to the statement in table column order.
            @Override
            public void bind(SupportSQLiteStatement statement, MusicEntity item) {
                MusicEntity entity = (MusicEntity) item;
                String fileByte = entity.id;
                if (fileByte == null) {
                    // Null strings are bound as SQL NULL; placeholder positions start at 1.
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, fileByte);
                }
                fileByte = entity.duration;
                if (fileByte == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, fileByte);
                }
                // Booleans are stored as 1 or 0, which getAll reads back with a non-zero test.
                long flag = entity.isBuy ? 1L : 0L;
                statement.bindLong(3, flag);
                fileByte = entity.name;
                if (fileByte == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, fileByte);
                }
                fileByte = entity.url;
                if (fileByte == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, fileByte);
                }
                flag = entity.isVisible ? 1L : 0L;
                statement.bindLong(6, flag);
                flag = entity.isDownloaded ? 1L : 0L;
                statement.bindLong(7, flag);
            }
        };
    }

    public List<MusicEntity> getAll() {
        // Reuse a pooled query with room for no arguments, or create a new one.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM apiMusic", 0);
        RoomDatabase db = this.database;
        // Room throws here when called on the main thread, so callers must run this on another
        // thread.
        db.assertNotMainThread();
        Cursor cursor = db.query(query, null);
        try {
            // Column positions are looked up once; getColumnIndexOrThrow throws if a column such
            // as isVisiable is absent.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int isBuyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isBuy");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int isVisibleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isVisiable");
            int isDownloadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDownloaded");

            // The list is sized to the row count up front.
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
                // title, path and uri have no columns of their own; they mirror name and url.
                entity.title = entity.name;
                entity.path = entity.url;
                entity.uri = entity.url;
                entity.isVisible = cursor.getInt(isVisibleIndex) != 0;
                // downloaded starts true and becomes false only for a stored 0, so any non-zero
                // value reads as true.
                if (cursor.getInt(isDownloadedIndex) == 0) {
                    downloaded = false;
                }
                entity.isDownloaded = downloaded;
                result.add(entity);
            }
            return result;
        } finally {
            // Runs even if mapping throws, so the cursor is always closed and the query returned
            // to Room's pool.
            cursor.close();
            query.release();
        }
    }
}
