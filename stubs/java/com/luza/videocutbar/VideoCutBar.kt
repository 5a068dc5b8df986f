// Stand-in for the range bar of the com.luza.videocutbar library (not served by any registry): a
// thumbnail strip of the video with a selected range [startTime, endTime] between two thumbs and a
// centre marker. Only the members the app calls; thumbnails come from app/videocut.
package com.luza.videocutbar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.videocut.LoadingCallback
import app.videocut.ServiceHolder
import app.videocut.ThumbnailFrameExtractor
import app.videocut.async
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class VideoCutBar(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /** Range callbacks: a while a thumb moves, c when it is let go (index 0 left, 1 right), b/d touch start/stop. */
    interface e {
        fun a(videoCutBar: VideoCutBar, start: Long, end: Long, index: Int)
        fun b()
        fun c(videoCutBar: VideoCutBar, start: Long, end: Long, index: Int)
        fun d()
    }

    interface LoadingListener {
        fun onLoadingStart()
        fun onLoadingComplete()
        fun onLoadingError()
    }

    var loadingListener: LoadingListener? = null
    var rangeChangeListener: e? = null

    @JvmField var videoPath: String = ""
    @JvmField var maxTime = 0f
    @JvmField var startTime = 0f
    @JvmField var endTime = 0f
    @JvmField var centerProgress = 0f
    @JvmField var thumbnailBitmap: Bitmap? = null
    @JvmField var barWidth = 0
    @JvmField val barRect = RectF()
    @JvmField var thumbnailCount = 8
    @JvmField var thumbnailWidth = 0f
    @JvmField val thumbnailPaint = Paint(Paint.FILTER_BITMAP_FLAG)

    /** Video length in ms; setting it also sets the bar's maximum. */
    var duration = 0f
        set(value) {
            field = value
            maxTime = value
        }

    private var useCache = false
    private var pendingLoad = false
    private var startX = 0f
    private var endX = 0f
    private var centerX = 0f
    private var touchedThumb = -1
    private val thumbHalf = 12f * resources.displayMetrics.density
    private val shadePaint = Paint().apply { color = Color.argb(150, 0, 0, 0) }
    private val framePaint = Paint().apply { color = Color.WHITE; strokeWidth = 4f * resources.displayMetrics.density }

    fun setVideoPath(path: String, cache: Boolean) {
        videoPath = path
        useCache = cache
        if (barWidth > 0) load() else pendingLoad = true
    }

    fun setCenterProgress(progress: Float) {
        centerProgress = progress
        g()
        invalidate()
    }

    private fun load() {
        pendingLoad = false
        loadingListener?.onLoadingStart()
        val failed = CoroutineExceptionHandler { _, _ -> post { loadingListener?.onLoadingError() } }
        ServiceHolder.sharedService?.cancel()
        ServiceHolder.sharedService = CoroutineScope(Dispatchers.IO + failed).launch {
            async(this, ThumbnailFrameExtractor(this@VideoCutBar, useCache), Dispatchers.Main, LoadingCallback(this@VideoCutBar))
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        barRect.set(thumbHalf, 0f, w - thumbHalf, h.toFloat())
        barWidth = barRect.width().toInt()
        thumbnailWidth = barRect.width() / thumbnailCount
        f(); e(); g()
        if (pendingLoad && barWidth > 0) load()
    }

    private fun timeToX(time: Float) = barRect.left + if (maxTime > 0f) time / maxTime * barRect.width() else 0f

    private fun xToTime(x: Float) = ((x - barRect.left) / barRect.width() * maxTime).coerceIn(0f, maxTime)

    /** Places the left thumb at startTime. */
    fun f() { startX = timeToX(startTime) }

    /** Places the right thumb at endTime. */
    fun e() { endX = timeToX(endTime) }

    /** Places the centre marker at centerProgress. */
    fun g() { centerX = timeToX(centerProgress) }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        f(); e(); g()
        thumbnailBitmap?.let { canvas.drawBitmap(it, barRect.left, barRect.top, thumbnailPaint) }
        canvas.drawRect(barRect.left, barRect.top, startX, barRect.bottom, shadePaint)
        canvas.drawRect(endX, barRect.top, barRect.right, barRect.bottom, shadePaint)
        canvas.drawLine(startX, barRect.top, startX, barRect.bottom, framePaint)
        canvas.drawLine(endX, barRect.top, endX, barRect.bottom, framePaint)
        canvas.drawLine(centerX, barRect.top, centerX, barRect.bottom, thumbnailPaint.apply { color = Color.WHITE })
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (maxTime <= 0f) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchedThumb = if (Math.abs(event.x - startX) <= Math.abs(event.x - endX)) 0 else 1
                rangeChangeListener?.b()
                moveThumb(event.x)
                rangeChangeListener?.a(this, startTime.toLong(), endTime.toLong(), touchedThumb)
            }
            MotionEvent.ACTION_MOVE -> {
                moveThumb(event.x)
                rangeChangeListener?.a(this, startTime.toLong(), endTime.toLong(), touchedThumb)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                rangeChangeListener?.c(this, startTime.toLong(), endTime.toLong(), touchedThumb)
                rangeChangeListener?.d()
                touchedThumb = -1
            }
        }
        invalidate()
        return true
    }

    private fun moveThumb(x: Float) {
        val time = xToTime(x)
        if (touchedThumb == 0) startTime = Math.min(time, endTime) else endTime = Math.max(time, startTime)
        f(); e()
    }

    companion object {
        @JvmField var cachedVideoPath: String? = null
        @JvmField var cachedThumbnailBitmap: Bitmap? = null

        /** setVideoPath with Kotlin's default-argument mask: bit 2 takes the default (use the cache). */
        @JvmStatic
        fun h(bar: VideoCutBar, path: String, cache: Boolean, mask: Int) {
            bar.setVideoPath(path, if (mask and 2 != 0) true else cache)
        }
    }
}
