/*
 * A Room database exposing the music DAO through one lazily built, process-wide instance.
 */
package com.telmevel.androidvideoeditor.brinomex.data.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.music.db.MusicSource;

public abstract class AppDatabase extends RoomDatabase {
    public static AppDatabase instance;

    /**
     * Synchronized so concurrent first calls build only one instance, which is created from the
     * application context.
     */
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            context = context.getApplicationContext();
            // On a version change that has no migration, Room drops and recreates the tables, and
            // queries are allowed on the main thread.
            instance = Room.databaseBuilder(context, AppDatabase.class, "kdkd").fallbackToDestructiveMigration().allowMainThreadQueries().build();
        }
        return instance;
    }


    public abstract MusicSource apiMusicDao();
}
