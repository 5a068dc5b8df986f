package com.telmevel.androidvideoeditor

import android.content.Context
import app.base.EditorApp

/**
 * The application. Screens reach it through [instance] (Java: `App.getInstance()` or
 * `App.Companion.getInstance()`) and [context].
 */
class App : EditorApp() {
    /** The music list (JSON) the music screen keeps between its visits. */
    var storedValue: String? = null

    /** Row of the music list picked for the video, or -1 / null for none. */
    var selectedPosition: Int? = null

    /** Row of the music list being played, or -1 / null for none. */
    var playingPosition: Int? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        @JvmStatic
        lateinit var instance: App

        @JvmStatic
        val context: Context
            get() = instance

        /** The application under the name the drag-drop duration check calls. */
        @JvmStatic
        fun self(): App = instance
    }
}
