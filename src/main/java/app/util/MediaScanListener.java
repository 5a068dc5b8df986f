/*
 * When a media scan finishes, wraps the stored callback as a Function0 returning Unit and hands it
 * to NavUtils.runDelayed. The call passes MediaFileLoader.INSTANCE, a delay of 0 and 2 as its
 * arguments.
 */
package app.util;

import android.media.MediaScannerConnection;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Function0 callback;

    public MediaScanListener(Function0 callback) {
        this.callback = callback;
    }

    /**
     * The scanned path and Uri are not used; only the callback runs.
     */
    @Override
    public final void onScanCompleted(String str, Uri uri) {
        final class CallbackInvoker extends Lambda<Unit> implements Function0<Unit> {
            CallbackInvoker() {
                super(0);
            }

            @Override
            public Unit invoke() {
                MediaScanListener.this.callback.invoke();
                return Unit.INSTANCE;
            }
        }
        NavUtils.runDelayed(MediaFileLoader.INSTANCE, new CallbackInvoker(), 0L, 2);
    }
}
