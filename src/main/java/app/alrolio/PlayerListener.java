/*
 * Relays callbacks from the app player to the studio fragment. Progress updates move the MP3
 * list's active position, and completion pauses the player and asks for audio focus again; start,
 * pause and stop do nothing here.
 */
package app.alrolio;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.adapter.SelectableAdapter;

import com.telmevel.androidvideoeditor.main_ui.my_studio.AlroLioFragment;
import com.telmevel.androidvideoeditor.utils.player.adv.AppPlayer;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerListener implements AppPlayer.Listener
{
    public final AlroLioFragment fragment;
    
    public PlayerListener(final AlroLioFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onPlaybackCompleted() {
        this.fragment.player.pause();
        this.fragment.requestAudioFocus();
    }
    
    @Override
    public void onPlaybackPaused() {
    }
    
    @Override
    public void onPlaybackProgress(final long position) {
        // The long position is narrowed to int; a value past Integer.MAX_VALUE wraps, so
        // 2147483648 becomes -2147483648.
        final RecyclerView rcvMp3 = AlroLioFragment.getBindingOf(this.fragment).rcvMp3;
        Intrinsics.checkNotNullExpressionValue(rcvMp3, "binding.rcvMp3");
        final RecyclerView.Adapter adapter = rcvMp3.getAdapter();
        if (adapter != null) {
            ((SelectableAdapter)adapter).setActivePosition((int)position);
        }
    }
    
    @Override
    public void onPlaybackStarted() {
    }
    
    @Override
    public void onPlaybackStopped() {
    }
}
