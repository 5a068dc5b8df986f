package app.io;

import java.io.File;

public interface Callback {
    void onStart();

    default void onFileReady(File output) { onSuccess(output); }

    default void onComplete() { onFinish(); }

    void onError(Exception error);

    default void onPrepare() {}

    // the same events under the names VideoReverseFragment's callbacks implement
    default void onSuccess(File output) {}

    default void onFinish() {}

    default void onCancel() {}
}
