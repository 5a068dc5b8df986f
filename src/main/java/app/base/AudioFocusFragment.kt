/*
 * Base fragment that ties a screen to activity-scoped view models, audio focus and phone call
 * state. Between onStart and onStop it sits in the hosting BaseActivity's listener list, so
 * call-state codes arriving through onProgress reach it only while started; onPhoneCallState then
 * passes each code to two overridable hooks. requestAudioFocus drops any earlier focus before
 * asking again, and both onDestroyView and onDestroy abandon it, so focus is released when the
 * view goes even while the fragment instance survives. onViewCreated applies the status bar colour
 * and icon shade that each subclass supplies.
 */
package app.base

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.viewmodel3.MediaViewModel
import app.viewmodel3.MediaViewModelFactory
import app.viewmodel3.StatusViewModel
import app.viewmodel3.StatusViewModelFactory
import app.video.base.media.MediaRepository
import app.media.RepositoryProvider
import app.call.ProgressListener
import com.telmevel.androidvideoeditor.App

abstract class AudioFocusFragment : Fragment(), ProgressListener {
    /**
     * The explicit JVM name keeps this property's generated getter from clashing with the
     * getViewModel() function declared below.
     */
    @get:JvmName("sharedMediaViewModel")
    private val viewModel: MediaViewModel by activityViewModels {
        if (MediaRepository.instance == null) {
            synchronized(MediaRepository::class.java) {
                if (MediaRepository.instance == null) {
                    MediaRepository.instance = MediaRepository()
                }
            }
        }
        // The locked check above has just set instance if it was null, which is why the non-null
        // assertion holds here.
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
    val audioViewModel: StatusViewModel by activityViewModels { StatusViewModelFactory() }

    /**
     * Kept so abandonAudioFocus can release the same request on API 26 and above; it stays null on
     * older versions.
     */
    var audioFocusRequest: AudioFocusRequest? = null

    /**
     * Only transient loss and gain reach the hooks; permanent loss and loss with ducking are
     * ignored.
     */
    private val audioFocusListener = AudioManager.OnAudioFocusChangeListener {
        when (it) {
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> onAudioFocusLost()

            AudioManager.AUDIOFOCUS_GAIN -> onAudioFocusGained()
        }
    }

    private var audioManager: AudioManager? = null

    fun getViewModel(): MediaViewModel {
        return viewModel
    }

    override fun onStop() {
        super.onStop()

        (activity as? BaseActivity)?.let { activity ->
            if (activity.listeners.contains(this))
                activity.listeners.remove(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        abandonAudioFocus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        abandonAudioFocus()
        // The subclass cleanup runs after focus has already been released.
        onViewDestroyed()
    }

    /**
     * override this method if you need to clean up.
     *
     * @see onDestroyView
     */
    open fun onViewDestroyed() {

    }


    override fun onStart() {
        super.onStart()
        (activity as? BaseActivity)?.let { activity ->
            if (!activity.listeners.contains(this))
                activity.listeners.add(this)
        }
    }

    abstract fun isLightStatusBar(): Boolean

    abstract fun getStatusBarColor(): Int

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setStatusBarAppearance(getStatusBarColor(), isLightStatusBar())
    }

    /**
     * p:0 idle
     * p:1 ringing
     * p:2 off-hook
     */
    open fun onPhoneCallState(p: Int) {
        // Both hooks receive the same code, onCallStateChanged first.
        onCallStateChanged(p)
        onAppStateChanged(p)
    }

    /** The call-state hook under the names some subclasses override; onPhoneCallState calls them. */
    open fun onCallStateChanged(state: Int) {}

    open fun onAppStateChanged(state: Int) {}

    /** Called when a call takes the screen away, before the subclass pauses its playback. */
    open fun onEnterBackground() {}

    /**
     * Audio gained
     */
    open fun onAudioFocusGained() {

    }

    /**
     * Audio Lost
     */
    open fun onAudioFocusLost() {

    }

    /**
     * request audio focus for video
     */
    fun requestAudioFocus() {
        // Abandoning first means repeated calls never leave an older request or listener
        // registered alongside the new one.
        abandonAudioFocus()
        App.instance.also {
            audioManager = it.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        }
        // Request audio focus for playback
        if (Build.VERSION.SDK_INT >= 26) {
            // Delayed gain is accepted, so the system may grant focus later through
            // AUDIOFOCUS_GAIN in the listener; the no-argument Handler binds to the calling
            // thread's Looper, so this must run on a thread that has one.
            audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build())
                .setAcceptsDelayedFocusGain(true)
                .setOnAudioFocusChangeListener(audioFocusListener, Handler())
                .build()
            audioManager!!.requestAudioFocus(audioFocusRequest!!)
        } else { // Request audio focus for playback
            audioManager!!.requestAudioFocus(audioFocusListener,
                // Use the music stream.
                AudioManager.STREAM_MUSIC,
                // Request permanent focus.
                AudioManager.AUDIOFOCUS_GAIN)
        }
    }

    /**
     * @note cancel audio focus
     */
    fun abandonAudioFocus() {
        if (Build.VERSION.SDK_INT >= 26) {
            // Both stay null until requestAudioFocus has run, so calling this earlier does
            // nothing.
            if (audioFocusRequest != null && audioManager != null)
                audioManager!!.abandonAudioFocusRequest(audioFocusRequest!!)
        } else {
            audioManager?.abandonAudioFocus(audioFocusListener)
        }
    }

    override fun onProgress(p: Int) {
        // The code relayed by the activity's PhoneStateListener arrives here and is treated as the
        // call state.
        onPhoneCallState(p)
    }

    fun setStatusBarAppearance(color: Int, isLight: Boolean) {
        // Below API 23 the window is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity?.window?.apply {
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                var flags = decorView.systemUiVisibility
                flags = if (isLight) {
                    flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    // Clearing only the light-status-bar bit keeps every other system UI flag
                    // already set on the decor view.
                    flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
                decorView.systemUiVisibility = flags
                statusBarColor = color
            }
        }
    }
}
