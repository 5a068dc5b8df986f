/*
 * Reacts to each file published by the activity-scoped FileViewModel. It stores the file on the
 * fragment, asks the media scanner to index the path still held in videoPath, and reloads the
 * player from the file's absolute path.
 */
package app.brinomex.preview;

import android.media.MediaScannerConnection;

import androidx.lifecycle.Observer;

import java.io.File;

public final class VideoFileObserver<T> implements Observer {
    public final PreviewFragment fragment;

    @Override
    public void onChanged(Object value) {
        File it = (File) value;
        // Null values are ignored, so the video already loaded stays in place.
        if (it != null) {
            this.fragment.videoFile = it;
            MediaScannerConnection.scanFile(fragment.getContext(),
                    new String[]{this.fragment.videoPath}, null,
                    NoopScanListener.instance);
            PreviewFragment previewFragment = this.fragment;
            String absolutePath = previewFragment.videoFile.getAbsolutePath();

            fragment.loadVideo(absolutePath);
        }

    }

    public VideoFileObserver(PreviewFragment previewFragment) {
        fragment = previewFragment;
    }
}
