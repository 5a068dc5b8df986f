/*
 * Interface for an encode's outcome: finish, error, or a saved file with a type string.
 */
package app.callback;

import java.io.File;

public interface EncodeCallback {
    void onFinish();

    void onError(Exception error);

    void onSaved(File file, String type);
}
