/*
 * Lists the user's saved videos and mp3s, plays one mp3 at a time in place through a single
 * AppPlayer, and offers share, delete and rename actions. onViewBound launches StudioViewModel
 * coroutines whose results reach the screen through LiveData observers, and it hands the view
 * model weak references to three listener fields that route taps back here. Selection mode flips
 * each item's selectionState and fills the view model's selectedFiles; handleBack and the delete
 * dialog's onSelect clear both. Pause, audio focus and call-state callbacks stop playback, and the
 * playing flag recorded in stopPlayback decides whether resumeSelection restarts it.
 */
package com.telmevel.androidvideoeditor.main_ui.my_studio;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telmevel.androidvideoeditor.App;
import com.telmevel.androidvideoeditor.MainActivity;
import com.telmevel.androidvideoeditor.utils.ImageClickAnimView;
import com.telmevel.androidvideoeditor.utils.TextViewClickAnimView;
import com.telmevel.androidvideoeditor.utils.player.adv.AppPlayer;

import app.base.BindingFragment;
import app.base.ViewIds;
import app.ui.binding.StoreMusicBaseBinding;
import app.media.Mp3Item;
import app.media.VideoItem;
import app.util.MediaType;
import app.recycler.adapter.SelectableAdapter;
import app.ui.dialog.DeleteDialog;
import app.ui.dialog.ItemDialogCallback;
import app.ui.dialog.RenameDialog;
import app.alrolio.MediaMenuListener;
import app.alrolio.MediaRenameListener;
import app.alrolio.Mp3ListObserver;
import app.alrolio.AlroLioClickHandler;
import app.alrolio.PlaybackStateObserver;
import app.alrolio.PlayerListener;
import app.alrolio.SeekBarListener;
import app.alrolio.StudioListObserver;
import app.alrolio.VideoListObserver;
import app.studio.viewmodel.GetStudioMediaErrorHandler;
import app.studio.viewmodel.GetStudioMp3sErrorHandler;
import app.studio.viewmodel.GetStudioVideosCoroutine;
import app.studio.viewmodel.GetStudioVideosErrorHandler;
import app.studio.viewmodel.LoadStudioMediaCoroutine;
import app.studio.viewmodel.LoadStudioMp3sCoroutine;
import app.studio.viewmodel.StudioViewModel;
import app.preview.model.ItemShare;
import app.util.NavUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import unnamed.ActionClickListener;
import unnamed.AlroLioClickListener;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.ObservableBoolean;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.internal.Reflection;

