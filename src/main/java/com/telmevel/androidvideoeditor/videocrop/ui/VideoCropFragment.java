/*
 * Screen that previews one video in a CropVideoView, lets the user set a crop box by preset aspect
 * ratio, exact size or dragging, and saves through two ffmpeg runs. onViewBound reads the path
 * from a view model, builds the six-entry preset adapter, prepares a PlayerController, reads
 * width, height, rotation and duration with MediaMetadataRetriever, and wires buttons and seek
 * bar; failures there send the user back. encodeVideo transcodes the input to a temporary
 * H.264/AAC file, EncodeCompleteAction hands that file and cropRect to cropVideo, and the cropped
 * output is media-scanned before NavigateToPreviewAction runs. Both jobs set the static
 * VideoEditor.running flag and use a progress dialog whose cancel goes through
 * CancelEncodingCallback. Pause and resume pair through wasPlaying, and hasEdited decides whether
 * leaving asks for confirmation.
 */
package com.telmevel.androidvideoeditor.videocrop.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telmevel.androidvideoeditor.App;
import com.telmevel.androidvideoeditor.MainActivity;
import com.telmevel.androidvideoeditor.R;
import com.telmevel.androidvideoeditor.utils.ImageClickAnimView;
import com.telmevel.androidvideoeditor.videocrop.view.CropVideoView;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Util;

