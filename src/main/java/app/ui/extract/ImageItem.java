/*
 * Wraps the absolute path of one extracted image for the preview list.
 */
package app.ui.extract;

public class ImageItem  {

    public String path;

    public ImageItem(String path) {
        this.path = path;
    }
}
