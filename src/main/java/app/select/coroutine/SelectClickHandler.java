/*
 * Handles a click on the select screen's confirm action. It reads the selected videos from the
 * fragment's view model, then acts on the fragment's select mode: it opens the first video for
 * editing, confirms the selection, or runs every selected path through a VideoConverter writing to
 * a built output path. Nothing happens when the list is null or empty.
 */
package app.select.coroutine;

import android.view.View;

import com.telmevel.androidvideoeditor.main_ui.selects.SelectVideoTypeOneFragment;

import app.io.VideoConverter;
import app.media.VideoItem;
import app.util.FileUtilsKt;
import app.util.MediaType;



import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final SelectVideoTypeOneFragment fragment;

    public SelectClickHandler(SelectVideoTypeOneFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(View obj) {
        ArrayList<VideoItem> list = null;
        Intrinsics.checkNotNullParameter((View) obj, "it");
        ArrayList<VideoItem> value = SelectVideoTypeOneFragment.viewModelOf(this.fragment).videoList.getValue();
        // A null or empty list leaves list null, so the switch is skipped and the click returns
        // Unit with no effect.
        if (!(value == null || value.isEmpty())) {
            list = value;
        }
        if (list != null) {
            SelectVideoTypeOneFragment fragment = this.fragment;
            String str = fragment.selectMode;
            // Crop, reverse and mp3 modes each open only the first selected item's path3 in the
            // editor; further selections are not used.
            switch (str) {
                case "VALUE_SELECT_CROP":
                    fragment.navigateToEdit(list.get(0).path3);
                    break;
                case "VALUE_SELECT_REVERSE":
                    fragment.navigateToEdit(list.get(0).path3);
                    break;
                case "VALUE_SELECT_MP3":
                    fragment.navigateToEdit(list.get(0).path3);
                    break;
                case "VALUE_SELECT_CUTTER":
                    // Cutter mode hands off to the fragment without reading the list here.
                    fragment.confirmSelection();
                    break;
                default:
                    // Any other mode, including one not listed above, sends every selected video
                    // to the converter.
                    MediaType mediaType = MediaType.VIDEO;
                    // The output path is built from a folder name, a file name and the video media
                    // type.
                    String outputPath = FileUtilsKt.buildMediaPath("Editor_Temp", "temp_slow", mediaType);
                    // The path list is presized to the selection's size and keeps the selection
                    // order. For example, three selected items give paths at indices 0, 1 and 2 in
                    // the same order.
                    ArrayList<String> paths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                    for (VideoItem item : list) {
                        paths.add(item.path3);
                    }
                    // The converter is stored on the fragment as loadingHelper, so the fragment
                    // holds the running job, and a later click replaces it.
                    this.fragment.loadingHelper = new VideoConverter(paths, outputPath);
                    VideoConverter loadingHelper = this.fragment.loadingHelper;
                    if (loadingHelper != null) {
                        // Progress and results come back through a SelectProcessingListener that
                        // carries this handler and the output path, so it can reach the fragment
                        // and open the result.
                        loadingHelper.start(new SelectProcessingListener(this, outputPath));
                        break;
                    }
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
