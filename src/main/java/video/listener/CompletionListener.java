/*
 * Two-way outcome callback: finished with a success flag, or cancelled.
 */
package video.listener;

public interface CompletionListener {
    void onFinished(boolean success);

    void onCancel();
}
