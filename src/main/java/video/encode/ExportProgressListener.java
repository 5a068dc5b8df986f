package video.encode;

import video.listener.CompletionListener;
import video.util.VideoUtils;

/**
 * Receives a numeric result for an export and turns it into a success or failure report on the
 * owning ExportSession's listener.
 */
public final class ExportProgressListener implements f.e.a.c {
    public final ExportSession session;

    public ExportProgressListener(ExportSession exportSession) {
        this.session = exportSession;
    }

    @Override
    public final void a(long id, int resultCode) {
        CompletionListener completionListener;
        boolean success;
        // Result code zero means success: the output file is handed to the media scanner before
        // the listener check, so scanning happens even when no listener is attached.
        if (resultCode == 0) {
            VideoUtils.scanMedia(this.session.outputPath, this.session.context);
            completionListener = this.session.listener;
            if (completionListener == null) {
                return;
            }
            success = true;
        } else {
            completionListener = this.session.listener;
            if (completionListener == null) {
                return;
            }
            success = false;
        }
        // Any non-zero code reports false; a missing listener ends the call quietly in both
        // branches.
        completionListener.onFinished(success);
    }
}
