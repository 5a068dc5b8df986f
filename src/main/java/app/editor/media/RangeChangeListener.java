/*
 * Reacts to range-bar drags on the playing row and starts the trim export. b receives the thumb
 * values in ms, updates the labels and seeks the player to a new start. Once the range differs
 * from the full song, b records it in the adapter's trimState and turns the add button into
 * exportClip. exportClip runs a TrimTask over the chosen range with the adapter as its listener,
 * so MusicAdapter.onSuccess completes the flow.
 */
package app.editor.media;

import android.view.View;

import com.telmevel.androidvideoeditor.third_party.third_party_rangeseekbar.RangeSeekBar;

import app.common.NavUtils;
import app.lazy.model.MediaSettings;
import app.music.ui.PageInfo;
import app.util.FileUtilsKt;
import video.task.TrimTask;

import java.io.File;
import kotlin.io.FilesKt;

 public class RangeChangeListener implements RangeSeekBar.a {
    /**
     * These are the bind-time thumb values, and they, not the dragged ones, are what b writes into
     * trimState.
     */
    public final int startValue;
    public final MusicAdapter adapter;
    public final MediaSettings item;
    public final int endValue;
    public final MusicAdapter.MusicHolder holder;


    @Override
    public void a() {
        // ignore
    }

    @Override
    public void b(int minValue, int maxValue) {
        if (adapter.player ==null)return;
        int duration = adapter.player.getDuration();
        // For example, on a 30000 ms song, thumbs at 0..30000 leave trimming unchanged, while
        // 0..25000 set it.
        if (minValue > 0 || maxValue < duration) {
            adapter.trimming = true;
            if (adapter.trimState ==null){
                adapter.trimState =new PageInfo();
            }
            adapter.trimState.text = item.label;
            adapter.trimState.position =startValue;
            adapter.trimState.total =endValue;

        }

        int rang_plu = maxValue-minValue;
        holder.cutText.setText(NavUtils.formatTime(rang_plu));
        holder.startText.setText(NavUtils.formatTime(minValue));
        holder.endText.setText(NavUtils.formatTime(maxValue));

        // Seeks only when the start thumb moved, so dragging the end thumb does not restart
        // playback.
        if (adapter.trimStart != minValue) {
            adapter.trimStart = minValue;
            adapter.player.seekTo(minValue);
        }
        if (adapter.trimming){
            holder.addButton.setOnClickListener(given0 -> exportClip(item,holder,given0));
        }
    }

    @Override
    public void c() {

        // ignore
    }

     public void exportClip(MediaSettings item, MusicAdapter.MusicHolder holder, View given) {
        adapter.pendingPath = item.label;

        File input = new File(item.label);
        String filename = FilesKt.getNameWithoutExtension(input);
        String
                extension = FilesKt.getExtension(input);

        // Thumbs are in ms; for example, 2000 and 9000 give startTime 2000 and duration 7000.
        int offset = holder.rangeBar.getMinThumbValue();
        int length = holder.rangeBar.getMaxThumbValue();

        TrimTask task = TrimTask.create(adapter.context,false);
        task.setInputFile(input);
        task.startTime = offset;
        task.duration = length-offset;
        task.setOutputDir(FileUtilsKt.getEditorTempDir().getAbsolutePath());
        // The current time in ms in the name keeps repeated trims of one song from overwriting
        // each other.
        task.setOutputName(filename+"_"+System.currentTimeMillis()+"."+extension);
        task.setListener(adapter);
        task.start();

    }

    public RangeChangeListener(MusicAdapter adapter, MediaSettings item, int startValue, int endValue, MusicAdapter.MusicHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.startValue = startValue;
        this.endValue = endValue;
        this.holder = holder;
    }
}
