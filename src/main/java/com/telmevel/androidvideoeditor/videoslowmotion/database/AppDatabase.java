/*
 * Room database type with no DAO methods of its own; AppDatabase_Impl implements it.
 */
package com.telmevel.androidvideoeditor.videoslowmotion.database;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
}
