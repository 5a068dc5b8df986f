/*
 * Shows a subscription offer screen once the Play Billing connection succeeds, and otherwise sends
 * the user on to MainActivity. onCreate first compares the device's country against a
 * comma-separated remote-config list. A match stores an "is_rate_country" flag and skips billing.
 * Otherwise a BillingClient is built with this activity as both purchase and connection listener.
 * onBillingSetupFinished then inflates the layout, and onPurchasesUpdated hands purchases to a
 * background processor. onBackPressed is the shared exit path, and it also records a
 * not-subscribed status.
 */
package com.telmevel.androidvideoeditor.subs

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.telmevel.androidvideoeditor.MainActivity
import com.telmevel.androidvideoeditor.R
import com.google.firebase.analytics.FirebaseAnalytics
import app.prefs.SharePreferenceUtils
import app.util.AppConstants
import app.util.RemoteConfigs
import app.subs.Sub3CountDownTimer
import app.subs.SubMainPurchaseProcessor
import app.subs.SubMainSkuDetailsListener
import unnamed.SubMainClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.Locale

class SubMainActivity : AppCompatActivity(), PurchasesUpdatedListener, BillingClientStateListener {
    /**
     * Created in onCreate only when the device is not a rate country, and stays null otherwise, so
     * onDestroy checks it before ending the connection.
     */
    @JvmField var billingClient: BillingClient? = null
    @JvmField var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Replaced in onBillingSetupFinished by the list handed to the SKU query listener, so it holds
     * whatever that listener adds after the async query.
     */
    @JvmField var skuDetailsList = ArrayList<SkuDetails>()
    @JvmField var isEnabled: Boolean = true
    /**
     * Holds the "config_sub" remote-config value, cached in preferences under "Check_Test" on
     * first read so later launches keep the same layout variant.
     */
    private var testGroup = ""
    private var countryRate = ""
    /**
     * Overwritten in onCreate from the "countryRate" remote-config string before it is read.
     */
    private var countryCodes = ",".toRegex()
            .split("")
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()

    /**
     * Maps a view id to the found view; a cached null counts as a miss for the elvis check, so
     * that id is looked up again.
     */
    private val viewCache = HashMap<Int, View?>()

    /**
     * Finds a view of the activity by id, caching the result
     */
    fun findViewCached(id: Int): View? = viewCache[id] ?: findViewById<View>(id).also { viewCache[id] = it }

