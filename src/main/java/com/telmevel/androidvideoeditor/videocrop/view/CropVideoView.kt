/*
 * Stacks a video PlayerView under a CropImageView and sizes itself to the video's proportions, so
 * the crop overlay lines up with the picture. Callers set mVideoWidth, mVideoHeight and
 * mVideoRotationDegrees. onSizeChanged then works out layout params that fit the video into the
 * given size and the screen, and gives cropView a blank bitmap of that size. Crop rectangles come
 * out in video pixels through toVideoRect, both via ResizeListener and via getRealSizeCropRect.
 */
package com.telmevel.androidvideoeditor.videocrop.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.FrameLayout
import com.telmevel.androidvideoeditor.App
import com.telmevel.androidvideoeditor.R
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.theartofdev.edmodo.cropper.CropImageView

class CropVideoView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {

    private val TAG = CropVideoView::class.java.simpleName
    private var playerView: PlayerView? = null
    private var cropView: CropImageView? = null
    var mVideoWidth = 0
    var mVideoHeight = 0
    var mVideoRotationDegrees = 0
    private var errorListener: ErrorListener? = null
    private var aspectRatioX = 1
    private var aspectRatioY = 1

    interface ErrorListener {
        fun onError()
    }

    /**
     * Listeners are attached to cropView only when this property is assigned. Setting it to null
     * leaves the lambdas in place, but the safe call then makes them do nothing.
     */
    var resizeListener: ResizeListener? = null
        set(value) {
            field = value
            cropView?.setOnSetCropOverlayReleasedListener { rect ->
                resizeListener?.onCropReleased(rect.toVideoRect())
            }
            cropView?.setOnSetCropOverlayMovedListener { rect ->
                resizeListener?.onCropMoved(rect.toVideoRect())
            }
        }

    /**
     * The aspect-ratio attributes default to 1:1. They are kept in fields so onSizeChanged can
     * apply them again to each new bitmap.
     */
    init {
        val a =
            context.obtainStyledAttributes(attrs, R.styleable.CropVideoView, 0, 0)
        try {
            a.getInteger(R.styleable.CropVideoView_rotation, 1)
            val autoPlay =
                a.getBoolean(R.styleable.CropVideoView_player_autoplay, false)

            aspectRatioX = a.getInteger(R.styleable.CropVideoView_aspectRatioX, 1)
            aspectRatioY = a.getInteger(R.styleable.CropVideoView_aspectRatioY, 1)
        } finally {
            a.recycle()
        }
        LayoutInflater.from(context).inflate(R.layout.view_crop, this, true).apply {
            playerView = findViewById(R.id.playerView)
            cropView = findViewById(R.id.cropView)
        }
    }

    /**
     * The values are stored as well as forwarded, because onSizeChanged resets cropView's ratio
     * from these fields after every resize.
     */
    fun setAspectRatio(aspectRatioX: Int, aspectRatioY: Int) {
        this.aspectRatioX = aspectRatioX
        this.aspectRatioY = aspectRatioY
        cropView?.apply {
            setAspectRatio(aspectRatioX, aspectRatioY)
        }
    }

