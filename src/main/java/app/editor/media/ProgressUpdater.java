/*
 * Moves the playing row's middle range-bar thumb to the player's position every 100 ms, and loops
 * back to the start thumb on reaching the end thumb.
 */
package app.editor.media;

 public class ProgressUpdater implements Runnable {
        public final MusicAdapter.MusicHolder holder;
        public final MusicAdapter adapter;

        public ProgressUpdater(MusicAdapter adapter, MusicAdapter.MusicHolder holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override
        public void run() {
            int position = adapter.player.getCurrentPosition();
            int starting = holder.rangeBar.getMinThumbValue();
            int duration = holder.rangeBar.getMaxThumbValue();
            // For example, with thumbs at 2000 and 9000 ms, a position of 9050 seeks back to 2000,
            // so playback loops inside the chosen range.
            if (position >= duration) {
                adapter.player.seekTo(starting);
                holder.rangeBar.setBetweenThumbValue(starting);
            } else {
                holder.rangeBar.setBetweenThumbValue(position);
            }
            // Reposts itself each time it runs; only removeCallbacks on the adapter's handler
            // stops it.
            adapter.handler.postDelayed(this, 100);
        }
    }