    /**
     * Response code 0 (OK) with a non-null list sends the purchases to background processing, and
     * an OK with a null list is ignored. Codes 1 (user canceled) and 6 (error) store the
     * not-subscribed status. Any other code does nothing.
     */
    override fun onPurchasesUpdated(p0: BillingResult, purchases: MutableList<Purchase>?) {
        when {
            p0.responseCode == 0 -> {
                if (purchases != null) {
                    // Read into a local on the calling thread, so the coroutine keeps this
                    // reference even if the field is reassigned later.
                    val client = billingClient!!
                    val purchaseSet = purchases.toSet()
                    // A new scope is created for each update and is not stored, so nothing in this
                    // activity cancels the processing when it is destroyed.
                    CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                        SubMainPurchaseProcessor(
                             this@SubMainActivity,
                            purchaseSet,
                            client,
                            null
                        ).invokeSuspend(Unit)
                    }

                }
            }
            p0.responseCode == 1 || p0.responseCode == 6 -> {
                SharePreferenceUtils.saveEvent("Status_Subscription", "Not_Subscription", this@SubMainActivity)
            }
        }
    }
    /**
     * On success, starts the async SKU query for AppConstants.iapSubsList and checks existing
     * subscriptions, then inflates and wires the layout. Any other code leaves through
     * onBackPressed. Because setContentView happens here rather than in onCreate, the views exist
     * only after a successful setup, which is why onResume and onPause allow for their absence.
     */
    override fun onBillingSetupFinished(p0: BillingResult) {
        if (p0.responseCode == 0) {
            val postID = ArrayList<SkuDetails>()
            val params = SkuDetailsParams.newBuilder()
                .setSkusList(ArrayList(AppConstants.iapSubsList)).setType("subs")
                .build()
            billingClient!!.querySkuDetailsAsync(params, SubMainSkuDetailsListener(this, postID))
            // The field shares the list object the listener received, so results the listener adds
            // to it later show up through skuDetailsList.
            skuDetailsList = postID
            AppConstants.checkSubscription(this, billingClient!!)
            setContentView(R.layout.activity_sub_main)
            testGroup = SharePreferenceUtils.getSharedPreference("Check_Test", this@SubMainActivity)
            // An empty stored value means no group has been chosen yet, so the remote value is
            // saved to keep the variant fixed from then on.
            if (testGroup == "") {
                testGroup = RemoteConfigs.getInstance().remoteConfig.getString("config_sub")
                SharePreferenceUtils.saveEvent("Check_Test", testGroup, this@SubMainActivity)
            } else {
                testGroup = SharePreferenceUtils.getSharedPreference("Check_Test", this@SubMainActivity)
            }
            // Builds an android.resource URI to the bundled raw video so VideoView can play it
            // from the APK.
            val videoUri = Uri.parse("android.resource://" + packageName + "/" + R.raw.video_ads)
            // Group "1" and any unrecognised value show the first container and video, while "2"
            // shows the second. Looping is enabled once the player reports it is prepared.
            when (testGroup){
                "1" -> {
                    findViewById<ConstraintLayout>(R.id.constraintTest1).visibility = View.VISIBLE
                    findViewById<VideoView>(R.id.videoViewTest1).setVideoURI(videoUri)
                    findViewById<VideoView>(R.id.videoViewTest1).requestFocus()
                    findViewById<VideoView>(R.id.videoViewTest1).start()
                    findViewById<VideoView>(R.id.videoViewTest1).setOnPreparedListener { it.isLooping = true }
                }
                "2" -> {
                    findViewById<ConstraintLayout>(R.id.constraintTest2).visibility = View.VISIBLE
                    findViewById<VideoView>(R.id.videoViewTest2).setVideoURI(videoUri)
                    findViewById<VideoView>(R.id.videoViewTest2).requestFocus()
                    findViewById<VideoView>(R.id.videoViewTest2).start()
                    findViewById<VideoView>(R.id.videoViewTest2).setOnPreparedListener { it.isLooping = true }
                }
                else -> {
                    findViewById<ConstraintLayout>(R.id.constraintTest1).visibility = View.VISIBLE
                    findViewById<VideoView>(R.id.videoViewTest1).setVideoURI(videoUri)
                    findViewById<VideoView>(R.id.videoViewTest1).requestFocus()
                    findViewById<VideoView>(R.id.videoViewTest1).start()
                    findViewById<VideoView>(R.id.videoViewTest1).setOnPreparedListener { it.isLooping = true }
                }
            }
            val timer40S = Sub3CountDownTimer(this, 8000, 1000)
            timer40S.start()
            // The close and try-free buttons share one listener class and are told apart by the
            // integer passed, 0 for close and 1 for try-free.
            findViewById<AppCompatImageView>(R.id.imageClose).setOnClickListener(
                SubMainClickListener(
                    this,
                    0
                )
            )
            val rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.scale)
            findViewById<ImageView>(R.id.imageTryFree).animation = rotateAnimation
            findViewById<AppCompatImageView>(R.id.imageTryFree).setOnClickListener(
                SubMainClickListener(
                    this,
                    1
                )
            )
            // Lets the policy text scroll inside its TextView.
            findViewById<TextView>(R.id.textPolicy).movementMethod = ScrollingMovementMethod()
        } else {
            onBackPressed()
        }

    }

    /**
     * Handled like a failed setup: the screen exits instead of reconnecting.
     */
    override fun onBillingServiceDisconnected() {
        onBackPressed()
    }

    /**
     * Finishes this activity, opens MainActivity and records the not-subscribed status. It runs on
     * user back, on billing failure or disconnect, and for rate countries.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        startActivity(Intent(this, MainActivity::class.java))
        SharePreferenceUtils.saveEvent("Status_Subscription", "Not_Subscription", this@SubMainActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        countryRate = RemoteConfigs.getInstance().remoteConfig.getString("countryRate")
        // For example, "us,gb," splits into ["us","gb",""] and the trailing empty entry is
        // dropped, leaving ["us","gb"]. An empty config gives [""], which drops to an empty array,
        // so the loop never runs.
        countryCodes =
            countryRate.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
        // The device code is rebuilt for each configured entry and is always lowercase, so only
        // lowercase two-letter entries can match. If no source yields two letters, iso is empty.
        for (countryCode in countryCodes) {
            val tm: TelephonyManager =
                getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            var simCountryIso: String? = tm.simCountryIso
            // SIM country first, then network country (not on CDMA), then the configured locale
            val iso: String =
                if (simCountryIso != null && simCountryIso.length == 2) {
                    simCountryIso.lowercase(Locale.getDefault())
                } else {
                    if (tm.phoneType != TelephonyManager.PHONE_TYPE_CDMA) {
                        simCountryIso = tm.networkCountryIso
                    }
                    if (simCountryIso != null && simCountryIso.length == 2) {
                        simCountryIso.lowercase(Locale.getDefault())
                    } else {
                        val loc: Locale =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) resources.configuration.locales[0] else resources.configuration.locale
                        val country: String? = loc.country
                        if (country != null && country.length == 2) {
                            country.lowercase(Locale.getDefault())
                        } else ""
                    }
                }
            if (iso == countryCode) {
                finish()
                SharePreferenceUtils.setBoolean("is_rate_country", true, this)
                break
            }
        }
        // The flag is read straight from the "VideoEditor" preferences. When it is set, billing is
        // never started and the screen exits through onBackPressed.
        if (!getSharedPreferences("VideoEditor", Context.MODE_PRIVATE).getBoolean("is_rate_country", false)) {
            billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build()
            // The connection result arrives later in onBillingSetupFinished or
            // onBillingServiceDisconnected.
            if (!billingClient!!.isReady) {
                billingClient!!.startConnection(this)
            }
        } else {
            onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (billingClient != null) {
            billingClient!!.endConnection()
        }
    }

    override fun onResume() {
        super.onResume()
        // The ?. calls skip the videos while the layout is not yet set. Both videos are started,
        // though only one container was made visible.
        findViewById<VideoView>(R.id.videoViewTest1)?.start()
        findViewById<VideoView>(R.id.videoViewTest2)?.start()
    }

    override fun onPause() {
        super.onPause()
        try {
            findViewById<VideoView>(R.id.videoViewTest1).pause()
            findViewById<VideoView>(R.id.videoViewTest2).pause()
        } catch (e: NullPointerException) {
            // views are missing until the layout has been set
        }

    }
}
