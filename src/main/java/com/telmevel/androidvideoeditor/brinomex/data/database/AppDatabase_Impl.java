/*
 * A concrete Room database with a single apiMusic table. Room calls createOpenHelper with its
 * configuration, and the helper's delegate creates, drops and validates the schema at version 2 as
 * the file is opened. An invalidation tracker watches apiMusic, clearAllTables empties it, and the
 * MusicSource DAO is created lazily once per database object.
 */
package com.telmevel.androidvideoeditor.brinomex.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.music.db.MusicDaoImpl;
import app.music.db.MusicSource;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  public volatile MusicSource _apiMusicDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper compares the two hash strings with the hash stored in room_master_table to
    // detect a changed schema, and version 2 is the schema version it checks against.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is a non-null text primary key, and the three integer flag columns are NOT NULL, so
        // inserts must always supply them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `apiMusic` (`id` TEXT NOT NULL, `duration` TEXT, `isBuy` INTEGER NOT NULL, `name` TEXT, `url` TEXT, `isVisiable` INTEGER NOT NULL, `isDownloaded` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This records the identity hash so later opens can match it against the expected hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1eab40ce8bcd62163192de22771d5ad6')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used on destructive migration, which the builder's fallback setting allows, so every
        // apiMusic row is lost before the registered callbacks are told.
        _db.execSQL("DROP TABLE IF EXISTS `apiMusic`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the invalidation tracker is initialised on this connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before a migration; this schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Sized for the seven columns. Each Column gives name, type, not-null flag and primary key
        // position, where 1 for id and 0 elsewhere means id alone is the key.
        final HashMap<String, TableInfo.Column> _columnsApiMusic = new HashMap<String, TableInfo.Column>(7);
        _columnsApiMusic.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiMusic.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiMusic.put("isBuy", new TableInfo.Column("isBuy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiMusic.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiMusic.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiMusic.put("isVisiable", new TableInfo.Column("isVisiable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiMusic.put("isDownloaded", new TableInfo.Column("isDownloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApiMusic = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApiMusic = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApiMusic = new TableInfo("apiMusic", _columnsApiMusic, _foreignKeysApiMusic, _indicesApiMusic);
        final TableInfo _existingApiMusic = TableInfo.read(_db, "apiMusic");
        // If the on-disk table differs in any column, key or index, the open fails with this
        // message showing the expected and found layouts.
        if (! _infoApiMusic.equals(_existingApiMusic)) {
          return new RoomOpenHelper.ValidationResult(false, "apiMusic(com.telmevel.androidvideoeditor.brinomex.data.database.ApiMusic).\n"
                  + " Expected:\n" + _infoApiMusic + "\n"
                  + " Found:\n" + _existingApiMusic);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1eab40ce8bcd62163192de22771d5ad6", "184c353c3db6035425c390c1aa3b8f87");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only apiMusic is observed; no shadow or view tables map onto it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "apiMusic");
  }

  @Override
  public void clearAllTables() {
    // Checks the main-thread rule set by the builder before touching the database.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `apiMusic`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint flushes the delete. VACUUM then runs
      // only outside a transaction, because SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public MusicSource apiMusicDao() {
    // Double-checked locking on the volatile field: the unsynchronized fast path returns an
    // existing DAO, and the locked recheck ensures only one MusicDaoImpl is built.
    if (_apiMusicDao != null) {
      return _apiMusicDao;
    } else {
      synchronized(this) {
        if(_apiMusicDao == null) {
          _apiMusicDao = new MusicDaoImpl(this);
        }
        return _apiMusicDao;
      }
    }
  }
}