    /**
     * Both rotation branches pick the same width and height, and the longer side is the one
     * fitted. For example, a 1920x1080 video in a 1080x1600 view fits the width, giving 1080x607
     * (1080/1920*1080 = 607.5, truncated).
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        val lp = layoutParams
        val ww: Int
        val hh: Int
        val fitWidth: Boolean
        // 90/270 rotated videos come with width and height already swapped (VideoCropFragment)
        when (mVideoRotationDegrees) {
            90, 270 -> {
                hh = mVideoHeight
                ww = mVideoWidth
                fitWidth = ww >= hh
            }
            else -> {
                ww = mVideoWidth
                hh = mVideoHeight
                fitWidth = ww >= hh
            }
        }
        if (fitWidth) {
            lp.width = w
            lp.height = (hh * 1f / ww * w).toInt()
        } else {
            lp.width = (ww * 1f / hh * h).toInt()
            lp.height = h
        }
        val display = (App.instance.
            getSystemService(Context.WINDOW_SERVICE) as WindowManager).
            defaultDisplay
        val sizeDisplay = Point()
        display.getSize(sizeDisplay)
        // Clamps the result to the screen. If it is too wide, the width becomes the display width
        // and the height follows the video ratio. Otherwise, if it is too tall, the width follows
        // the ratio and the height becomes the display height.
        if (lp.width > sizeDisplay.x) {
            val displayWidth = (App.instance.
                getSystemService(Context.WINDOW_SERVICE) as WindowManager).
                defaultDisplay
            val sizeWidth = Point()

            displayWidth.getSize(sizeWidth)
            lp.width = sizeWidth.x
            val displayHeight = (App.instance.
                getSystemService(Context.WINDOW_SERVICE) as WindowManager).
                defaultDisplay
            val sizeHeight = Point()
            displayHeight.getSize(sizeHeight)
            lp.height = (mVideoHeight * 1f / mVideoWidth * sizeHeight.x).toInt()

        } else {
            val displayCheck = (App.instance.
                getSystemService(Context.WINDOW_SERVICE) as WindowManager).
                defaultDisplay
            val sizeCheck = Point()
            displayCheck.getSize(sizeCheck)
            if (lp.height > sizeCheck.y) {
                val displayHeight = (App.instance.
                    getSystemService(Context.WINDOW_SERVICE) as WindowManager).
                    defaultDisplay
                val sizeHeight = Point()
                displayHeight.getSize(sizeHeight)
                lp.width = (mVideoWidth * 1f / mVideoHeight * sizeHeight.y).toInt()
                val displayWidth= (App.instance.
                    getSystemService(Context.WINDOW_SERVICE) as WindowManager).
                    defaultDisplay
                val sizeWidth = Point()
                displayWidth.getSize(sizeWidth)
                lp.height = sizeWidth.y
            }
        }

        // Assigning layoutParams requests a new layout, so onSizeChanged may run again with the
        // corrected size.
        layoutParams = lp
        // If the video size is still 0x0, then 0f/0 is NaN, which converts to a height of 0.
        // createBitmap then throws IllegalArgumentException, which is reported through
        // errorListener.
        try {
            val bitmap = Bitmap.createBitmap(
                lp.width,
                lp.height,
                Bitmap.Config.ARGB_8888
            )
            cropView?.apply {
                setImageBitmap(bitmap)
                setAspectRatio(aspectRatioX, aspectRatioY)
            }
            // The fixed flag is cleared on every resize, which overrides an earlier
            // setFixedAspectRatio(true).
            cropView?.setFixedAspectRatio(false)
            cropView?.f()
        } catch (e: IllegalArgumentException) {
            errorListener?.onError()
        }
    }

    // maps a rect in view coordinates to video pixels
    private fun Rect.toVideoRect() = Rect().apply {
        this.left = (this@toVideoRect.left.toFloat() * mVideoWidth / width).toInt()
        this.right = (this@toVideoRect.right.toFloat() * mVideoWidth / width).toInt()
        this.top = (this@toVideoRect.top.toFloat() * mVideoHeight / height).toInt()
        this.bottom = (this@toVideoRect.bottom.toFloat() * mVideoHeight / height).toInt()
    }

    /**
     * When cropView is absent, an empty Rect maps to all zeros.
     */
    fun getRealSizeCropRect() = (cropView?.cropRect ?: Rect()).toVideoRect()

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears the player from playerView so the view no longer references it once it leaves the
        // window.
        playerView?.player = null
    }

    fun setErrorListener(listener: ErrorListener) {
        errorListener = listener
    }

    fun setFixedAspectRatio(fixAspectRatio: Boolean) {
        cropView?.setFixedAspectRatio(fixAspectRatio)
    }

    fun setPlayer(player: Player?) {
        playerView?.setPlayer(player)
        cropView?.f()
    }

    interface ResizeListener {
        fun onCropMoved(rect: Rect)
        fun onCropReleased(rect: Rect)
    }


}
