/*
 * Handles changes on a row's range bar. It records a range narrower than the track in the
 * adapter's playbackInfo, updates the time labels and seeks the player. Once a range is chosen, it
 * makes the add button cut that range with AudioCutter, with the adapter as the cutter's callback.
 */
package app.music.editor;

import android.media.MediaPlayer;
import android.view.View;

import com.telmevel.androidvideoeditor.third_party.third_party_rangeseekbar.RangeSeekBar;

import app.encode.AudioCutter;
import app.lazy.model.VideoMetadata;
import app.music.MusicState;
import app.util.FileUtilsKt;
import app.util.NavUtils;
import app.util.ThrottledClickListener;

import java.io.File;

public class TrimRangeListener implements RangeSeekBar.a {
	public final MusicAdapter2.MusicViewHolder holder;
	public final MusicState item;
	public final MusicAdapter2 adapter;
	public final int duration;

	@Override
	public void b(int start, int end) {
		MediaPlayer player = adapter.mediaPlayer;
		if (player == null) {
			return;
		}

		// Only a narrowed range counts: start 0 with end equal to the duration leaves pendingPlay
		// and playbackInfo unchanged.
		if (start > 0 || end < player.getDuration()) {
			adapter.pendingPlay = true;
			if (adapter.playbackInfo == null) {
				adapter.playbackInfo = new VideoMetadata();
			}

			VideoMetadata info = adapter.playbackInfo;
			info.codec = item.path;
			info.width = start;
			info.height = end;
		}

		int duration = end - start;
		holder.cutTimeText.setText(NavUtils.formatTime(duration));
		holder.startText.setText(NavUtils.formatTime(start));
		holder.endText.setText(NavUtils.formatTime(end));
		// Seeks only when the start thumb moved, so an end-only move does not restart playback.
		// Once a range is chosen the add button cuts it, whichever thumb moved.
		if (adapter.seekStart != start) {
			adapter.seekStart = start;
			adapter.mediaPlayer.seekTo(start);
		}
		// The click listener reads the thumbs at click time, so thumb moves made after it was set
		// are used.
		if (adapter.pendingPlay) {
			holder.addButton.setOnClickListener(new ThrottledClickListener(750L) {
				@Override
				public void onThrottledClick(View v) {
					if (adapter.pendingPlay) {
						int startProgress = holder.rangeBar.getMinThumbValue();
						int endProgress = holder.rangeBar.getMaxThumbValue();
						File inputFiles = new File(item.path);
						// Takes the extension after the last dot, so song.mp3 gives mp3; with no
						// dot, lastIndexOf returns -1 and the whole name is used.
						String ext = inputFiles.getName().substring(inputFiles.getName().lastIndexOf('.') + 1);

						PlaybackListener playbackListener = adapter.listener;
						if (playbackListener != null) {
							playbackListener.onTrimStarted();
						}
						AudioCutter cutter = new AudioCutter(adapter.context, false);
						cutter.inputFile = inputFiles;
						cutter.startTime = startProgress;
						// Start and length come in the thumbs' units: thumbs 5000 to 20000 give
						// start 5000 and duration 15000.
						cutter.duration = endProgress - startProgress;
						cutter.folder = FileUtilsKt.createChildFolder("Editor_Temp");
						// The name carries the current time in milliseconds, so cuts made in
						// different milliseconds get different names.
						cutter.fileName = "trimAudio_" + System.currentTimeMillis() + "." + ext;
						cutter.callback = adapter;
						cutter.cut();
					}
				}
			});
		}

	}

	@Override
	public void a() {
	}

	@Override
	public void c() {
	}

	public TrimRangeListener(MusicAdapter2 adapter, MusicState item, int duration, MusicAdapter2.MusicViewHolder holder) {
		super();
		this.adapter = adapter;
		this.item = item;
		this.duration = duration;
		this.holder = holder;
	}
}
