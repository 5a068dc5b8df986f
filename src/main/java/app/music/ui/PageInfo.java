/*
 * Plain holder of a position, a total count and display text, all public and mutable.
 */
package app.music.ui;

public class PageInfo {
    public int position;
    public int total;
    public String text;
}
