/*
 * Answers video and audio table queries by listing files under external storage plus those passed
 * to add, probing each, loading the rows into a fresh in-memory SQLite table per query and copying
 * the result into a MatrixCursor; ids come per path from a shared map, which pathOf reads back.
 */
package standin.media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the phone's MediaStore (authority "media"): the video and audio tables list the
 * real media files under the external storage folder, and those handed to
 * MediaScannerConnection.scanFile, with their id, path, name, MIME type, size, duration, folder
 * (bucket) and dates read from the files. A query runs on an in-memory SQLite table of those rows,
 * so projection, selection and sort order work as on the phone.
 */
public class MediaStoreProvider extends ContentProvider {
    private static final Map<String, Long> ids = new ConcurrentHashMap<>();
    private static final AtomicLong nextId = new AtomicLong(1000);
    static final Set<String> scanned = Collections.synchronizedSet(new LinkedHashSet<>());
    private static final Map<String, String> mimeTypes = new HashMap<>();

    static {
        String[][] types = {
                {"mp4", "video/mp4"}, {"m4v", "video/mp4"}, {"3gp", "video/3gpp"}, {"mkv", "video/x-matroska"},
                {"webm", "video/webm"}, {"mov", "video/quicktime"}, {"ts", "video/mp2ts"}, {"avi", "video/avi"},
                {"mp3", "audio/mpeg"}, {"wav", "audio/x-wav"}, {"m4a", "audio/mp4"}, {"aac", "audio/aac"},
                {"ogg", "audio/ogg"}, {"flac", "audio/flac"}, {"amr", "audio/amr"}, {"opus", "audio/ogg"},
                {"jpg", "image/jpeg"}, {"jpeg", "image/jpeg"}, {"png", "image/png"}};
        for (String[] type : types) mimeTypes.put(type[0], type[1]);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> segments = uri.getPathSegments();
        if (segments.size() < 3 || !"media".equals(segments.get(2))) {
            return null;
        }
        String kind = segments.get(1);
        SQLiteDatabase db = SQLiteDatabase.create(null);
        try {
            db.execSQL("CREATE TABLE media (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT,"
                    + " mime_type TEXT, size INTEGER, duration INTEGER, date_added INTEGER, date_modified INTEGER,"
                    + " bucket_id INTEGER, bucket_display_name TEXT, width INTEGER, height INTEGER, resolution TEXT)");
            for (File file : mediaFiles(kind)) {
                Probe probe = Probe.of(file.getPath());
                if (probe == null) continue;
                String name = file.getName();
                File folder = file.getParentFile();
                ContentValues row = new ContentValues();
                row.put("_id", idOf(file.getPath()));
                row.put("_data", file.getPath());
                row.put("_display_name", name);
                row.put("title", name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
                row.put("mime_type", mimeTypeOf(file));
                row.put("size", file.length());
                row.put("duration", probe.durationMs);
                row.put("date_added", file.lastModified() / 1000);
                row.put("date_modified", file.lastModified() / 1000);
                row.put("bucket_id", folder.getPath().toLowerCase(Locale.ROOT).hashCode());
                row.put("bucket_display_name", folder.getName());
                if (probe.video != null) {
                    row.put("width", probe.width());
                    row.put("height", probe.height());
                    row.put("resolution", probe.width() + "x" + probe.height());
                }
                db.insert("media", null, row);
            }
            if (segments.size() > 3) {
                List<String> args = new ArrayList<>();
                args.add(segments.get(3));
                if (selectionArgs != null) Collections.addAll(args, selectionArgs);
                selection = selection == null ? "_id = ?" : "_id = ? AND (" + selection + ")";
                selectionArgs = args.toArray(new String[0]);
            }
            try (Cursor rows = db.query("media", projection, selection, selectionArgs, null, null, sortOrder)) {
                MatrixCursor result = new MatrixCursor(rows.getColumnNames());
                while (rows.moveToNext()) {
                    Object[] values = new Object[rows.getColumnCount()];
                    for (int i = 0; i < values.length; i++) {
                        int type = rows.getType(i);
                        values[i] = type == Cursor.FIELD_TYPE_INTEGER ? (Object) rows.getLong(i)
                                : type == Cursor.FIELD_TYPE_NULL ? null : rows.getString(i);
                    }
                    result.addRow(values);
                }
                return result;
            }
        } finally {
            db.close();
        }
    }

    @Override
    public String getType(Uri uri) {
        String path = pathOf(uri);
        return path == null ? null : mimeTypeOf(new File(path));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Nothing is stored and null is returned, unlike Android's MediaStore, which adds a row
        // and returns its URI.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Nothing is removed and 0 is returned, unlike Android's MediaStore, which deletes
        // matching rows and counts them.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Nothing changes and 0 is returned, unlike Android's MediaStore, which updates matching
        // rows and counts them.
        return 0;
    }

    /** The files of one table ("video" or "audio"): under the external storage folder, and scanned ones. */
    private static List<File> mediaFiles(String kind) {
        Set<File> files = new LinkedHashSet<>();
        collect(Environment.getExternalStorageDirectory(), files);
        synchronized (scanned) {
            for (String path : scanned) files.add(new File(path));
        }
        List<File> result = new ArrayList<>();
        for (File file : files) {
            String mime = mimeTypeOf(file);
            if (file.isFile() && mime != null && mime.startsWith(kind + "/")) result.add(file);
        }
        return result;
    }

    private static void collect(File folder, Set<File> files) {
        File[] children = folder == null ? null : folder.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.isDirectory()) collect(child, files); else files.add(child);
        }
    }

    static String mimeTypeOf(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? null : mimeTypes.get(name.substring(dot + 1).toLowerCase(Locale.ROOT));
    }

    private static long idOf(String path) {
        return ids.computeIfAbsent(path, p -> nextId.incrementAndGet());
    }

    /** Adds a file to the tables (as the media scanner does) and returns its content URI. */
    static Uri add(String path) {
        File file = new File(path);
        scanned.add(file.getPath());
        String mime = mimeTypeOf(file);
        String kind = mime == null ? null : mime.substring(0, mime.indexOf('/'));
        String table = "video".equals(kind) || "audio".equals(kind) ? kind + "/media"
                : "image".equals(kind) ? "images/media" : "file";
        return Uri.parse("content://media/external/" + table + "/" + idOf(file.getPath()));
    }

    /** The file a content://media URI of this stand-in names. */
    static String pathOf(Uri uri) {
        String id = uri.getLastPathSegment();
        for (Map.Entry<String, Long> entry : ids.entrySet()) {
            if (String.valueOf(entry.getValue()).equals(id)) return entry.getKey();
        }
        return null;
    }
}
