package com.telmevel.androidvideoeditor.videoslowmotion.database;

import z.v.g;

/**
 * Abstract base; AppDatabase_Impl supplies the apiMusic schema and its checks.
 */
public abstract class AppDatabase extends g {
}
