/*
 * Maps changes of the player state LiveData onto the MP3 list and the player. The state with
 * ordinal 1 marks the fragment's selected row and asks for audio focus. The state with ordinal 2
 * rewinds to zero, resets the list's active position to 0 and stops playback. Any other state, and
 * null, changes nothing.
 */
package app.alrolio;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.adapter.SelectableAdapter;

import com.telmevel.androidvideoeditor.main_ui.my_studio.AlroLioFragment;
import com.telmevel.androidvideoeditor.utils.player.adv.AppPlayer;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackStateObserver<T> implements Observer {
    public final AlroLioFragment fragment;

    public PlaybackStateObserver(final AlroLioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(final Object value) {
        final AppPlayer.PlayerState playerState = (AppPlayer.PlayerState) value;
        // LiveData can deliver null before any state is set; returning here avoids a
        // NullPointerException on ordinal().
        if (playerState == null) {
            return;
        }
        final int ordinal = playerState.ordinal();
        if (ordinal != 1) {
            if (ordinal == 2) {
                // rewind to the start and reset the list
                final AppPlayer player = this.fragment.player;
                // Seeks to 0 while passing the current playing flag, so the seek itself does not
                // change play or pause.
                player.seekTo(0L, player.isPlaying());
                final RecyclerView rcvMp3 = AlroLioFragment.getBindingOf(this.fragment).rcvMp3;
                Intrinsics.checkNotNullExpressionValue(rcvMp3, "binding.rcvMp3");
                final RecyclerView.Adapter adapter = rcvMp3.getAdapter();
                // The adapter is null until the list is set up, and the cast requires it to be a
                // SelectableAdapter.
                if (adapter != null) {
                    ((SelectableAdapter)adapter).setActivePosition(0);
                }
                // Runs after the rewind and the list reset, so playback stops at position 0.
                this.fragment.stopPlayback();
            }
        }
        else {
            final RecyclerView rcvMp3 = AlroLioFragment.getBindingOf(this.fragment).rcvMp3;
            Intrinsics.checkNotNullExpressionValue(rcvMp3, "binding.rcvMp3");
            final RecyclerView.Adapter adapter = rcvMp3.getAdapter();
            if (adapter != null) {
                ((SelectableAdapter)adapter).setSelectedPosition(this.fragment.selectedPosition);
            }
            this.fragment.requestAudioFocus();
        }
    }
}
