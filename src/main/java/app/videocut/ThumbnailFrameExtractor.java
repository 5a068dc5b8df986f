/*
 * Builds a strip of video frames for a VideoCutBar as a one-argument function that takes a
 * CoroutineScope. It opens the bar's videoPath with MediaMetadataRetriever and sets the bar's
 * duration from the metadata. It then sets endTime to maxTime and clears startTime when it lies
 * past maxTime. After that it either reuses VideoCutBar's static cached bitmap or draws
 * thumbnailCount scaled frames side by side into a new bitmap. The retriever is released in a
 * finally block, and when caching is on, the resulting bitmap and path are stored in the shared
 * static cache.
 */
package app.videocut;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;

import com.luza.videocutbar.VideoCutBar;



import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.math.MathKt;

import kotlinx.coroutines.CoroutineScope;

public final class ThumbnailFrameExtractor extends Lambda<Unit> implements Function1<CoroutineScope, Unit> {
    public final VideoCutBar cutBar;
    /**
     * When true, the strip may be read from VideoCutBar's single-entry static cache and is always
     * written back to it. When false, the cache is neither read nor written.
     */
    public final boolean cacheEnabled;

    @Override
    public Unit invoke(CoroutineScope it) {
        // Any Throwable, checked or not, reaches the caller unchanged through rethrow.
        try {
            Intrinsics.checkNotNullParameter(it, "it");
            MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
            try {
            // If this throws, both the drawing and the cache update are skipped; release still
            // runs before the exception leaves invoke.
            metadataRetriever.setDataSource(cutBar.videoPath);
            String sDuration = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            try {
                Intrinsics.checkNotNull(sDuration, "sDuration");
                cutBar.setDuration(Float.parseFloat(sDuration));
                cutBar.endTime = cutBar.maxTime;
                // startTime survives unless the new maxTime is below it. For example, a start of
                // 5000 against a maxTime of 3000 resets the start to 0.
                if(cutBar.startTime > cutBar.maxTime) {
                    cutBar.startTime = 0.0F;
                }
            } catch(Exception e) {
                // a missing or unparsable duration leaves the bar's values as they are
            }
            Bitmap cachedImage;
            // A hit needs caching on, a non-empty path, a path equal to the cached one and a
            // non-null cached bitmap. An empty path never hits, even if the cached path is empty
            // too.
            if(cacheEnabled && (cutBar.videoPath.length() > 0) && Intrinsics.areEqual(cutBar.videoPath, VideoCutBar.cachedVideoPath) && (cachedImage = VideoCutBar.cachedThumbnailBitmap) != null) {
                cutBar.thumbnailBitmap = cachedImage;
            } else {
                cutBar.thumbnailBitmap = Bitmap.createBitmap(cutBar.barWidth, MathKt.roundToInt(cutBar.barRect.height()), Bitmap.Config.RGB_565);
                Bitmap bitmap = cutBar.thumbnailBitmap;
                if(bitmap == null) {
                    throw new NullPointerException();
                }
                Canvas canvas = new Canvas(bitmap);
                float height = cutBar.barRect.height();
                int frameCount = cutBar.thumbnailCount;
                float offsetX = 0.0F;
                for(int i = 0; i < frameCount; i++) {
                    // The frame time is getDuration() treated as milliseconds and scaled by 1000
                    // to the microseconds getFrameAtTime takes. With a duration of 10000 and 5
                    // thumbnails, frames come from 0, 2000000, 4000000, 6000000 and 8000000. Each
                    // frame is scaled to the truncated thumbnailWidth, while offsetX advances by
                    // the float width.
                    canvas.drawBitmap(Bitmap.createScaledBitmap(metadataRetriever.getFrameAtTime((long)(cutBar.getDuration() / cutBar.thumbnailCount * i * 1000)), (int)cutBar.thumbnailWidth, MathKt.roundToInt(height), false), offsetX, 0.0F, cutBar.thumbnailPaint);
                    offsetX += cutBar.thumbnailWidth;
                }
            }
            } finally {
                metadataRetriever.release();
            }
            // Also runs after a cache hit, which writes the same bitmap and path back.
            if(cacheEnabled) {
                VideoCutBar.cachedThumbnailBitmap = cutBar.thumbnailBitmap;
                VideoCutBar.cachedVideoPath = cutBar.videoPath;
            }
            return Unit.INSTANCE;
        } catch(Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public ThumbnailFrameExtractor(VideoCutBar bar, boolean cacheEnabled) {
        // The 1 passed to the superclass is the function's argument count.
        super(1);
        this.cutBar = bar;
        this.cacheEnabled = cacheEnabled;
    }

    // passes checked exceptions (such as from release()) on unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
