package app.util;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final d0.q.a.a callback;

    public MediaScanListener(d0.q.a.a callback) {
        this.callback = callback;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        final class CallbackInvoker extends d0.q.b.h implements d0.q.a.a<d0.k> {
            CallbackInvoker() {
                super(0);
            }

            @Override
            public d0.k a() {
                MediaScanListener.this.callback.a();
                return d0.k.a;
            }
        }
        // The callback is not invoked here directly; it is handed to j1 along with 0L and 2.
        y.a.a.a.a.j1(MediaFileLoader.INSTANCE, new CallbackInvoker(), 0L, 2);
    }
}
