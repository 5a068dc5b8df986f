package app.io;

import java.io.File;

public interface Callback {
    void onStart();

    void onFileReady(File output);

    void onComplete();

    void onError(Exception error);

    void onPrepare();
}
