/*
 * Host callbacks for playback start, selection change and trim start.
 */
package app.music.editor;

public interface PlaybackListener {
	void onPlaybackStarted();

	void onSelectionChanged();

	void onTrimStarted();
}
