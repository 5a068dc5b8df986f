/*
 * Host activity base that owns the shared MediaViewModel, shows the main layout in portrait and
 * relays phone call state to registered fragments. onCreate closes any instance that is not the
 * task root, then requires the subclass to be MainActivity to wire preferences, that activity's
 * own call-state listener and the first data load once storage permissions are held.
 * phoneStateListener passes each call-state code to every ProgressListener in listeners, which
 * AudioFocusFragment instances fill in onStart and empty in onStop; onDestroy unregisters it.
 * ensurePermissions asks only for the missing permissions and reports whether all were already
 * granted.
 */
package app.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.viewmodel3.MediaViewModel
import app.viewmodel3.MediaViewModelFactory
import app.video.base.media.MediaRepository
import app.media.RepositoryProvider
import app.call.ProgressListener
import com.telmevel.androidvideoeditor.MainActivity
import com.telmevel.androidvideoeditor.R

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Same lazy, locked creation of the shared repositories as in AudioFocusFragment, so either
     * side may create them first.
     */
    val viewModel: MediaViewModel by viewModels(
        factoryProducer = {
            if (MediaRepository.instance == null) {
                synchronized(MediaRepository::class.java) {
                    if (MediaRepository.instance == null) {
                        MediaRepository.instance = MediaRepository()
                    }
                }
            }
            val mediaRepository = MediaRepository.instance!!
            if (RepositoryProvider.instance == null) {
                synchronized(RepositoryProvider::class.java) {
                    if (RepositoryProvider.instance == null) {
                        RepositoryProvider.instance = RepositoryProvider(mediaRepository)
                    }
                }
            }
            val repositoryProvider = RepositoryProvider.instance
                ?: throw UninitializedPropertyAccessException("lateinit property instance has not been initialized")
            MediaViewModelFactory(repositoryProvider)
        }
    )

    var telephonyManager: TelephonyManager? = null

    /**
     * Notification follows registration order; fragments add and remove themselves, checking
     * contains so none appears twice.
     */
    val listeners: ArrayList<ProgressListener> = ArrayList()

    private val phoneStateListener = object : PhoneStateListener() {
        override fun onCallStateChanged(state: Int, incomingNumber: String?) {
            super.onCallStateChanged(state, incomingNumber)
            // The raw TelephonyManager state goes out unchanged, the idle, ringing and off-hook
            // codes listed on AudioFocusFragment.onPhoneCallState.
            for (listener in listeners) {
                listener.onProgress(state)
            }
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // only the task root continues, any other instance just closes
        if (!isTaskRoot) {
            finish()
            return
        }

        setContentView(R.layout.activity_main)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // The cast throws ClassCastException for any subclass other than MainActivity.
        val activity = this as MainActivity
        val sharedPreferences = activity.getSharedPreferences("BrinoMex", Context.MODE_PRIVATE)
        activity.sharedPreferences = sharedPreferences
        sharedPreferences.edit()

        val audioManager = (activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager)

        (activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).listen(activity.callStateListener, PhoneStateListener.LISTEN_CALL_STATE)

        // load
        if (activity.ensurePermissions(MainActivity.storagePermissions)) {
            // Data is fetched only on a fresh start, not when restored from saved state; if
            // permissions were missing, ensurePermissions has just launched the request and
            // nothing is fetched here.
            if (savedInstanceState == null)
                activity.fetchDataIfConnected()
        }

        // telephonyManager
        telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        telephonyManager!!.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The check reads the current grant state of each permission rather than grantResults, so
        // any one still denied clears allGranted.
        var allGranted = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (manifestPermission in permissions) {
                if (checkSelfPermission(manifestPermission) == PackageManager.PERMISSION_DENIED) {
                    allGranted = false
                }
            }
            // all granted, nothing left to check
            if (allGranted) {
                return
            }

            // Stops at the first permission that was refused and for which the system will not
            // show a rationale, such as one the user denied permanently.
            for (i in permissions.indices) {
                val p = permissions[i]
                val res = grantResults[i]

                val showRationale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    shouldShowRequestPermissionRationale(p)
                } else {
                    false
                }

                if (!showRationale && res != PackageManager.PERMISSION_GRANTED)
                    return
            }
        }
    }

    override fun onDestroy() {
        // Unregistered before super so no call-state code is relayed while the activity is being
        // torn down.
        telephonyManager?.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
        super.onDestroy()
    }

    fun ensurePermissions(appPermissions: Array<String>): Boolean {
        val permissionsToRequest = mutableListOf<String>()
        for (manifestPermission in appPermissions) {
            if (ContextCompat.checkSelfPermission(this,
                    manifestPermission) != PackageManager.PERMISSION_GRANTED
            )
                permissionsToRequest.add(manifestPermission)
        }
        if (permissionsToRequest.isNotEmpty()) {
            // Only the missing permissions are requested; with two, one already granted, just the
            // other is asked for and false is returned, and the answer comes back through
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, permissionsToRequest.toTypedArray(),
                1240)
            return false
        }
        return true
    }
}