public final class AlroLioFragment extends BindingFragment<StoreMusicBaseBinding, MainActivity> {
    /**
     * Passed to every DeleteDialog built in showItemDialog. Only onSelect does any work; accept,
     * cancel and reset are no-ops.
     */
    public final ItemDialogCallback selectionListener = new ItemDialogCallback() {
        @Override
        public void onAccept() {
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onReset() {
        }

        @Override
        public void onSelect(MediaType mediaType) {
            // The playing marker, the player and the selection are all reset before reloading, so
            // no row keeps pointing at a file the reload may have removed.
            RecyclerView recyclerView = (RecyclerView) AlroLioFragment.this.findViewCached(ViewIds.rcvMp3);
            SelectableAdapter adapter = (SelectableAdapter) recyclerView.getAdapter();
            if (adapter != null) {
                adapter.playingPosition.setValue(-1);
            }
            AlroLioFragment.this.player.release();
            AlroLioFragment.this.getViewModel3().selectedFiles.clear();
            // Ordinal 0 reloads studio media and ordinal 2 reloads mp3s. Every other ordinal, 1
            // included, reloads videos.
            int ordinal = mediaType.ordinal();
            if (ordinal == 0) {
                StudioViewModel viewModel = AlroLioFragment.this.getViewModel3();
                viewModel.launch(new LoadStudioMediaCoroutine(viewModel, null), new GetStudioMediaErrorHandler(viewModel, null));
            } else if (ordinal == 2) {
                StudioViewModel viewModel = AlroLioFragment.this.getViewModel3();
                viewModel.launch(new LoadStudioMp3sCoroutine(viewModel, null), new GetStudioMp3sErrorHandler(viewModel, null));
            } else {
                StudioViewModel viewModel = AlroLioFragment.this.getViewModel3();
                viewModel.launch(new GetStudioVideosCoroutine(viewModel, null), new GetStudioVideosErrorHandler(viewModel, null));
            }
            // isEmpty is re-sent even if its value is unchanged, so StudioListObserver re-checks
            // the empty state after the reload.
            AlroLioFragment.this.getViewModel3().isSelectionMode.setValue(Boolean.FALSE);
            NavUtils.notifyObserversChanged(AlroLioFragment.this.getViewModel3().isEmpty);
        }
    };
    /**
     * The view model reaches this only through a WeakReference, so this field is what keeps the
     * listener alive.
     */
    public final StudioViewModel.VideoItemListener videoListener = new StudioViewModel.VideoItemListener() {
        @Override
        public void onVideoClick(VideoItem myVideo) {
            // Boolean.FALSE.equals is false for a null mode as well as for TRUE. A tap therefore
            // navigates only when selection mode is explicitly off.
            if (Boolean.FALSE.equals(AlroLioFragment.access$getViewModel$p(AlroLioFragment.this).isSelectionMode.getValue())) {
                Pair[] pairs = new Pair[1];
                String path = myVideo.path;
                pairs[0] = new Pair<>("KEY_PREVIEW_VIDEO_STUDIO", path);
                Bundle bundle = NavUtils.bundleOf(pairs);
                NavUtils.findNavController(AlroLioFragment.this)
                        .navigate(com.telmevel.androidvideoeditor.R.id.action_alroLioFragment_to_alroLioPreviewVideoFragment,
                                bundle);
            }
        }

        @Override
        public void onSelectionChanged() {
        }
    };
    /**
     * Registered as the view model's itemListener. Its tap opens the per-file options menu, and
     * its long press toggles playback.
     */
    public final StudioViewModel.Mp3ItemListener mp3Listener = new StudioViewModel.Mp3ItemListener() {
        @Override
        public void onMp3Click(View v, Mp3Item myMp3) {
            // Playback stops before the menu opens, and any menu still showing is dismissed, so at
            // most one popup is held in menuPopup.
            AlroLioFragment.access$stopPlayback(AlroLioFragment.this);
            AlroLioFragment fragment = AlroLioFragment.this;
            PopupMenu popup = null;
            ContextThemeWrapper themedContext = new ContextThemeWrapper(fragment.getContext(), com.telmevel.androidvideoeditor.R.style.PopupMenu);
            PopupMenu previousPopup = fragment.menuPopup;
            if (previousPopup != null) {
                previousPopup.dismiss();
            }
            // Without a context no popup is created and menuPopup becomes null. The null checks
            // below then skip inflating, listening and showing.
            if (fragment.getContext() != null) {
                popup = new PopupMenu(themedContext, v, 8388613, 0, com.telmevel.androidvideoeditor.R.style.PopupMenu);
            }
            fragment.menuPopup = popup;
            if (popup != null) {
                popup.inflate(com.telmevel.androidvideoeditor.R.menu.menu_option);
            }
            PopupMenu currentPopup = fragment.menuPopup;
            // Make the popup menu show its item icons
            try {
                // If currentPopup is null, or no field named mPopup exposes setForceShowIcon, the
                // Throwable is printed and ignored. The menu then still shows, only without forced
                // icons.
                for (Field field : currentPopup.getClass().getDeclaredFields()) {
                    if ("mPopup".equals(field.getName())) {
                        field.setAccessible(true);
                        Object helper = field.get(currentPopup);
                        Class.forName(helper.getClass().getName()).getMethod("setForceShowIcon", boolean.class)
                                .invoke(helper, Boolean.TRUE);
                        break;
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            String path = myMp3.path;
            PopupMenu listenedPopup = fragment.menuPopup;
            if (listenedPopup != null) {
                // The listener captures this mp3's path, so each menu item acts on the file that
                // was tapped.
                listenedPopup.setOnMenuItemClickListener(new MediaMenuListener(fragment, path));
            }
            PopupMenu shownPopup = fragment.menuPopup;
            if (shownPopup != null) {
                shownPopup.show();
            }
        }

        @Override
        public void onMp3LongClick(Mp3Item myMp3, int position) {
            // While audio plays, a long press only stops it. Otherwise selectItem replays the
            // player's current source and marks this row.
            if (AlroLioFragment.this.player.isPlaying()) {
                AlroLioFragment.this.stopPlayback();
            } else {
                AlroLioFragment.this.selectItem(position);
            }
        }
    };
    /**
     * Registered as the view model's mp3Listener. It handles a plain tap, which either toggles
     * selection or switches the track.
     */
    public final StudioViewModel.Mp3ListListener mp3ClickListener = new StudioViewModel.Mp3ListListener() {
        @Override
        public void onMp3Selected(Mp3Item myMp3, int position) {
            boolean selecting = Boolean.TRUE.equals(AlroLioFragment.access$getViewModel$p(AlroLioFragment.this).isSelectionMode.getValue());
            Integer playingPosition = null;
            if (selecting) {
                // In selection mode the tap flips the row's selectionState and mirrors the new
                // state in selectedFiles. Removal uses a fresh ItemShare built from the same path.
                ObservableBoolean selectionState = myMp3.selectionState;
                selectionState.set(!selectionState.get());
                if (myMp3.selectionState.get()) {
                    StudioViewModel viewModel = AlroLioFragment.this.getViewModel3();
                    String path = myMp3.path;
                    viewModel.selectedFiles.add(new ItemShare(path));
                } else {
                    StudioViewModel viewModel = AlroLioFragment.this.getViewModel3();
                    String path = myMp3.path;
                    viewModel.selectedFiles.remove(new ItemShare(path));
                }
            } else {
                // The old playing position is read before the tapped row is written over it.
                // Example: if row 3 is playing, tapping 3 again leaves the track untouched, while
                // tapping 5 loads the new file from position 0.
                RecyclerView recyclerView = (RecyclerView) AlroLioFragment.this.findViewCached(ViewIds.rcvMp3);
                SelectableAdapter adapter = (SelectableAdapter) recyclerView.getAdapter();
                if (adapter != null) {
                    playingPosition = adapter.getPlayingPosition();
                }
                RecyclerView recyclerView1 = (RecyclerView) AlroLioFragment.this.findViewCached(ViewIds.rcvMp3);
                SelectableAdapter adapter1 = (SelectableAdapter) recyclerView1.getAdapter();
                if (adapter1 != null) {
                    adapter1.playingPosition.setValue(position);
                }
                if (playingPosition == null || playingPosition.intValue() != position) {
                    AlroLioFragment fragment = AlroLioFragment.this;
                    String path = myMp3.path;
                    fragment.player.playerListener = new PlayerListener(fragment);
                    fragment.player.setSource(path);
                    // LiveData keeps every observer it is given, so the old one is removed first.
                    // Otherwise each track change would stack one more PlaybackStateObserver on
                    // the view lifecycle.
                    fragment.player.playbackState.removeObservers(fragment.getViewLifecycleOwner());
                    fragment.player.playbackState.observe(fragment.getViewLifecycleOwner(), new PlaybackStateObserver<>(fragment));
                    fragment.player.seekTo(0);
                    RecyclerView recyclerView2 = ((StoreMusicBaseBinding) fragment.getBinding()).rcvMp3;
                    SelectableAdapter adapter2 = (SelectableAdapter) recyclerView2.getAdapter();
                    if (adapter2 != null) {
                        // A new SeekBarListener is attached, and notifyDataSetChanged rebinds
                        // every row so the seek bar follows the new track.
                        adapter2.extraBinder = new SeekBarListener(fragment);
                        adapter2.notifyDataSetChanged();
                    }
                    AlroLioFragment.this.selectedPosition = position;
                }
            }
        }

        @Override
        public void onMp3SelectionChanged() {
        }
    };
    /**
     * The store supplier resolves to this fragment itself, so the StudioViewModel is scoped to
     * this fragment and built by the factory from ViewModelFactoryHolder.
     */
    public final Lazy viewModel3 = NavUtils.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(StudioViewModel.class), new ViewModelStoreSupplier(new FragmentSupplier(this)), ViewModelFactoryHolder.INSTANCE);
    /**
     * Keeps the open popup so the next tap can dismiss it before showing another.
     */
    public PopupMenu menuPopup;
    /**
     * Hold the most recently requested dialogs. They are overwritten with null when the fragment
     * had no context.
     */
    public DeleteDialog itemDialog;
    public RenameDialog renameDialog;
    /**
     * Row of the last track loaded by a tap. -1 means none.
     */
    public int selectedPosition = -1;
    /**
     * One player serves every row. It is released in onDestroy and in the delete dialog's
     * onSelect.
     */
    public AppPlayer player = new AppPlayer();
    /**
     * Whether audio was playing at the last stopPlayback. resumeSelection restarts playback only
     * when this is true.
     */
    public boolean playing;
    /**
     * Maps view ids to views found under the current root. It is created on first use and emptied
     * when the view is destroyed.
     */
    public HashMap viewCache;

    public final void stopPlayback() {
        // isPlaying is captured before stop, because afterwards it would always report false and
        // nothing could resume.
        this.playing = this.player.isPlaying();
        this.player.stop();
        RecyclerView recyclerView = (RecyclerView) this.findViewCached(ViewIds.rcvMp3);
        SelectableAdapter adapter = (SelectableAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.setSelectedPosition(-1);
        }
    }

    /**
     * While in selection mode, back leaves that mode instead of leaving the screen. It clears
     * every video and mp3 flag and empties selectedFiles.
     */
    public final void handleBack() {
        if (Boolean.TRUE.equals(this.getViewModel3().isSelectionMode.getValue())) {
            this.getViewModel3().isSelectionMode.setValue(Boolean.FALSE);
            Iterator<VideoItem> videoIterator = this.getViewModel3().videos.iterator();

            while (videoIterator.hasNext()) {
                ObservableBoolean selectionState = videoIterator.next().selectionState;
                if (selectionState.get()) {
                    selectionState.set(false);
                }
            }

            Iterator<Mp3Item> mp3Iterator = this.getViewModel3().mp3s.iterator();

            while (mp3Iterator.hasNext()) {
                ObservableBoolean selectionState = mp3Iterator.next().selectionState;
                if (selectionState.get()) {
                    selectionState.set(false);
                }
            }

            this.getViewModel3().selectedFiles.clear();
        } else {
            NavController controller = NavHostFragment.findNavController(this);
            controller.navigateUp();
        }
    }

    /**
     * Playback restarts only when the adapter still reports a playing row and audio was playing at
     * the last stop. Example: playing row 2 when paused gives playing true and position 2, so
     * selectItem(2) runs. A missing adapter yields -1, and nothing happens.
     */
    public final void resumeSelection() {
        RecyclerView recyclerView = ((StoreMusicBaseBinding) this.getBinding()).rcvMp3;
        SelectableAdapter adapter = (SelectableAdapter) recyclerView.getAdapter();
        int position;
        if (adapter != null) {
            position = adapter.getPlayingPosition();
        } else {
            position = -1;
        }

        if (position != -1 && this.playing) {
            this.selectItem(position);
        }
    }

    public final StudioViewModel getViewModel3() {
        return (StudioViewModel) this.viewModel3.getValue();
    }

    /**
     * VIDEO gets the video text and icon, and every other type gets the mp3 ones. rlEmpty is shown
     * only for an empty list.
     */
    public static final void updateEmptyState(AlroLioFragment fragment, List list, MediaType type) {
        if (list.isEmpty()) {
            String label;
            int iconRes;
            if (type == MediaType.VIDEO) {
                label = fragment.getString(com.telmevel.androidvideoeditor.R.string.you_have_0_video_now);
                iconRes = com.telmevel.androidvideoeditor.R.drawable.ic_empty_video;
            } else {
                label = fragment.getString(com.telmevel.androidvideoeditor.R.string.you_have_0_mp3_now);
                iconRes = com.telmevel.androidvideoeditor.R.drawable.ic_empty_music;
            }

            fragment.setTypeLabel(label, iconRes);

            RelativeLayout layout = (RelativeLayout) fragment.findViewCached(ViewIds.rlEmpty);
            if (layout != null) {
                layout.setVisibility(View.VISIBLE);
            }
        } else {
            RelativeLayout layout = (RelativeLayout) fragment.findViewCached(ViewIds.rlEmpty);
            if (layout != null) {
                layout.setVisibility(View.GONE);
            }
        }
    }

    public static final void shareMedia(AlroLioFragment fragment, List list, MediaType type) {
        MediaType imageType = MediaType.IMAGE;
        int size = list.size();
        String imageMime = "image/*";
        if (size == 1) {
            // A single file uses the fragment's context and is silently skipped when the fragment
            // is detached.
            Context context = fragment.getContext();
            if (context != null) {
                String path = ((File) list.get(0)).getAbsolutePath();
                Uri uri = FileProvider.getUriForFile(context, "com.telmevel.androidvideoeditor.provider", new File(path));
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                Intent intent = new Intent();
                intent.setType(type == imageType ? imageMime : (type == MediaType.VIDEO ? "video/*" : "audio/*"));
                intent.putExtra("android.intent.extra.SUBJECT", "Media");
                intent.putExtra("android.intent.extra.STREAM", uri);
                intent.putExtra("android.intent.extra.TEXT", "Enjoy it");
                intent.setAction("android.intent.action.SEND");
                intent.addFlags(1);
                context.startActivity(Intent.createChooser(intent, "Sharing").addFlags(268435456));
            }
        } else {
            // Lists of any other size, empty ones included, go out as one SEND_MULTIPLE built on
            // the application context.
            Context context = App.Companion.getContext();
            ArrayList<Uri> uris = new ArrayList<>();

            for (File file : (List<File>) list) {
                Uri uri = FileProvider.getUriForFile(context, "com.telmevel.androidvideoeditor.provider", file);
                uris.add(uri);
            }

            Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
            intent.setType(type == imageType ? imageMime : (type == MediaType.VIDEO ? "video/*" : "audio/*"));
            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
            intent.addFlags(1);
            context.startActivity(Intent.createChooser(intent, "Sharing media file").addFlags(268435456));
        }
    }

    public static final void showItemDialog(AlroLioFragment fragment, String path, MediaType type) {
        // Playback stops before the dialog opens. The field is assigned even when null, so it
        // never keeps a dialog from an earlier call.
        fragment.stopPlayback();
        Context context = fragment.getContext();
        DeleteDialog dialog = null;
        if (context != null) {
            dialog = new DeleteDialog(context, path, null, type);
            dialog.listener = fragment.selectionListener;
        }

        fragment.itemDialog = dialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Unlike showItemDialog, this leaves playback running. The MediaRenameListener is given the
     * path of the file being renamed.
     */
    public static final void showRenameDialog(AlroLioFragment fragment, String path) {
        RenameDialog dialog = null;
        Context context = fragment.getContext();
        if (context != null) {
            dialog = new RenameDialog(context, path);
            MediaRenameListener listener = new MediaRenameListener(fragment, path);
            dialog.listener2 = listener;
        }

        fragment.renameDialog = dialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public int getLayoutId() {
        return com.telmevel.androidvideoeditor.R.layout.fragment_my_studio2;
    }

    @Override
    public int getStatusBarColor() {
        return -1;
    }

    @Override
    public boolean isDataBound() {
        return false;
    }

    @Override
    public boolean isLightStatusBar() {
        return true;
    }

    /**
     * Gaining focus resumes only what stopPlayback recorded as playing. Losing focus stops
     * playback and records that state.
     */
    @Override
    public void onAudioFocusGained() {
        this.resumeSelection();
    }

    @Override
    public void onAudioFocusLost() {
        this.stopPlayback();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View createView(LayoutInflater inflater, int res, ViewGroup parent) {
        return null;
    }

    /**
     * Stopping here sets playing, so the resumeSelection in onResume restarts only a track that
     * was playing when paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        this.stopPlayback();
    }

    @Override
    public void onDestroy() {
        // The player is released before the base class tears down.
        this.player.release();
        super.onDestroy();
    }

    @Override
    public void onPhoneCallState(int state) {
        // Ringing gives up audio focus and stops; idle tries to resume; off-hook stops anything
        // still playing; any other value does nothing.
        if (state == TelephonyManager.CALL_STATE_IDLE) {
            this.resumeSelection();
        } else if (state != TelephonyManager.CALL_STATE_RINGING) {
            // Off-hook stops only audio that is still playing, so a playing flag recorded while
            // ringing survives. Example: ringing during playback sets playing to true, off-hook
            // finds nothing playing, and idle then resumes the track.
            if (state == TelephonyManager.CALL_STATE_OFFHOOK && this.player.isPlaying()) {
                this.stopPlayback();
            }
        } else {
            this.abandonAudioFocus();
            this.stopPlayback();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.resumeSelection();
    }

    @Override
    public void onSetup() {
        // Runs handleBack, so the result depends on isSelectionMode at this moment.
        this.handleBack();
    }

    @Override
    public void onViewBound() {
        StudioViewModel viewModel = this.getViewModel3();
        // Videos and mp3s are both requested at bind time, so both lists fill without a tab
        // switch.
        viewModel.launch(new GetStudioVideosCoroutine(viewModel, null), new GetStudioVideosErrorHandler(viewModel, null));
        // then the mp3s, which nothing else loads before a rename or delete
        viewModel.launch(new LoadStudioMp3sCoroutine(viewModel, null), new GetStudioMp3sErrorHandler(viewModel, null));

        ImageClickAnimView backView = (ImageClickAnimView) this.findViewCached(ViewIds.imgBack);
        // The single-click wrappers take distinct integer codes for one listener class. The two
        // text tabs use plain click listeners instead.
        NavUtils.setOnSingleClickListener(backView, 0L, new ActionClickListener(0, this), 1);
        LinearLayout shareButton = (LinearLayout) this.findViewCached(ViewIds.btnShare);
        NavUtils.setOnSingleClickListener(shareButton, 0L, new AlroLioClickHandler(this), 1);
        LinearLayout deleteButton = (LinearLayout) this.findViewCached(ViewIds.btnDelete);
        NavUtils.setOnSingleClickListener(deleteButton, 0L, new ActionClickListener(1, this), 1);

        ((TextViewClickAnimView) this.findViewCached(ViewIds.txtMyVideo)).setOnClickListener(new AlroLioClickListener(0, this));
        ((TextViewClickAnimView) this.findViewCached(ViewIds.txtMp3)).setOnClickListener(new AlroLioClickListener(1, this));
        ImageClickAnimView selectBackView = (ImageClickAnimView) this.findViewCached(ViewIds.selectBack);
        NavUtils.setOnSingleClickListener(selectBackView, 0L, new ActionClickListener(2, this), 1);
        // The observers are tied to the view lifecycle, so they detach when the view is destroyed
        // even though the view model lives on.
        this.getViewModel3().videoList.observe(this.getViewLifecycleOwner(), new VideoListObserver<>(this));
        this.getViewModel3().mp3List.observe(this.getViewLifecycleOwner(), new Mp3ListObserver<>(this));
        this.getViewModel3().isEmpty.observe(this.getViewLifecycleOwner(), new StudioListObserver<>(this));

        // The view model keeps only weak references, and the final listener fields hold the strong
        // ones for the fragment's lifetime.
        this.getViewModel3().videoListener = new WeakReference<>(this.videoListener);
        this.getViewModel3().mp3Listener = new WeakReference<>(this.mp3ClickListener);
        this.getViewModel3().itemListener = new WeakReference<>(this.mp3Listener);
        // isEmpty is re-sent so the empty-state observer runs once with the current value.
        NavUtils.notifyObserversChanged(this.getViewModel3().isEmpty);
        ((StoreMusicBaseBinding) this.getBinding()).setPlaylist(this.getViewModel3());
    }

    /**
     * The id is boxed to an Integer key. A lookup that found nothing is stored as null, so it is
     * tried again on the next call. Before the view exists, the method returns null and caches
     * nothing.
     */
    public View findViewCached(int res) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(res);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(res);
            this.viewCache.put(res, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.onViewDestroyed();
    }

    @Override
    public void onViewDestroyed() {
        // Clearing the map drops views from the old hierarchy, so a recreated view is looked up
        // again instead of returning stale ones.
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    public final void selectItem(int position) {
        // The player still holds the row (the only one with a play button, or the playing one), so
        // it plays it again and the adapter marks it.
        this.player.play();
        RecyclerView recyclerView = (RecyclerView) this.findViewCached(ViewIds.rcvMp3);
        SelectableAdapter adapter = (SelectableAdapter) recyclerView.getAdapter();
        // This sets the adapter's selectedPosition, which stopPlayback resets to -1.
        if (adapter != null) {
            adapter.selectedPosition.setValue(position);
        }
    }

    /**
     * Static bridges let the helper listener and observer classes reach the binding, the view
     * model, handleBack and stopPlayback.
     */
    public static final StoreMusicBaseBinding access$getBinding$p(AlroLioFragment $this) {
        return (StoreMusicBaseBinding) $this.getBinding();
    }

    public static final StudioViewModel access$getViewModel$p(AlroLioFragment $this) {
        return $this.getViewModel3();
    }

    // The names the helper classes call these bridges by
    public static final StoreMusicBaseBinding getBindingOf(AlroLioFragment $this) {
        return access$getBinding$p($this);
    }

    public static final StudioViewModel getViewModelOf(AlroLioFragment $this) {
        return $this.getViewModel3();
    }

    public static final StudioViewModel getViewModel(AlroLioFragment $this) {
        return $this.getViewModel3();
    }

    public static final void access$handleBack(AlroLioFragment $this) {
        $this.handleBack();
    }

    public static final void access$stopPlayback(AlroLioFragment $this) {
        $this.stopPlayback();
    }

    /**
     * Each view is updated only if found, so a missing view is skipped rather than failing.
     */
    public final void setTypeLabel(String label, int iconRes) {
        TextView textView = (TextView) this.findViewCached(ViewIds.txtType);
        if (textView != null) {
            textView.setText(label);
        }

        ImageView imageView = (ImageView) this.findViewCached(ViewIds.imgType);
        if (imageView != null) {
            imageView.setImageResource(iconRes);
        }
    }
}
