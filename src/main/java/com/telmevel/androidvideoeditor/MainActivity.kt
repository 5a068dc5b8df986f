/*
 * MainActivity drives the editor's startup once storage permission is held: it loads videos and
 * music through the shared viewModel and, when a network is active, opens the database, makes sure
 * a music folder exists and requests the remote music list with Retrofit.
 * onRequestPermissionsResult either shows a PermissionDialog offering a retry or the app settings,
 * or starts that fetch when nothing was denied. onResume dismisses the dialog once permission is
 * granted and resets the daily show flags.
 */
package com.telmevel.androidvideoeditor

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.Settings
import android.telephony.PhoneStateListener
import androidx.core.app.ActivityCompat
import app.base.BaseActivity
import app.video.editor.MusicListCallback
import app.callback.ItemSelectListener
import app.music.db.MusicApi
import app.ui.dialog.PermissionDialog
import app.viewmodel3.GetMusicsCoroutine
import app.viewmodel3.MusicsErrorLambda
import app.util.PermissionUtils
import app.video.editor.util.createChildFolder
import com.telmevel.androidvideoeditor.brinomex.data.database.AppDatabase
import com.google.gson.Gson
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import shared.prefs.support.util.saveBoolean
import java.io.File
import java.util.Calendar

class MainActivity : BaseActivity() {
    lateinit var database: AppDatabase
    val callStateListener = PhoneCallListener()

    var dialog: PermissionDialog? = null
    var callState: Int = 0
    var listener: ItemSelectListener? = null

    var sharedPreferences: SharedPreferences? = null

    init {
        // Runs at construction, so instance points to the most recently created MainActivity even
        // before onCreate.
        instance = this
    }



    @SuppressLint("NewApi")
    fun fetchDataIfConnected() {
        // Without storage permission nothing is loaded. With it, local videos and music load even
        // offline, and only the remote request needs a connection.
        if (PermissionUtils.hasPermissions(App.context, storagePermissions)) {
            viewModel.loadVideos()
            val musicsModel = viewModel
            musicsModel.launchTask(GetMusicsCoroutine(musicsModel, null), MusicsErrorLambda(musicsModel, null))
            val connManager =
                getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            // activeNetworkInfo is null when there is no active network, which counts as not
            // connected.
            val isConnected = if (connManager.activeNetworkInfo != null) {
                connManager.activeNetworkInfo!!.isConnected
            } else {
                false
            }
            if (isConnected) {
                // database is assigned only on this connected path, so reading the lateinit field
                // before that throws UninitializedPropertyAccessException.
                database = AppDatabase.getInstance(this@MainActivity)
                val folder = File(createChildFolder("Folder_Music"))
                if (!folder.exists()) {
                    folder.mkdir()
                }
                // The base URL can be overridden with the music.api.url system property and
                // otherwise uses the built-in default.
                val retrofit = Retrofit.Builder()
                    .baseUrl(System.getProperty("music.api.url", "https://api.videoapp.example/commonservice/api/"))
                    .addConverterFactory(GsonConverterFactory.create(Gson()))
                    .build()
                val api = retrofit.create(MusicApi::class.java)
                // enqueue returns at once, and MusicListCallback receives the response later with
                // this activity.
                api.musics.enqueue(MusicListCallback(this@MainActivity))
            }
        }
    }

    /***
     * 权限提示
     */
    fun showPermissionDialog(
        cancel: String,
        ok: String,
        actAction: () -> Unit,
        cancelAction: () -> Unit
    ) {
        // Each call replaces the stored reference, so onResume can dismiss only the latest dialog.
        dialog = PermissionDialog(this@MainActivity, cancel, ok, actAction, cancelAction)
        dialog!!.show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val permCode = requestCode
        // Only results for request code 1240 are handled here, and other codes go to super alone.
        if (permCode == 1240) {
            val permissionList = HashMap<String, Int>()
            val resourceCount = grantResults.size - 1
            var denied = 0
            // Walks indices 0..size-1. An empty grantResults gives the range 0..-1, so denied
            // stays 0 and the fetch branch runs.
            for (id in 0..resourceCount) {
                if (grantResults[id] == PackageManager.PERMISSION_DENIED) {
                    permissionList[permissions[id]] = grantResults[id]
                    denied++
                }
            }
            if (denied != 0) {
                // For each denied permission that still allows a rationale, a retry dialog is
                // shown and the loop continues. The first one that does not allows a rationale
                // shows the settings dialog and ends the loop.
                for ((key, value) in permissionList) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            key
                        )
                    ) {
                        showPermissionDialog("No, Exit app",
                            "Yes, Grant permissions"
                            , actAction = { ensurePermissions(storagePermissions) }
                            , cancelAction = { finish() })
                    } else {

                        // Once the system stops offering the prompt, a re-request cannot succeed,
                        // so the user is sent to the app's settings page and the activity
                        // finishes.
                        showPermissionDialog(
                            "No, Exit app",
                            "Go to Settings",
                            actAction = {startInstalledAppDetailsActivity(App.context)
                                finish()},
                            cancelAction = { finish() })

                        break
                    }
                }
            } else if ("ok" == "ok") {
                fetchDataIfConnected()
            }
        }
    }

    private fun startInstalledAppDetailsActivity( context:Context) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts("package", context.applicationContext.packageName, null)
        // NEW_TASK lets startActivity work from a non-activity context such as App.context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }


    inner class PhoneCallListener : PhoneStateListener() {
        override fun onCallStateChanged(state: Int, incomingNumber: String?) {
            super.onCallStateChanged(state, incomingNumber)
            // The state is forwarded only when callState is already non-zero, and listener must be
            // set then or the !! throws.
            if (callState != 0) {
                callState = 1
                listener!!.onItemSelected(state)
            }

        }
    }


    override fun onResume() {
        super.onResume()
        if (PermissionUtils.hasPermissions(App.context, storagePermissions)) {
            dialog?.dismiss()
        }
        // Compares the stored day-of-year with today's. Day-of-year runs from 1 to 366, so the
        // default of 0 never matches. For example, stored 45 and today 46 sets show_in_day_cutter
        // to false.
        if (getSharedPreferences("VideoEditor", Context.MODE_PRIVATE).getInt(
                "day_check_cutter",
                0
            ) != Calendar.getInstance()
                .get(Calendar.DAY_OF_YEAR)
        ) {
            saveBoolean("show_in_day_cutter", false, this)
        }
        if (getSharedPreferences("VideoEditor", Context.MODE_PRIVATE).getInt(
                "day_check_crop",
                0
            ) != Calendar.getInstance()
                .get(Calendar.DAY_OF_YEAR)
        ) {
            saveBoolean("show_in_day_crop", false, this)
        }
        if (getSharedPreferences("VideoEditor", Context.MODE_PRIVATE).getInt(
                "day_check_mp3",
                0
            ) != Calendar.getInstance()
                .get(Calendar.DAY_OF_YEAR)
        ) {
            saveBoolean("show_in_day_mp3", false, this)
        }

    }
    companion object {
        /** The MainActivity last created. */
        @JvmField
        var instance: MainActivity? = null

        /**
         * This array is checked in fetchDataIfConnected and onResume, and it is re-requested from
         * the retry dialog.
         */
        @JvmField
        val storagePermissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        val audioPermissions = arrayOf(
            Manifest.permission.RECORD_AUDIO

        )
        val cameraPermissions = arrayOf(
            Manifest.permission.CAMERA

        )
    }

}