import app.base.BindingFragment;
import app.base.ViewIds;
import app.ui.binding.VideoCropBinding;
import app.crop.ui2.CropAdapter;
import app.crop.model.ItemCrop;
import app.player.PlayerController;
import app.crop.ui.CropButtonClick;
import app.crop.ui.CropSeekListener;
import app.crop.ui.NavigateToPreviewAction;
import app.crop.ui.OuterHolder;
import app.crop.size.CropSizeDialog;
import app.share.viewmodel.CropStateViewModel;
import app.io.Callback;
import app.io.CommandProgressCallback;
import app.io.FfmpegTask;
import app.io.ForwardingOutput;
import app.io.ForwardingSink;
import app.io.VideoEditor;
import app.ui.dialog.DialogCallback;
import app.ui.dialog.LoadingDialog;
import app.ui.dialog.TitleDialog;
import app.util.FileUtils;
import app.util.MediaType;
import app.util.MediaScanListener;
import app.util.TimeFormatter;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import shared.kotlin.util.ext.NavUtils;
import unnamed.CropPlayClickListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public final class VideoCropFragment extends BindingFragment<VideoCropBinding, MainActivity>  {

    /**
     * Built in onViewBound; customSizeListener uses it to move the selection back to
     * aspectRatioIndex.
     */
    public CropAdapter cropAdapter;
    /**
     * Last dialog opened for the "WxH" entry, or null when the fragment had no context at that
     * moment.
     */
    public CropSizeDialog sizeDialog;
    public TitleDialog exitDialog;
    /**
     * Written by showProgressDialog each time it runs; cropVideo's onPrepare reuses it if present,
     * and the callbacks and WaitingMessageAction dismiss or update whatever it holds then.
     */
    public LoadingDialog progressDialog;

    /**
     * Refreshed from the "is_rate_country" preference on every onResume.
     */
    public boolean isRateCountry ;

    /**
     * Empty when the view model holds no path; a blank value makes onViewBound navigate up.
     */
    public String videoPath = "";
    /**
     * Display width after the rotation swap in onViewBound, so a 90° portrait clip reports its
     * short side here.
     */
    public int videoWidth ;
    public int videoHeight ;
    public Rect cropRect = new Rect();
    /**
     * Size from the second metadata read, already rotated for display; stays 0x0 if that read
     * fails with IllegalArgumentException.
     */
    public Size videoSize = new Size(0, 0);
    /**
     * Upper bounds handed to CropSizeDialog when the "WxH" entry is chosen.
     */
    public Size maxSize = new Size(0, 0);
    /**
     * -1 until onViewBound runs, then milliseconds, or 0 when the duration could not be read.
     */
    public long videoDuration = -1L;

    /**
     * Adapter position of the last preset applied; 1 is the 1:1 entry, which makes both size
     * labels show the width as the height. "WxH" never changes it, so cancelling that dialog can
     * restore the previous preset.
     */
    public int aspectRatioIndex;

    /**
     * Set only by pausePlayback and read only by resumePlayback, so a resume restarts the video
     * only if it was playing when the last pause happened.
     */
    public boolean wasPlaying;

    public PlayerController player ;

    /**
     * Set by every preset except Custom, by "WxH" and by any crop-box drag; showExitDialog uses it
     * to choose between confirming and leaving at once.
     */
    public boolean hasEdited ;

    /**
     * The store comes from this fragment (FragmentProvider wrapped in ViewModelStoreProvider) and
     * the factory from ViewModelFactoryProvider; the value is created on first getCropViewModel
     * call.
     */
    public final Lazy viewModelLazy = NavUtils.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CropStateViewModel.class),
            new ViewModelStoreProvider(new FragmentProvider(this)), ViewModelFactoryProvider.INSTANCE);

    /**
     * Created on first findCachedView call and emptied by onViewDestroyed; maps view id to view.
     */
    public HashMap viewCache;

    public CropAdapter.OnCropSelectedListener aspectRatioListener = new CropAdapter.OnCropSelectedListener() {
        @Override
        public void onCropSelected(String type, int size) {
            // Labels match the ItemCrop titles built in onViewBound. Custom unlocks the ratio
            // without counting as an edit; each fixed ratio records its position, marks an edit
            // and locks the box, e.g. "9:16" at position 2 sets aspectRatioIndex 2 and ratio 9:16.
            // Unknown labels return without touching anything.
            switch (type) {

                case "Custom":
                    aspectRatioIndex = size;
                    ((CropVideoView) findCachedView(ViewIds.cropVideoView)).setFixedAspectRatio(false);
                    break;
                case "1:1":
                    aspectRatioIndex = size;
                    hasEdited = true;
                    ((CropVideoView) findCachedView(ViewIds.cropVideoView)).setFixedAspectRatio(true);
                    ((CropVideoView) findCachedView(ViewIds.cropVideoView)).setAspectRatio(1, 1);
                    break;
                case "9:16":
                    aspectRatioIndex = size;
                    hasEdited = true;
                    ((CropVideoView) findCachedView(ViewIds.cropVideoView)).setFixedAspectRatio(true);
                    ((CropVideoView) findCachedView(ViewIds.cropVideoView)).setAspectRatio(9, 16);
                    break;
                case "16:9":
                    aspectRatioIndex = size;
                    hasEdited = true;
                    ((CropVideoView) findCachedView(ViewIds.cropVideoView)).setFixedAspectRatio(true);
                    ((CropVideoView) findCachedView(ViewIds.cropVideoView)).setAspectRatio(16, 9);
                    break;
                case "2:3":
                    aspectRatioIndex = size;
                    hasEdited = true;
                    ((CropVideoView) findCachedView(ViewIds.cropVideoView)).setFixedAspectRatio(true);
                    ((CropVideoView) findCachedView(ViewIds.cropVideoView)).setAspectRatio(2, 3);
                    break;
                case "3:4":
                    aspectRatioIndex = size;
                    hasEdited = true;
                    ((CropVideoView) findCachedView(ViewIds.cropVideoView)).setFixedAspectRatio(true);
                    ((CropVideoView) findCachedView(ViewIds.cropVideoView)).setAspectRatio(3, 4);
                    break;
                // Opens the size dialog and returns early; the label is updated later by
                // onSizeChosen, not by the call at the end of this switch.
                case "WxH":
                    hasEdited = true;
                    Context context = getContext();
                    CropSizeDialog dialog;
                    if (context != null) {
                        dialog = new CropSizeDialog(context, maxSize.getWidth(), maxSize.getHeight());
                        dialog.listener = customSizeListener;
                    } else {
                        dialog = null;
                    }
                    sizeDialog = dialog;
                    if (dialog != null) {
                        dialog.show();
                        return;
                    }
                    return;
                default:
                    return;
            }
            // Reached only by the ratio cases, after the view has applied the new ratio, so the
            // label shows the resulting box size.
            updateCropSizeText(VideoCropFragment.this);
        }
    };

    public final CropSizeDialog.CropSizeListener customSizeListener = new CropSizeDialog.CropSizeListener() {
        @Override
        public void onCancel2() {
            // Moves the adapter's selection back to the last applied preset, since "WxH" left
            // aspectRatioIndex unchanged.
            CropAdapter adapter = cropAdapter;
            if (adapter != null) {
                adapter.selectItem(aspectRatioIndex);
            }
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onAccept() {
        }

        @Override
        public void onSizeChosen(int width, int height) {
            ((CropVideoView) findCachedView(ViewIds.cropVideoView)).setFixedAspectRatio(true);
            ((CropVideoView) findCachedView(ViewIds.cropVideoView)).setAspectRatio(width, height);
            updateCropSizeText(VideoCropFragment.this);
        }
    };

    public final PlayerController.PlayStateListener playingStateListener = new PlayerController.PlayStateListener() {
        @Override
        public final void onPlayingChanged(boolean isPlaying) {
            // Mirrors the player's playing flag into the view model's loadingState.
            viewModelOf(VideoCropFragment.this).loadingState.setValue(isPlaying);
        }
    };

    public final PlayerController.ProgressListener playbackProgressListener = new PlayerController.ProgressListener() {
        @Override
        public void onScrub(long time, long finished) {
        }

        @Override
        public void onProgress(long currentDuration, long remaining, long totalDuration) {
            TextView txtStartEdit = (TextView) findCachedView(ViewIds.txtStartEdit);
            if (txtStartEdit != null)
                txtStartEdit.setText(TimeFormatter.format(currentDuration));

            SeekBar seekBarEdit = (SeekBar) findCachedView(ViewIds.seekBarEdit);
            if (seekBarEdit != null)
                seekBarEdit.setProgress((int) currentDuration);
        }
    };

    public final CropVideoView.ErrorListener errorListener = new CropVideoView.ErrorListener() {
        @Override
        public void onError() {
            App app = App.Companion.getInstance();
            String message = "Something is wrong with this video!";
            Toast.makeText(app, message, Toast.LENGTH_SHORT).show();

            NavUtils.findNavController(VideoCropFragment.this).navigateUp();
        }
    };

    public final CropVideoView.ResizeListener resizeListener = new CropVideoView.ResizeListener() {
        @Override
        @SuppressLint("SetTextI18n")
        public void onCropMoved(Rect rect) {
            // Any drag counts as an edit. Example: a rect of left 10, top 20, right 310, bottom
            // 260 shows "300x240", or "300x300" while the 1:1 preset is active.
            hasEdited = true;
            int w = rect.right - rect.left;
            int h = rect.bottom - rect.top;
            // position 1 is the 1:1 preset
            if (aspectRatioIndex == 1) h = w;
            TextView tx = (TextView) findCachedView(ViewIds.txtVideoSize);
            if (tx != null) {
                tx.setText(w + "x" + h);
            }
        }

        @Override
        public void onCropReleased(Rect rect) {
        }
    };

    @Override
    public int getStatusBarColor() {
        // -16777216 is opaque black as an ARGB int.
        return -16777216;
    }

    @Override
    public boolean isLightStatusBar() {
        return false;
    }

    @Override
    public void onPhoneCallState(int i) {
        // Ringing and off-hook give up audio focus and pause; off-hook keeps the earlier state
        // when already paused. Idle falls through to resumePlayback, which restarts only if
        // wasPlaying. Any other value is ignored.
        if (i != TelephonyManager.CALL_STATE_IDLE) {
            if (i == TelephonyManager.CALL_STATE_RINGING || i == TelephonyManager.CALL_STATE_OFFHOOK) {
                abandonAudioFocus();
                // Ringing always pauses, which stores wasPlaying; off-hook pauses only if still
                // set to play. So ringing while playing, then off-hook, keeps wasPlaying true and
                // idle restarts playback.
                if (i == TelephonyManager.CALL_STATE_RINGING || (player != null && player.player.getPlayWhenReady())) {
                    pausePlayback();
                }
                return;
            } else if (i != TelephonyManager.CALL_STATE_OFFHOOK) {
                return;
            }
        }
        resumePlayback();
    }

    @Override
    public void onAudioFocusLost() {
        // Pairs with onAudioFocusGained through wasPlaying.
        pausePlayback();
    }

    @Override
    public void onAudioFocusGained() {
        resumePlayback();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_crop;
    }

    @Override
    public boolean isDataBound() {
        return false;
    }

    @Override
    public View createView(LayoutInflater layoutInflater, int i, ViewGroup viewGroup) {
        return null;
    }

    @Override
    public void onSetup() {
        showExitDialog();
    }

    public final CropStateViewModel getCropViewModel() {
        return (CropStateViewModel) viewModelLazy.getValue();
    }

    public final void showExitDialog() {
        // With edits a confirmation dialog opens and only its accept navigates up; with no context
        // neither a dialog nor navigation happens.
        if (hasEdited) {
            Context context = getContext();
            TitleDialog dialog;
            if (context != null) {
                dialog = new TitleDialog(context, "Do you want to exit video editing?", null, null, 12);
                dialog.listener = exitConfirmListener;
            } else {
                dialog = null;
            }
            exitDialog = dialog;
            if (dialog != null) {
                dialog.show();
            }
            return;
        }
        NavController controller = NavHostFragment.findNavController(this);
        controller.navigateUp();
    }

    /**
     * Playing again does not restart the controller's progress polling by itself.
     */
    public final void startProgressUpdates() {
        PlayerController controller = player;
        if (controller != null) {
            controller.updateProgress();
        }
    }

    public final void pausePlayback() {
        // wasPlaying is read before playback is stopped; reversed, it would always record false
        // and resume would never restart.
        PlayerController player2 = player;
        wasPlaying = player2 != null ? player2.player.getPlayWhenReady() : false;
        PlayerController player3 = player;
        if (player3 != null) {
            player3.setPlayWhenReady(false);
        }
    }

    public final void resumePlayback() {
        // Audio focus is requested again because phone calls give it up before pausing.
        if (wasPlaying) {
            PlayerController player2 = player;
            if (player2 != null) {
                player2.setPlayWhenReady(true);
            }
            requestAudioFocus();
        }
    }

    @Override
    public void onResume() {
        // Pairs with onPause, so returning to the screen restarts the video only if it was playing
        // when it left.
        super.onResume();
        resumePlayback();
        NavUtils.getPrefString("Status_Subscription", hostActivity());
        isRateCountry = NavUtils.getPrefBoolean("is_rate_country", hostActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayback();
    }

    @Override
    public void onViewBound() {
        // Any throwable from setup is rethrown unchanged through sneakyThrow, including checked
        // ones.
        try {
            String selectedPath = getAudioViewModel().videoPath.getValue();
            videoPath = selectedPath == null ? "" : selectedPath;
            // adapter elements
            ArrayList<ItemCrop> listModel = new ArrayList<>();
            // List order fixes the adapter positions: 0 Custom, 1 1:1, 2 9:16, 3 16:9, 4 2:3, 5
            // 3:4; aspectRatioIndex and the 1:1 label rule depend on it.
            listModel.add(new ItemCrop(R.drawable.ic_crop_custom, "Custom"));
            listModel.add(new ItemCrop(R.drawable.ic_1_1, "1:1"));
            listModel.add(new ItemCrop(R.drawable.ic_9_16, "9:16"));
            listModel.add(new ItemCrop(R.drawable.ic_16_9, "16:9"));
            listModel.add(new ItemCrop(R.drawable.ic_2_3, "2:3"));
            listModel.add(new ItemCrop(R.drawable.f3_4, "3:4"));
            CropAdapter cropAdapter2 = new CropAdapter();
            cropAdapter2.listener = aspectRatioListener;
            // Position 0, Custom, starts selected, matching the unlocked crop box.
            cropAdapter2.selectItem(0);
            cropAdapter2.items = listModel;
            cropAdapter2.notifyDataSetChanged();
            VideoCropFragment.this.cropAdapter = cropAdapter2;

            //crop adapter rcv
            RecyclerView rcvCrop = (RecyclerView) this.findCachedView(ViewIds.rcvCrop);
            if (rcvCrop != null) {
                rcvCrop.setAdapter(cropAdapter);
            }

            // A blank path, including one that was null in the view model, leaves the screen
            // without creating a player.
            if (!StringsKt.isBlank(this.videoPath)) {
                String videoPath = this.videoPath;
                // The file is exposed through the app's FileProvider authority and played from
                // that URI.
                Uri uri = FileProvider.getUriForFile(App.Companion.getInstance(), "com.telmevel.androidvideoeditor.provider", new File(videoPath));
                getContext();
                this.player = new PlayerController();
                //new view preview video
                CropVideoView cropVideoView = (CropVideoView) findCachedView(ViewIds.cropVideoView);
                PlayerController player2 = this.player;
                cropVideoView.setPlayer(player2 != null ? player2.player : null);

                PlayerController player3 = this.player;
                if (player3 != null) {
                    Context context = getContext();
                    Uri parse = Uri.parse(uri.toString());
                    String userAgent = Util.getUserAgent(context, "ExoPlayer");
                    DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, userAgent, null);
                    DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                    DefaultLoadErrorHandlingPolicy errorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
                    // Progressive source over the local data source; the continue-loading check
                    // runs every 1048576 bytes (1 MiB).
                    ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).setLoadErrorHandlingPolicy(errorHandlingPolicy).setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(MediaItem.fromUri(parse));
                    if (parse != null) {
                        String path = parse.getPath();
                        String absolutePath = new File(path).getAbsolutePath();
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        try {
                            retriever.setDataSource(absolutePath);
                            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                            Intrinsics.checkNotNull(duration);
                            Long.parseLong(duration);
                        } catch (Exception e) {
                        } finally {
                            retriever.release();
                        }
                    }
                    // Both flags reset position and state so playback starts from the beginning;
                    // the controller then listens to its own player.
                    player3.player.prepare(mediaSource, true, true);
                    player3.player.addListener(player3);
                }
                PlayerController player4 = this.player;
                if (player4 != null) {
                    player4.listener = playbackProgressListener;
                }
                PlayerController player5 = this.player;
                if (player5 != null) {
                    player5.stateListener = playingStateListener;
                }
                // A missing width, height or rotation makes
                // Integer.valueOf throw NumberFormatException, which lands in the catch below.
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(videoPath);
                    Integer valueOf = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                    videoWidth = valueOf.intValue();
                    Integer valueOf2 = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                    videoHeight = valueOf2.intValue();
                    Integer valueOf3 = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
                    int intValue = valueOf3.intValue();
                    // A 90° or 270° rotation swaps the stored sizes so they match what is shown,
                    // e.g. 1920x1080 at 90° becomes 1080x1920.
                    if (intValue == 90 || intValue == 270) {
                        int i = videoWidth;
                        videoWidth = videoHeight;
                        videoHeight = i;
                    }
                    CropVideoView cropVideoView2 = (CropVideoView) findCachedView(ViewIds.cropVideoView);
                    int i2 = videoWidth;
                    int i3 = videoHeight;
                    cropVideoView2.setMVideoWidth(i2);
                    cropVideoView2.setMVideoHeight(i3);
                    cropVideoView2.setMVideoRotationDegrees(intValue);
                } catch (Exception e) {
                    App a2 = App.Companion.getInstance();
                    Toast.makeText(a2, "Something wrong!!!", Toast.LENGTH_SHORT).show();
                    NavController controller = NavHostFragment.findNavController(this);
                    controller.navigateUp();
                    return;
                } finally {
                    retriever.release();
                }
                PlayerController player6 = this.player;
                if (player6 != null) {
                    // Playback starts only after the crop view has its size and rotation.
                    player6.setPlayWhenReady(true);
                }
                ((CropVideoView) findCachedView(ViewIds.cropVideoView)).setResizeListener(resizeListener);
                ((CropVideoView) findCachedView(ViewIds.cropVideoView)).setErrorListener(errorListener);
                requestAudioFocus();
                //procedure get video size
                String videoPath3 = VideoCropFragment.this.videoPath;
                // Second read of the same metadata: it swaps width and height for 90° and 270° the
                // same way, but unparsable numbers become 0 instead of failing.
                MediaMetadataRetriever retriever2 = new MediaMetadataRetriever();
                Size size;
                try {
                    retriever2.setDataSource(videoPath3);
                    String extractMetadata = retriever2.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                    Intrinsics.checkNotNull(extractMetadata);
                    Integer m = StringsKt.toIntOrNull(extractMetadata);
                    int intValue2 = m != null ? m : 0;
                    int width;
                    int height;
                    // Example: rotation 90 with width 1920 and height 1080 gives Size(1080, 1920).
                    if (intValue2 != 90 && intValue2 != 270) {
                        String extractMetadata4 = retriever2.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                        Intrinsics.checkNotNull(extractMetadata4);
                        Integer m4 = StringsKt.toIntOrNull(extractMetadata4);
                        width = m4 != null ? m4 : 0;
                        String extractMetadata5 = retriever2.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                        Intrinsics.checkNotNull(extractMetadata5);
                        Integer m5 = StringsKt.toIntOrNull(extractMetadata5);
                        height = m5 != null ? m5 : 0;
                    } else {
                        String extractMetadata2 = retriever2.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                        Intrinsics.checkNotNull(extractMetadata2);
                        Integer m2 = StringsKt.toIntOrNull(extractMetadata2);
                        width = m2 != null ? m2 : 0;
                        String extractMetadata3 = retriever2.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                        Intrinsics.checkNotNull(extractMetadata3);
                        Integer m3 = StringsKt.toIntOrNull(extractMetadata3);
                        height = m3 != null ? m3 : 0;
                    }
                    size = new Size(width, height);
                } catch (IllegalArgumentException e) {
                    NavController controller = NavHostFragment.findNavController(this);
                    controller.navigateUp();
                    size = new Size(0, 0);
                } finally {
                    retriever2.release();
                }
                VideoCropFragment.this.videoSize = size;

                TextView txtVideoSize = (TextView) VideoCropFragment.this.findCachedView(ViewIds.txtVideoSize);
                if (txtVideoSize != null) {
                    // Shows the full video size until a preset or drag replaces the label.
                    txtVideoSize.setText(VideoCropFragment.this.videoSize.getWidth() + "x" + VideoCropFragment.this.videoSize.getHeight());
                }

                //video duration parsing
                MediaMetadataRetriever retriever3 = new MediaMetadataRetriever();
                // The duration is in milliseconds. It stays 0 when missing or unparsable.
                long duration = 0L;
                try {
                    retriever3.setDataSource(videoPath3);
                    String extractMetadata6 = retriever3.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    Intrinsics.checkNotNull(extractMetadata6);
                    duration = Long.parseLong(extractMetadata6);
                } catch (Exception e) {
                } finally {
                    retriever3.release();
                }
                // The seek bar max is set in the same millisecond units the progress listener
                // writes.
                this.videoDuration = duration;
                ((TextView) this.findCachedView(ViewIds.txtEndEdit)).setText(TimeFormatter.format(VideoCropFragment.this.videoDuration));
                ((SeekBar) findCachedView(ViewIds.seekBarEdit)).setMax((int) this.videoDuration);

                NavUtils.setSafeClickListener((Button) VideoCropFragment.this.findCachedView(ViewIds.btnSave), 0L, new CropButtonClick(VideoCropFragment.this), 1);
                ((ImageClickAnimView) this.findCachedView(ViewIds.imgControl)).setOnClickListener(new CropPlayClickListener(0, this));
                ((ImageClickAnimView) this.findCachedView(ViewIds.btnBack)).setOnClickListener(new CropPlayClickListener(1, this));
                SeekBar seek = (SeekBar) this.findCachedView(ViewIds.seekBarEdit);
                if (seek != null) {
                    seek.setOnSeekBarChangeListener(new CropSeekListener(this));
                }
                // Binds the crop view model to the layout after all listeners are in place.
                this.getBinding().setCropViewModel(this.getCropViewModel());
            } else {
                NavController controller = NavHostFragment.findNavController(this);
                controller.navigateUp();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public void onDestroyView() {
        // View references must not outlive the destroyed hierarchy, so the cache is emptied after
        // the base class tears the view down.
        super.onDestroyView();
        onViewDestroyed();
    }

    @Override
    public void onViewDestroyed() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroy() {
        // The player outlives the view and is released only here; the inner player is nulled so
        // later controller calls cannot reach the released instance.
        PlayerController player2 = this.player;
        if (player2 != null) {
            player2.player.release();
            player2.stopProgressUpdates();
            player2.player = null;
        }
        super.onDestroy();
    }

    /**
     * Views are cached by id. Without a root it returns null and caches nothing; a lookup that
     * finds nothing stores null, which reads as a miss, so the next call searches again.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    public final void cropVideo(File input, Rect rect) throws IOException {

        int w, h;
        int x, y;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(input.getAbsolutePath());
        } catch (Exception e) {
        } finally {
            retriever.release();
        }


        // onPrepare shows or reuses the progress dialog, onFileReady starts a media scan of the
        // output, and onComplete clears savingState and dismisses the dialog.
        Callback callback = new Callback() {
            @Override
            public void onComplete() {
                viewModelOf(VideoCropFragment.this).savingState.setValue(Boolean.FALSE);
                Dialog loadingDialog = VideoCropFragment.this.progressDialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

            }

            @Override
            public void onFileReady(File output) {
                String absolutePath = output.getAbsolutePath();
                ScanCompleteAction action = new ScanCompleteAction(output);
                // ScanCompleteAction runs through MediaScanListener once the scan of the new file
                // finishes.
                MediaScannerConnection.scanFile(App.Companion.getInstance(), new String[]{absolutePath}, null, new MediaScanListener(action));
            }

            @Override
            public void onPrepare() {
                VideoCropFragment fragment = VideoCropFragment.this;
                Dialog loadingDialog = fragment.progressDialog;
                // Reuses the dialog left by the encode step when one exists, so a second dialog is
                // not stacked over it.
                if (loadingDialog == null) {
                    showProgressDialog(fragment);
                } else {
                    loadingDialog.show();
                }

            }

            @Override
            public void onError(Exception e) {
            }

            @Override
            public void onStart() {
            }
        };

        String output2 = FileUtils.createOutputPath("Editor_Video", "crop", MediaType.VIDEO);

        // Example: a rect of left 100, top 50, right 740, bottom 530 gives "-vf
        // crop=640:480:100:50" with the output in quotes and -y to overwrite.
        w = rect.right - rect.left;
        h = rect.bottom - rect.top;
        x = rect.left;
        y = rect.top;

        String command = new StringBuilder().append("-i '").append(input.getAbsolutePath()).append("' -vf crop=").append(w)
                .append(':').append(h).append(':').append(x).append(':').append(y).append(" '")
                .append(output2).append("' -y").toString();

        Callback cb = new ForwardingOutput(callback);

        Ref.BooleanRef targetDuration = new Ref.BooleanRef();
        targetDuration.element = false;
        // The flag is set before onPrepare can show the progress dialog, so that dialog's
        // CancelEncodingCallback treats this job as running.
        VideoEditor.running = true;
        cb.onPrepare();
        FfmpegTask.execute(new CommandProgressCallback(output2, cb, targetDuration), command);

    }

    public final void encodeVideo(String input) {
        // onPrepare always opens a new progress dialog and queues the waiting message; onFileReady
        // hands the temp file on to cropVideo; onError dismisses the dialog and clears
        // savingState.
        Callback callback = new Callback() {

            @Override
            public void onError(Exception e) {
                Dialog loadingDialog = VideoCropFragment.this.progressDialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                VideoCropFragment.this.getCropViewModel().savingState.setValue(Boolean.FALSE);
            }

            @Override
            public void onFileReady(File output) {
                // The crop step is passed to runWhenResumed with the encoded file as its input.
                VideoCropFragment.this.runWhenResumed(new EncodeCompleteAction(output));

            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onPrepare() {
                VideoCropFragment.showProgressDialog(VideoCropFragment.this);

                // Encoding video
                NavUtils.runDelayed(this, new WaitingMessageAction(), 0L, 2);

            }
        };

        String output2 = FileUtils.createTempPath("ts");
        // Example: input '/a/in.mp4' yields "-i '/a/in.mp4' -vcodec libx264 -acodec aac -preset
        // ultrafast '<temp>.ts' -y", re-encoding to H.264 video and AAC audio.
        String command = "-i '" + input + "' -vcodec libx264 -acodec aac -preset ultrafast '" + output2 + "' -y";

        Callback cb = new ForwardingSink(callback);
        Ref.BooleanRef targetDuration = new Ref.BooleanRef();
        targetDuration.element = false;
        // Set before onPrepare for the same reason as in cropVideo.
        VideoEditor.running = true;
        cb.onPrepare();
        FfmpegTask.execute(new CommandProgressCallback(output2, cb, targetDuration), command);
    }

    /**
     * One instance is given to every progress dialog that showProgressDialog creates.
     */
    public final CancelEncodingCallback cancelEncodingCallback = new CancelEncodingCallback();

    public final DialogCallback exitConfirmListener = new DialogCallback() {
        @Override
        public void onCancel() {
        }

        @Override
        public void onAccept() {
            // Accepting leaves the screen; cancelling keeps the user editing.
            NavUtils.findNavController(VideoCropFragment.this).navigateUp();
        }
    };

    private final class WaitingMessageAction extends Lambda<Object> implements Function0<Object> {

        WaitingMessageAction() {
            super(0);
        }

        @Override
        public final Object invoke() {
            LoadingDialog loadingDialog = VideoCropFragment.this.progressDialog;
            if (loadingDialog == null) {
                return null;
            }
            loadingDialog.setStatusText("Waiting for encoding video!");
            return Unit.INSTANCE;
        }
    }

    private final class EncodeCompleteAction extends Lambda<Unit> implements Function0<Unit> {
        private final File output;

        EncodeCompleteAction(File output) {
            super(0);
            this.output = output;
        }

        @Override
        public Unit invoke() {
            try {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(output.getAbsolutePath());
                } catch (Exception ignored) {
                    //preventing crash out of media file
                } finally {
                    retriever.release();
                }
                VideoCropFragment fragment = VideoCropFragment.this;
                fragment.cropVideo(output, fragment.cropRect);
                return Unit.INSTANCE;
            } catch (Throwable th) {
                throw sneakyThrow(th);
            }
        }
    }

    public static final void updateCropSizeText(VideoCropFragment fragment) {
        // Reads the crop view's real-size rect. Example: a rect of 0,0 to 720,540 shows "720x540",
        // or "720x720" while the 1:1 preset is active.
        Rect rect = ((CropVideoView) fragment.findCachedView(ViewIds.cropVideoView)).getRealSizeCropRect();
        int w = rect.right - rect.left;
        int h = rect.bottom - rect.top;
        // position 1 is the 1:1 preset
        int shownHeight = fragment.aspectRatioIndex == 1 ? w : h;
        TextView txtVideoSize = (TextView) fragment.findCachedView(ViewIds.txtVideoSize);
        StringBuilder sb = new StringBuilder();
        sb.append(w);
        sb.append("x");
        sb.append(shownHeight);
        txtVideoSize.setText(sb.toString());
    }

    private final class ScanCompleteAction extends OuterHolder {
        ScanCompleteAction(File output) {
            super(VideoCropFragment.this, output);
        }

        @Override
        public Unit invoke() {
            VideoCropFragment.this.runWhenResumed(new NavigateToPreviewAction(this));
            return Unit.INSTANCE;
        }
    }

    public static final void showProgressDialog(VideoCropFragment fragment) {
        // Each call replaces progressDialog with a new dialog wired to cancelEncodingCallback;
        // without a context the field is set to null and nothing is shown.
        Context context = fragment.getContext();
        LoadingDialog loadingDialog;
        if (context != null) {
            loadingDialog = new LoadingDialog(context);
            loadingDialog.listener = fragment.cancelEncodingCallback;
        } else {
            loadingDialog = null;
        }
        fragment.progressDialog = loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    public static final CropStateViewModel viewModelOf(VideoCropFragment fragment) {
        return fragment.getCropViewModel();
    }

    public static final void showExitDialogOf(VideoCropFragment fragment) {
        fragment.showExitDialog();
    }

    /**
     * The cast to T is erased, so the original throwable is thrown as is, checked or not; callers
     * write "throw sneakyThrow(th)" only so the compiler sees the method end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
