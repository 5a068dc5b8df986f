/*
 * Screen where the user reorders the chosen videos, previews them and starts processing.
 * onCreateView binds the layout, takes the activity-scoped ViewModelApp and attaches drag support.
 * onViewCreated shares the view model's selection list with the adapter, previews the first entry
 * and wires the seek bar and the Next button. Next leads through PlayClickHandler and its job to
 * startCompression, which runs VideoConverter with a ProgressDialogCallback. That callback and
 * CompressionCallback call the static helpers here to dismiss the shared progressDialog, show an
 * error toast or open the editor. wasPlaying carries the playback state across pauses, phone calls
 * and audio focus changes.
 */
package app.dragdrop.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.telmevel.androidvideoeditor.App;
import com.telmevel.androidvideoeditor.utils.player.adv.AppPlayer;

import app.base.BaseFragment;
import app.callback.ItemMoveListener;
import app.callback.ItemRemovalListener;
import app.callback.PathCallback;
import app.editor.playback.EditVideoFragment;
import app.io.VideoConverter;
import app.music.MusicFile;
import app.music.editor.VideoSelectAdapter;
import app.ui.binding.SelectVideoBindingBase;
import app.util.FileUtilsKt;
import app.util.TimeFormatter;
import app.util.MediaType;
import app.util.NavUtils;
import app.viewmodel.ViewModelApp;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class VideoDragDropFragment extends BaseFragment implements ItemMoveListener, ItemRemovalListener, PathCallback {
    /**
     * Written only by syncPlaybackState and read by resumeIfWasPlaying; it records whether the
     * player was running at the last recorded pause.
     */
    public boolean wasPlaying;
    /**
     * The number shown on the Next button. It is set from the selection size in onViewCreated and
     * counted down by removeItem.
     */
    public int selectedCount;
    public SelectVideoBindingBase bindingDragDro;
    public ViewModelApp viewModelApp;
    public VideoSelectAdapter adapterDrop;
    /**
     * After onViewCreated this is the same list object the view model holds, or a new one if that
     * value was null. Edits made here are therefore also seen through the view model.
     */
    public ArrayList<MusicFile> listVideoSelect;
    public VideoConverter compressTask;
    /**
     * Replaced by onPrepare and dismissed by every dismiss path. It stays null until a dialog is
     * made, and it is set to null when onPrepare has no context.
     */
    public Dialog progressDialog;
    public AppPlayer player = new AppPlayer();

    /**
     * Dismissal goes through NavUtils.runDelayed with a DismissDialogAction, which does nothing
     * when no dialog exists.
     */
    public static final void dismissProgress(VideoDragDropFragment fragment) {
        NavUtils.runDelayed(fragment, new DismissDialogAction(fragment), 0L, 2);
    }

    /**
     * A null or empty list starts nothing. The output path is built once and given to both the
     * converter and its ProgressDialogCallback. As a result, FinishAction later inspects the same
     * file the converter writes. The converter is kept in compressTask.
     */
    public static final void processVideoCut(VideoDragDropFragment fragment, ArrayList list) {
        if (list != null && !list.isEmpty()) {
            String output = FileUtilsKt.buildMediaPath("Editor_Temp", "temp_slow", MediaType.VIDEO);
            (fragment.compressTask = new VideoConverter(list, output)).start(new ProgressDialogCallback(fragment, output));
        }
    }

    // The name DragDropDurationCheck calls it by
    public final void startCompression(ArrayList list) {
        processVideoCut(this, list);
    }

    /**
     * Assumes onViewCreated has run, since this walks listVideoSelect. The preview is paused
     * before the editor replaces this screen. Every selected flag is cleared here, and
     * onViewCreated marks index 0 again when the screen is rebuilt.
     */
    public static final void openEditor(VideoDragDropFragment fragment, File file) {
        NavUtils.runDelayed(fragment, new DismissDialogAction(fragment), 0L, 2);
        fragment.player.pause();
        Fragment editor = new EditVideoFragment();
        Bundle bundle = new Bundle();
        // The file reaches the editor only as the "path" string argument.
        bundle.putString("path", file.getAbsolutePath());
        editor.setArguments(bundle);
        Iterable<MusicFile> videos = fragment.listVideoSelect;
        Iterator<MusicFile> iterator = videos.iterator();
        while (iterator.hasNext()) {
            iterator.next().selected = false;
        }
        FragmentManager manager = fragment.getParentFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(com.telmevel.androidvideoeditor.R.id.framentMain, editor);
        // Adding the transaction to the back stack lets back navigation return to this screen.
        // commitAllowingStateLoss lets the switch go through even after the activity has saved its
        // state.
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    public static final void showError(VideoDragDropFragment fragment) {
        // Uses the App context rather than the fragment's, so the fragment argument is not read.
        Toast.makeText(App.Companion.getContext(), com.telmevel.androidvideoeditor.R.string.error_occur, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on onCreateView having already set bindingDragDro and viewModelApp.
        player.playerView = bindingDragDro.playerView;
        listVideoSelect = new ArrayList<>();

        ArrayList<MusicFile> selections = viewModelApp.selections.getValue();
        // A missing selection list becomes an empty one. That leaves the player unprepared and the
        // button reading "Next (0)".
        if (selections == null) {
            selections = new ArrayList<>();
        }
        listVideoSelect = selections;

        selectedCount = selections.size();
        Button btnCountSelectVideo = bindingDragDro.btnCountSelectVideo;
        // With three selections this reads "Next (3)".
        btnCountSelectVideo.setText("Next (" + selectedCount + ")");
        // With at least one selection, index 0 is marked selected and previewed first.
        if (!listVideoSelect.isEmpty()) {
            listVideoSelect.get(0).selected = true;
            preparePlayer(listVideoSelect.get(0).path);
        }
        Context context = requireContext();
        adapterDrop = new VideoSelectAdapter(context, this, this, listVideoSelect);
        RecyclerView recyclerViewDrag = bindingDragDro.recyclerViewDrag;
        recyclerViewDrag.setAdapter(adapterDrop);
        // The adapter keeps the list it was built with, so any non-null change only triggers a
        // full redraw of that list.
        viewModelApp.selections.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                ArrayList list = (ArrayList) o;
                if (list != null) {
                    RecyclerView.Adapter adapter = VideoDragDropFragment.this.adapterDrop;
                    adapter.notifyDataSetChanged();
                }
            }
        });

        bindingDragDro.seekBarSelect.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags cause a seek. The player's onProgress updates also move the bar,
                // but they arrive with fromUser false, so they never loop back into a seek.
                // Progress and position share units because onReady sets the bar's max to the
                // player's duration.
                if (fromUser) {
                    AppPlayer player = VideoDragDropFragment.this.player;
                    long position = progress;
                    player.seekTo(position, player.isPlaying());
                    TextView txtStartTime = VideoDragDropFragment.this.getBindingDragDro().txtStartTime;
                    txtStartTime.setText(TimeFormatter.format(position));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        Button nextButton = bindingDragDro.btnCountSelectVideo;
        // Clicks reach PlayClickHandler through NavUtils.setOnSingleClickListener.
        NavUtils.setOnSingleClickListener(nextButton, 0L, new PlayClickHandler(this), 1);
    }

    @Override
    public int getStatusBarColor() {
        return ContextCompat.getColor(App.Companion.getContext(), com.telmevel.androidvideoeditor.R.color.bgMainVideosCutter);
    }

    @Override
    public void onItemMoved(int oldPosition, int newPosition) {
        // Keeps the highlight on the item being dragged. For example, with the selection at 2, a
        // move from 2 to 3 makes it 3. With the selection at 3, the same move makes it 2, because
        // the two items swap.
        VideoSelectAdapter adapter = this.adapterDrop;
        int selectedPosition = adapter.selectedPosition;
        if (selectedPosition == oldPosition) {
            adapter.selectedPosition = newPosition;
        } else if (selectedPosition == newPosition) {
            adapter.selectedPosition = oldPosition;
        }
        // The two entries are swapped rather than removed and reinserted, so only these two
        // positions change.
        MusicFile item = listVideoSelect.get(oldPosition);
        listVideoSelect.set(oldPosition, listVideoSelect.get(newPosition));
        listVideoSelect.set(newPosition, item);
        RecyclerView.Adapter movedAdapter = this.adapterDrop;
        movedAdapter.notifyItemMoved(oldPosition, newPosition);

        //update changes on previous position and new position
        RecyclerView.Adapter oldAdapter = this.adapterDrop;
        // Both rows are rebound with a "PAYLOAD_NAME" payload, which is a partial rebind rather
        // than a full one.
        oldAdapter.notifyItemRangeChanged(oldPosition, 1, "PAYLOAD_NAME");
        RecyclerView.Adapter newAdapter = this.adapterDrop;
        newAdapter.notifyItemRangeChanged(newPosition, 1, "PAYLOAD_NAME");
    }

    @Override
    @SuppressLint("SetTextI18n")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates through data binding. The cast requires the layout's generated binding to be a
        // SelectVideoBindingBase.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, com.telmevel.androidvideoeditor.R.layout.fragment_vc_drag_drop_video,
                container, false);
        (this.bindingDragDro = (SelectVideoBindingBase) binding).setHandler(new ViewHandler());

        // Obtain the activity-scoped ViewModelApp
        FragmentActivity activity = requireActivity();
        Class<ViewModelApp> modelClass = ViewModelApp.class;
        // The key is the default-key prefix plus the class name, so every user of this activity's
        // store with that key gets the same ViewModelApp.
        // Reuse a stored instance of the right class; otherwise create one with the factory and
        // store it under the key.
        ViewModel viewModel = new ViewModelProvider(activity).get(modelClass);
        viewModelApp = (ViewModelApp) viewModel;

        // Attach the drag-and-drop touch helper to the list
        DragTouchCallback callback = new DragTouchCallback(this);
        // DragTouchCallback forwards each move to onItemMoved on this fragment.
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        RecyclerView recyclerView = bindingDragDro.recyclerViewDrag;
        // When the helper is on a different list, it is detached there first: touch and attach
        // listeners removed, recovery animations ended, the velocity tracker recycled and the
        // gesture listener cleared.
        // Swipe escape velocities and touch slop come from the new list's resources and
        // context, so they follow its display density.
        touchHelper.attachToRecyclerView(recyclerView);
        ViewDataBinding dataBinding = this.bindingDragDro;
        return dataBinding.getRoot();
    }

    /**
     * The playing state must be read before pausing. Otherwise it would always record false, and
     * resumeIfWasPlaying would never restart playback.
     */
    public final void syncPlaybackState() {
        wasPlaying = player.isPlaying();
        player.pause();
        long currentPosition = player.currentPosition;
    }

    /**
     * Each call replaces the player's source and listener, so choosing another item restarts the
     * preview on that file.
     */
    public final void preparePlayer(String file) {
        player.setSource(file);
        player.setRepeatMode(2);
        player.listener = new AppPlayer.PlayerListener() {
            @Override
            public void onReady() {
                VideoDragDropFragment fragment = VideoDragDropFragment.this;
                long duration = fragment.player.duration;
                SeekBar seekBarSelect = fragment.getBindingDragDro().seekBarSelect;
                // The bar's range becomes the clip duration, which matches the positions
                // onProgress reports.
                seekBarSelect.setMax((int) duration);
                TextView txtEndTime = VideoDragDropFragment.this.getBindingDragDro().txtEndTime;
                txtEndTime.setText(TimeFormatter.format(duration));
                // The preview starts on its own once ready and takes audio focus through
                // onPlaybackStarted.
                VideoDragDropFragment.this.player.play();
                VideoDragDropFragment.this.onPlaybackStarted();
                //init the progress bar/duration of the fragment
            }

            @Override
            public void onStarted() {}

            @Override
            public void onPaused() {}

            @Override
            public void onProgress(long position) {
                SeekBar seekBarSelect = VideoDragDropFragment.this.getBindingDragDro().seekBarSelect;
                seekBarSelect.setProgress((int) position);
                TextView txtStartTime = VideoDragDropFragment.this.getBindingDragDro().txtStartTime;
                txtStartTime.setText(TimeFormatter.format(position));
            }

            @Override
            public void onCompleted() {}
        };

        player.state.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                AppPlayer.PlayerState state = (AppPlayer.PlayerState) o;
                if (state != null) {
                    int ordinal = state.ordinal();
                    AppCompatImageView imageView;
                    int icon;
                    // Ordinal 1 shows the pause icon, ordinals 2 and 3 the play icon
                    if (ordinal != 1) {
                        // Any other ordinal leaves the icon as it is.
                        if (ordinal != 2 && ordinal != 3) {
                            return;
                        }
                        imageView = VideoDragDropFragment.this.getBindingDragDro().imgClickNext;
                        icon = com.telmevel.androidvideoeditor.R.drawable.vc_ic_play_video;
                    } else {
                        imageView = VideoDragDropFragment.this.getBindingDragDro().imgClickNext;
                        icon = com.telmevel.androidvideoeditor.R.drawable.vc_ic_pause_video;
                    }
                    imageView.setImageResource(icon);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void initData() {}

    @Override
    public boolean isLightStatusBar() {
        return false;
    }

    /**
     * Ringing, and off-hook while playing, pause and record playback; off-hook otherwise keeps what
     * the ring recorded. Idle resumes only if playback was running before. Other states are
     * ignored.
     */
    @Override
    public void onPhoneCallState(int newState) {
        if (newState != TelephonyManager.CALL_STATE_IDLE) {
            if (newState == TelephonyManager.CALL_STATE_RINGING || (newState == TelephonyManager.CALL_STATE_OFFHOOK && player.isPlaying())) {
                pause();
                syncPlaybackState();
            }
            return;
        }
        resumeIfWasPlaying();
    }

    @Override
    public void onAudioFocusLost() {
        // Records and pauses without touching audio focus. onAudioFocusGained restarts playback
        // only if it was running at that moment.
        syncPlaybackState();
    }

    @Override
    public void onAudioFocusGained() {
        resumeIfWasPlaying();
    }

    @Override
    public int getLayoutId() {
        return com.telmevel.androidvideoeditor.R.layout.fragment_vc_drag_drop_video;
    }

    @Override
    public void onBackClick() {
        getParentFragmentManager().popBackStack();
    }

    @Override
    public void onDestroy() {
        player.release();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The player renders into this view's playerView, so it is released when the view goes.
        player.release();
        super.onDestroyView();
    }

    public final SelectVideoBindingBase getBindingDragDro() {
        return bindingDragDro;
    }

    public final void resumeIfWasPlaying() {
        // For example, if the user paused and then left the screen, wasPlaying is false and coming
        // back keeps the preview paused.
        if (wasPlaying) {
            player.play();
            onPlaybackStarted();
        }
    }

    @Override
    public void onPath(String path) {
        // A path reported through PathCallback switches the preview to that file.
        preparePlayer(path);
    }

    @Override
    public void removeItem(int position) {
        // Only the count and the button change here. When the count reaches zero, as when the only
        // remaining video is removed, the screen pops back.
        selectedCount--;
        Button btnCountSelectVideo = bindingDragDro.btnCountSelectVideo;
        btnCountSelectVideo.setText("Next (" + selectedCount + ")");

        if (selectedCount == 0) {
            getParentFragmentManager().popBackStack();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records the playback state before leaving so that onResume can restore it.
        syncPlaybackState();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeIfWasPlaying();
    }

    /**
     * A ringing call: gives the audio focus back before syncPlaybackState pauses.
     */
    public final void pause() {
        abandonAudioFocus();
    }

    /**
     * Playback has started: takes the audio focus.
     */
    public final void onPlaybackStarted() {
        requestAudioFocus();
    }

    /**
     * Given to the binding as its handler; it only exposes this fragment.
     */
    public final class ViewHandler {
        public final VideoDragDropFragment fragment = VideoDragDropFragment.this;
    }
}
