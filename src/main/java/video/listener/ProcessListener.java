/*
 * Callback for a process that starts, then either fails or yields a file with a string.
 */
package video.listener;

import java.io.File;

public interface ProcessListener {
    void onStart();

    void onError(Exception exc);

    void onSuccess(File file, String str);
}
