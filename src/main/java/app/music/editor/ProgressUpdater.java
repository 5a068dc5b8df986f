/*
 * Moves a row's between thumb to the player position every 100 ms and loops playback inside the
 * chosen range.
 */
package app.music.editor;

public class ProgressUpdater implements Runnable {
	public final MusicAdapter2.MusicViewHolder holder;
	public final MusicAdapter2 adapter;

	@Override
	public void run() {
		int current = this.adapter.mediaPlayer.getCurrentPosition();
		int minValue = holder.rangeBar.getMinThumbValue();
		// Reaching the end thumb seeks back to the start: with thumbs 5000 to 20000, position
		// 20050 seeks to 5000.
		if (current >= holder.rangeBar.getMaxThumbValue()) {
			this.adapter.mediaPlayer.seekTo(minValue);
			holder.rangeBar.setBetweenThumbValue(minValue);
		} else {
			holder.rangeBar.setBetweenThumbValue(current);
		}

		// Reposts itself; it stops only when the adapter removes it from handler.
		this.adapter.handler.postDelayed(this, 100L);
	}

	public ProgressUpdater(MusicAdapter2 adapter, MusicAdapter2.MusicViewHolder holder) {
		super();
		this.adapter = adapter;
		this.holder = holder;
	}
}
