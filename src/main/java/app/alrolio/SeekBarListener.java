/*
 * Turns seek bar changes into player seeks and moves the MP3 list's active position to match. Only
 * changes made by the user act, so progress set from code never triggers a seek.
 */
package app.alrolio;

import android.widget.SeekBar;

import androidx.databinding.adapters.SeekBarBindingAdapter;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.adapter.SelectableAdapter;

import com.telmevel.androidvideoeditor.main_ui.my_studio.AlroLioFragment;
import com.telmevel.androidvideoeditor.utils.player.adv.AppPlayer;
import kotlin.jvm.internal.Intrinsics;

public final class SeekBarListener implements SeekBarBindingAdapter.OnProgressChanged
{
    public final AlroLioFragment fragment;
    
    public SeekBarListener(final AlroLioFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        if (fromUser) {
            final AppPlayer player = this.fragment.player;
            // Progress is used as the seek position unchanged, so the bar's range must be in the
            // player's position unit; the playing flag is kept as it is.
            player.seekTo((long)progress, player.isPlaying());
            final RecyclerView rcvMp3 = AlroLioFragment.getBindingOf(this.fragment).rcvMp3;
            Intrinsics.checkNotNullExpressionValue(rcvMp3, "binding.rcvMp3");
            final RecyclerView.Adapter adapter = rcvMp3.getAdapter();
            // Unlike PlayerListener, this writes the adapter's activePosition LiveData directly
            // instead of calling setActivePosition.
            if (adapter != null) {
                ((SelectableAdapter)adapter).activePosition.setValue(Integer.valueOf(progress));
            }
        }
    }
}
