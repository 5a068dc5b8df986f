/*
 * Builds thumbnail frames for a video file on a background thread. onPreExecute tells the callback
 * that work is starting, doInBackground reads the duration and grabs evenly spaced frames, and
 * onPostExecute hands the list to the callback on the main thread. callback is a plain field, so
 * it must be set before execute for onExtractStart to arrive. When it is null, both notifications
 * are skipped.
 */
package app.editvideo.ui;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;

public final class FrameExtractTask extends AsyncTask<Unit, Unit, ArrayList<Bitmap>> {
    public Callback callback;
    public final File video;

    public interface Callback {
        void onExtractStart();

        void onFramesExtracted(ArrayList<Bitmap> arrayList);
    }

    public FrameExtractTask(File file) {
        Intrinsics.checkNotNullParameter(file, "video");
        this.video = file;
    }

    @Override // android.os.AsyncTask
    public ArrayList<Bitmap> doInBackground(Unit[] objects) {
        Intrinsics.checkNotNullParameter(objects, "objects");
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        ArrayList<Bitmap> arrayList = new ArrayList<>();
        try {
            // This stays 0 when the file is missing, so the loop below never runs and an empty
            // list is returned.
            long duration = 0L;
            if (this.video.exists()) {
                mediaMetadataRetriever.setDataSource(this.video.getPath());
                // A missing duration or non-numeric text
                // throws, and the task returns the frames it has (none).
                String extractMetadata = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                Intrinsics.checkNotNull(extractMetadata);
                duration = Long.parseLong(extractMetadata);
            }
            // About ten frames spread over the whole video
            for (long time = 1; time < duration; time += Math.max(1L, duration / ((long) 10))) {
                // getFrameAtTime takes microseconds, hence the factor of 1000. A null frame throws
                // in the check below and ends extraction with the frames gathered so far.
                Bitmap frameAtTime = mediaMetadataRetriever.getFrameAtTime(1000 * time, 2);
                Intrinsics.checkNotNull(frameAtTime);
                arrayList.add(frameAtTime);
            }
            return arrayList;
        } catch (Exception e) {
            return arrayList;
        } finally {
            // The retriever is released on every path, including the early return on failure.
            try {
                mediaMetadataRetriever.release();
            } catch (java.io.IOException e) {
                // newer platforms declare release() as throwing; nothing is left to release then
            }
        }
    }

    @Override // android.os.AsyncTask
    public void onPostExecute(ArrayList<Bitmap> arrayList) {
        ArrayList<Bitmap> arrayList2 = arrayList;
        // result is never null here, since every path of doInBackground returns the list.
        Intrinsics.checkNotNullParameter(arrayList2, "result");
        super.onPostExecute(arrayList2);
        Callback callback2 = this.callback;
        if (callback2 != null) {
            callback2.onFramesExtracted(arrayList2);
        }
    }

    @Override // android.os.AsyncTask
    public void onPreExecute() {
        super.onPreExecute();
        Callback callback2 = this.callback;
        if (callback2 != null) {
            callback2.onExtractStart();
        }
    }
}
