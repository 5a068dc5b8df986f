/*
 * Single-method callback that receives a path given as a string.
 */
package app.callback;

public interface PathCallback {
    void onPath(String path);
}
