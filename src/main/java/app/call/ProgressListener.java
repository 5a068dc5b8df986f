/*
 * Callback interface that receives an integer progress value from whatever reports it.
 */
package app.call;

public interface ProgressListener {
    void onProgress(int progress);
}
