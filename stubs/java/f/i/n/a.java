/*
 * A download always starts again from byte zero into a truncated .temp file, with no range asked
 * for, and d returns the worker thread's id as the download id.
 */
package f.i.n;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import f.i.b;
import f.i.g;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for PRDownloader's DownloadRequest (no registry serves PRDownloader). d(listener)
 * downloads the url with OkHttp on a worker thread into dirPath/fileName (through a .temp file);
 * m hears the start, k the progress, and the listener the result, all on the main thread.
 */
public class a {
    public interface OnStartOrResumeListener {
        void onStartOrResume();
    }

    public interface OnProgressListener {
        void onProgress(g progress);
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public final d request;
    public OnStartOrResumeListener m;
    public OnProgressListener k;

    public a(d request) {
        this.request = request;
    }

    public int d(final b listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        Thread worker = new Thread(() -> {
            File target = new File(request.dirPath, request.fileName);
            File temp = new File(request.dirPath, request.fileName + ".temp");
            try {
                main.post(() -> {
                    if (m != null) m.onStartOrResume();
                });
                target.getParentFile().mkdirs();
                try (Response response = CLIENT.newCall(new Request.Builder().url(request.url).build()).execute()) {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code() + " for " + request.url);
                    }
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            // With no length from the server (contentLength -1), the total is the
                            // bytes so far, so each progress reads as complete.
                            final g progress = new g(done, total > 0 ? total : done);
                            main.post(() -> {
                                if (k != null) k.onProgress(progress);
                            });
                        }
                    }
                }
                if (!temp.renameTo(target)) {
                    throw new IOException("cannot move " + temp + " to " + target);
                }
                main.post(listener::a);
            } catch (Exception e) {
                temp.delete();
                main.post(() -> listener.b(new f.i.a(e)));
            }
        }, "download " + request.fileName);
        worker.start();
        return (int) worker.getId();
    }
}
