/*
 * Marker type for MusicAdapter's listener, which the adapter casts to MusicFragment.
 */
package app.editor.media;

public interface PlaybackListener {
}
