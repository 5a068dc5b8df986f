/*
 * Callbacks for a two-file encode: done with two files and a tag, failure, cancel, and reset.
 */
package app.callback;

import java.io.File;

public interface ReverseEncodeCallback {
    void onDone(File output, File cutout, String tag);

    void onFailure(Exception exception);

    void onCancel();

    void onReset();
}
