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
    @JvmField
    var selectedPosition: Int? = null

    /** Row of the music list being played, or -1 / null for none. */
    @JvmField
    var playingPosition: Int? = null

    fun getSelectedPosition(): Int? = selectedPosition

    fun setSelectedPosition(value: Int?) {
        selectedPosition = value
    }

    fun getPlayingPosition(): Int? = playingPosition

    fun setPlayingPosition(value: Int?) {
        playingPosition = value
    }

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
    }
}
