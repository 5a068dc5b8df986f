/*
 * Edits one video file, currentVideo. onViewCreated builds the player and routes every button to
 * onClick, and loadVideo resets the player, timeline, speed parts and frame strip for whatever
 * file currentVideo names. Each edit pauses playback and runs an ffmpeg command on currentVideo
 * while a loading dialog is tracked in dialogQueue; on success it swaps currentVideo for the
 * output and calls loadVideo again. Playback speed follows the parts in syncController through the
 * SpeedPlayer methods. Music can be removed only while videoWithoutMusic is set. Child screens
 * replace this fragment on the back stack, so its fields outlive its view.
 */
package app.editvideo.ui;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.telmevel.androidvideoeditor.R;

import app.dialog.ConfirmDialog;
import app.io.Callback;
import app.io.FfmpegTask;
import app.io.VideoEditor;
import app.music.ui.MusicFragment;
import app.ticker.Ticker;
import app.ui.binding.VideoEditBinding2;
import app.ui.dialog.LoadingDialog;
import app.ui.extract.ImageExtractFragment;
import app.ui.fragment.base.DeferredActionFragment;
import app.ui.player.VideoPreviewFragment;
import app.util.FileUtilsKt;
import app.util.MediaType;
import app.util.NavUtils;
import app.viewmodel4.FileViewModel;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import video.encode.ExportProgressListener;
import video.encode.ExportSession;
import video.util.VideoUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * The slow-motion editor: plays the picked video, gives parts of it other speeds, mutes it, adds
 * music, extracts images from a part, and saves the result to the studio. Each edit runs ffmpeg on
 * currentVideo and makes its output the new currentVideo.
 */
public final class EditVideoFragment extends DeferredActionFragment implements View.OnClickListener,
        PlaybackSyncController.SpeedPlayer, FrameExtractTask.Callback {

    public VideoEditBinding2 binding;
    /**
     * Built anew in each onViewCreated, then released and nulled in onViewDestroyed; pause is the
     * only method here that checks it for null.
     */
    public SimpleExoPlayer player;
    // the video as edited so far; Save copies it to the studio
    public File currentVideo;
    // the video before the music was mixed in; deleting the music brings it back
    public File videoWithoutMusic;
    /**
     * Set true only when the mute edit succeeds and never reset here, so later mute clicks return
     * at once; onViewCreated reads it to restore the mute icon.
     */
    public boolean muted;
    /**
     * getDialog points this field and loadingDialog at the same newest dialog.
     */
    public Dialog progressDialog;
    public Dialog loadingDialog;
    // dialogs still open, dismissed with the view
    public final ArrayList<Dialog> dialogQueue = new ArrayList<>();
    /**
     * play starts it by setting running and sending message 0. pause and onViewDestroyed set
     * running false, and onViewDestroyed also removes any pending message 0.
     */
    public final Ticker ticker = new Ticker();
    // the parts of currentVideo and their speeds, heard while playing
    public PlaybackSyncController syncController;
    /**
     * Holds at most one file, because addMusic clears it before adding and deleteMusic and
     * settleMusic only empty it.
     */
    public final MusicListAdapter musicAdapter = new MusicListAdapter();

    public static VideoEditBinding2 access$getBinding(EditVideoFragment fragment) {
        return fragment.binding;
    }

    public static void access$seekEditor(EditVideoFragment fragment, long position, boolean keepPlaying) {
        fragment.seekTo(position, keepPlaying);
    }

    @Override
    public int getStatusBarColor() {
        return Color.WHITE;
    }

    @Override
    public boolean isLightStatusBar() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sm_edit_video, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The check is needed because returning from the back stack re-creates the view while
        // currentVideo still holds the edited file, so the VIDEO_PATH argument must not overwrite
        // it.
        if (currentVideo == null) {
            currentVideo = new File(requireArguments().getString("VIDEO_PATH"));
        }
        // A fresh player is needed each time because onViewDestroyed releases the previous one;
        // the view has no controller because imgControlView plays and pauses.
        player = new SimpleExoPlayer.Builder(requireContext()).build();
        PlayerView playerView = new PlayerView(requireContext());
        playerView.setUseController(false);
        playerView.setPlayer(player);
        binding.previewFrame.addView(playerView);
        binding.speedSeekBar.setCustomSectionTextArray(SpeedLabelProvider.INSTANCE);
        binding.seekBarEdit.setOnSeekBarChangeListener(new EditSeekBarListener(this));
        // Dragging either end only updates the labels; addSpeed and extractImages read the ends
        // from the slider itself when clicked.
        binding.rangeSlider.setRangeChangeListener((slider, left, right) -> showRange(left, right));
        binding.includedMusicFunc.addedMusicList.setAdapter(musicAdapter);
        // Each of these views goes to onClick, which tells them apart by identity.
        View[] buttons = {binding.mainBackView, binding.saveButton, binding.imgControlView, binding.funEffectView,
                binding.funExtractView, binding.funMusicView, binding.funMuteView, binding.backEditView, binding.imgDoneView,
                binding.txtEffectAdd, binding.txtEffectRemove, binding.txtSpeedSlow, binding.txtExtract,
                binding.addMusicButton, binding.includedMusicFunc.changeMusicText, binding.includedMusicFunc.deleteMusicText};
        for (View button : buttons) {
            button.setOnClickListener(this);
        }
        // Restores the mute and music indicators from fields that survive the view being
        // re-created.
        if (muted) {
            binding.imgMuteView.setImageResource(R.drawable.ic_sound_off);
            binding.doneMuteButton.setVisibility(View.VISIBLE);
        }
        if (videoWithoutMusic != null) {
            binding.doneMusicButton.setVisibility(View.VISIBLE);
        }
        ticker.listener = new PlaybackProgressListener(this);
        // the music picker hands its pick over the activity's FileViewModel
        new ViewModelProvider(requireActivity()).get(FileViewModel.class).files.observe(getViewLifecycleOwner(), value -> {
            // take() may give null; only a real file starts addMusic.
            File music = value.take();
            if (music != null) {
                addMusic(music);
            }
        });
        // Runs last because loadVideo needs both the player and the bound views.
        loadVideo();
    }

    @Override
    public void onViewDestroyed() {
        ticker.running = false;
        ticker.removeMessages(0);
        // The controller is stopped before the player it drives is released and nulled.
        if (syncController != null) {
            syncController.stop();
        }
        if (player != null) {
            player.release();
            player = null;
        }
        // An open loading dialog would outlive the view, so all are dismissed and the queue
        // emptied.
        for (Dialog dialog : dialogQueue) {
            dialog.dismiss();
        }
        dialogQueue.clear();
    }

    /** Shows currentVideo: player, timeline and frame strip; its parts start as one at 1x. */
    public final void loadVideo() {
        long duration = VideoUtils.getDuration(currentVideo.getPath());
        player.setMediaItem(MediaItem.fromUri(Uri.fromFile(currentVideo)));
        player.prepare();
        // A new controller per load discards the old speed parts: after a render their speeds are
        // already in the file, so the new video starts as one 1x part over its whole length.
        syncController = new PlaybackSyncController(duration);
        syncController.player = this;
        syncController.segments.add(segment(0, duration, 1f));
        binding.markerView.setDuration(duration);
        binding.markerView.clearMarkers();
        // The slider and seek bar take int, so the duration is narrowed for them.
        binding.rangeSlider.setMaxValue(duration);
        showRange(0, (int) duration);
        binding.seekBarEdit.setMax((int) duration);
        binding.txtEndEdit.setText(NavUtils.formatMillis(duration));
        // Thumbnails come back through onFramesExtracted, since this fragment is the task's
        // callback.
        FrameExtractTask task = new FrameExtractTask(currentVideo);
        task.callback = this;
        task.execute();
    }

    /**
     * Builds one speed part with start in e, end in f and speed in g_2; addSpeed and speedCommand
     * read the fields in that sense.
     */
    private static f.o.a.a segment(long start, long end, float speed) {
        f.o.a.a part = new f.o.a.a();
        part.e = start;
        part.f = end;
        part.g_2 = speed;
        return part;
    }

    public final long getRangeStart() {
        return binding.rangeSlider.getLeftIndex();
    }

    public final long getRangeEnd() {
        return binding.rangeSlider.getRightIndex();
    }

    /** Seeks; keepPlaying false pauses there (the range loop), true leaves playback as it is. */
    public final void seekTo(long position, boolean keepPlaying) {
        player.seekTo(position);
        // When keepPlaying is true and playback is syncing, it re-syncs, because the new position
        // may fall in a part of another speed.
        if (!keepPlaying) {
            pause();
        } else if (syncController.running) {
            syncSpeed();
        }
    }

    public final void play() {
        // Order: audio focus, then playback, then the tick loop, then the speed of the part under
        // the playhead.
        requestAudioFocus();
        player.setPlayWhenReady(true);
        binding.imgControlView.setImageResource(R.drawable.sm_ic_pause_edit);
        ticker.running = true;
        ticker.sendEmptyMessage(0);
        syncSpeed();
    }

    public final void pause() {
        // player is null between onViewDestroyed and the next onViewCreated.
        if (player != null) {
            player.setPlayWhenReady(false);
        }
        binding.imgControlView.setImageResource(R.drawable.vc_ic_play_edit);
        ticker.running = false;
        syncController.stop();
    }

    // the speed of the part under the playhead, from where playback is now
    private void syncSpeed() {
        // Stopping any earlier run first leaves only one sync runnable posted. It then starts from
        // the part that contains the current position.
        syncController.stop();
        syncController.running = true;
        syncController.syncRunnable.index = syncController.findSegmentIndex(player.getCurrentPosition());
        syncController.handler.post(syncController.syncRunnable);
    }

    /**
     * These three SpeedPlayer methods are how syncController reads the position and speed and
     * changes the speed while parts play.
     */
    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public float getPlaybackSpeed() {
        return player.getPlaybackParameters().speed;
    }

    @Override
    public void setPlaybackSpeed(float speed) {
        player.setPlaybackParameters(new PlaybackParameters(speed));
    }

    @Override
    public void onExtractStart() {
    }

    @Override
    public void onFramesExtracted(ArrayList<Bitmap> frames) {
        binding.loadImageList.setAdapter(new FrameStripAdapter(frames));
    }

    /** The range slider's part, in the speed and extract labels. */
    public final void showRange(int start, int end) {
        // start and end come from the slider; for 2000 to 7000 the duration label shows
        // formatMillis(5000).
        binding.txtSpeedStart.setText(NavUtils.formatMillis(start));
        binding.txtSpeedEnd.setText(NavUtils.formatMillis(end));
        binding.txtExtractStart.setText(NavUtils.formatMillis(start));
        binding.txtExtractEnd.setText(NavUtils.formatMillis(end));
        binding.txtExtractDuration.setText(NavUtils.formatMillis(end - start));
    }

    @Override
    public void onClick(View view) {
        if (view == binding.mainBackView) {
            confirmExit();
        } else if (view == binding.saveButton) {
            save();
        } else if (view == binding.imgControlView) {
            // getPlayWhenReady tells whether playback was asked for, so the same button toggles.
            if (player.getPlayWhenReady()) {
                pause();
            } else {
                play();
            }
        } else if (view == binding.funEffectView) {
            openPanel(0);
        } else if (view == binding.funExtractView) {
            openPanel(1);
        } else if (view == binding.funMusicView) {
            openPanel(2);
        } else if (view == binding.funMuteView) {
            mute();
        } else if (view == binding.imgDoneView) {
            preview();
        } else if (view == binding.backEditView) {
            closePanel();
        } else if (view == binding.txtEffectAdd) {
            addSpeed();
        } else if (view == binding.txtEffectRemove) {
            removeSpeeds();
        } else if (view == binding.txtSpeedSlow) {
            changeSpeed();
        } else if (view == binding.txtExtract) {
            extractImages();
        } else if (view == binding.addMusicButton || view == binding.includedMusicFunc.changeMusicText) {
            openMusic();
        } else if (view == binding.includedMusicFunc.deleteMusicText) {
            deleteMusic();
        }
    }

    /** Opens a tool's panel over the tool row: 0 speed, 1 extract images, 2 music. */
    public final void openPanel(int tool) {
        // Pauses first, then shows only the chosen tool's views: tool 0 shows the markers and
        // speed controls, tool 1 the extract controls, and both show the range slider and
        // extractLayout; tool 2 shows only the music list and add button.
        pause();
        binding.mainLayout.setVisibility(View.GONE);
        binding.funSpeedLayout.setVisibility(View.VISIBLE);
        binding.extractLayout.setVisibility(tool != 2 ? View.VISIBLE : View.GONE);
        // while the range slider shows, playback loops over its part (PlaybackProgressListener)
        binding.rangeSlider.setVisibility(tool != 2 ? View.VISIBLE : View.GONE);
        binding.markerView.setVisibility(tool == 0 ? View.VISIBLE : View.GONE);
        binding.funSpeedContent.setVisibility(tool == 0 ? View.VISIBLE : View.GONE);
        binding.makingSpeedContainer.setVisibility(tool == 0 ? View.VISIBLE : View.GONE);
        binding.relativeExtractLayout.setVisibility(tool == 1 ? View.VISIBLE : View.GONE);
        binding.includedMusicFunc.getRoot().setVisibility(tool == 2 ? View.VISIBLE : View.GONE);
        binding.addMusicButton.setVisibility(tool == 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides the panel and range slider and shows the tool row; the inner views keep whatever
     * visibility the last openPanel gave them.
     */
    public final void closePanel() {
        binding.funSpeedLayout.setVisibility(View.GONE);
        binding.rangeSlider.setVisibility(View.GONE);
        binding.mainLayout.setVisibility(View.VISIBLE);
    }

    /** Gives the part on the range slider the speed on the speed bar (0 is 1/4x, 3 is 1x, 15 is 4x). */
    public final void addSpeed() {
        long start = getRangeStart();
        long end = getRangeEnd();
        // For example, progress 7 gives (7 + 1) / 4 = 2x.
        float speed = (binding.speedSeekBar.getProgress() + 1) / 4f;
        // Rejects an empty or reversed range, and any range the marker view does not report as
        // free.
        if (end <= start || !binding.markerView.isRangeFree(start, end)) {
            Toast.makeText(requireContext(), "Pick a part that has no speed yet", Toast.LENGTH_SHORT).show();
            return;
        }
        // the parts it overlaps keep what lies outside it
        for (f.o.a.a part : new ArrayList<>(syncController.segments)) {
            if (part.e < end && part.f > start) {
                syncController.segments.remove(part);
                if (part.e < start) {
                    syncController.segments.add(segment(part.e, start, part.g_2));
                }
                if (part.f > end) {
                    syncController.segments.add(segment(end, part.f, part.g_2));
                }
            }
        }
        syncController.segments.add(segment(start, end, speed));
        binding.markerView.addMarker(start, end, speed);
    }

    public final void removeSpeeds() {
        // Back to one 1x part over the whole video. The speed is set to 1 at once because a
        // playing part may have left the player at another speed.
        syncController.segments.clear();
        syncController.segments.add(segment(0, syncController.duration, 1f));
        binding.markerView.clearMarkers();
        setPlaybackSpeed(1f);
    }

    /** Renders the parts at their speeds; the output (ExportSession's) becomes currentVideo. */
    public final void changeSpeed() {
        pause();
        // Works on a copy of the parts, so later changes to syncController.segments don't reach
        // this render.
        final ExportSession session = new ExportSession(requireContext(), currentVideo.getPath(), new ArrayList<>(syncController.segments));
        session.listener = new ExportSession.ExportListener() {
            @Override
            public void onFinished(boolean success) {
                // The dialogs close on success, on failure and on cancel alike.
                dismissDialogs();
                if (success) {
                    // The rendered file already holds any music, so settleMusic drops the music
                    // undo; closePanel and loadVideo then show the new file as one 1x part.
                    currentVideo = new File(session.outputPath);
                    settleMusic();
                    closePanel();
                    loadVideo();
                } else {
                    Toast.makeText(requireContext(), "Error", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCancel() {
                dismissDialogs();
            }
        };
        // The dialog is shown before the run starts; FfmpegTask gets the command and an
        // ExportProgressListener built on the session whose listener is set above.
        dialogQueue.add(getDialog());
        FfmpegTask.execute(new ExportProgressListener(session), speedCommand(session));
    }

    /** Each part trimmed and sped up or slowed down (setpts, atempo), then all joined in order. */
    public final String speedCommand(ExportSession session) {
        // Without an audio track, the audio chains, the [a] labels and the audio map are all left
        // out, and concat takes a=0.
        boolean hasAudio = FileUtilsKt.hasAudioTrack(session.filePath);
        // clips of different sizes joined (MULTIPLE_SIZE): concat takes one size, so every part is
        // scaled to the video's size, and ffmpeg keeps its filters when the frame size changes
        String scale = "";
        if (requireArguments().getBoolean("MULTIPLE_SIZE")) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(session.filePath);
            scale = ",scale=" + retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) + ":"
                    + retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT) + ",setsar=1";
            try {
                retriever.release();
            } catch (java.io.IOException e) {
                // newer platforms declare release() as throwing; nothing is left to release then
            }
        }
        // filter collects each part's chains; parts collects their output labels in concat's
        // order, video then audio for each part.
        StringBuilder filter = new StringBuilder();
        StringBuilder parts = new StringBuilder();
        int count = 0;
        for (f.o.a.a part : session.markers) {
            // trim takes seconds: 1500 ms to 3000 ms is trim=start=1.5:end=3.0
            String range = "start=" + part.e / 1000f + ":end=" + part.f / 1000f;
            // setpts divides the timestamps by the speed, so at 2x a 4 s part plays in 2 s and at
            // 0.5x in 8 s. v0, v1 and so on label each part's video.
            filter.append("[0:v]trim=" + range + ",setpts=(PTS-STARTPTS)/" + part.g_2 + scale + "[v" + count + "];");
            parts.append("[v" + count + "]");
            if (hasAudio) {
                // The audio is cut to the same range and retimed by the same speed, so it keeps
                // pace with its video.
                filter.append("[0:a]atrim=" + range + ",asetpts=PTS-STARTPTS," + atempo(part.g_2) + "[a" + count + "];");
                parts.append("[a" + count + "]");
            }
            count++;
        }
        // Example with two parts and audio: [v0][a0][v1][a1]concat=n=2:v=1:a=1[v][a].
        filter.append(parts).append("concat=n=" + count + ":v=1:a=" + (hasAudio ? "1[v][a]" : "0[v]"));
        // -reinit_filter 0 is added only when the scale filter is. The filter graph goes in double
        // quotes, and -y overwrites an existing output.
        return "-hide_banner " + (scale.isEmpty() ? "" : "-reinit_filter 0 ") + "-i '" + session.filePath
                + "' -filter_complex \"" + filter + "\" -map [v]"
                + (hasAudio ? " -map [a]" : "") + " -preset ultrafast '" + session.outputPath + "' -y";
    }

    // atempo takes 0.5 to 2.0, so the ends are chained: 4.0 is atempo=2.0,atempo=2.0
    private static String atempo(float speed) {
        // Two stages cover the speed bar's whole 0.25 to 4 range within atempo's limits: 3.0 gives
        // atempo=2.0,atempo=1.5, and 0.25 gives atempo=0.5,atempo=0.5.
        if (speed > 2.0F) {
            return "atempo=2.0,atempo=" + speed / 2;
        } else if (speed < 0.5F) {
            return "atempo=0.5,atempo=" + speed * 2;
        }
        return "atempo=" + speed;
    }

    /** Drops the audio track; the muted copy becomes currentVideo. */
    public final void mute() {
        if (muted) {
            return;
        }
        pause();
        // The clock in the name gives each mute its own file in Editor_Temp.
        String output = FileUtilsKt.createChildFolder("Editor_Temp") + "/temp_mute_" + System.currentTimeMillis() + ".mp4";
        // -c:v copy keeps the video stream without re-encoding, and -an leaves out all audio.
        String cmd = "-hide_banner -i '" + currentVideo.getPath() + "' -c:v copy -an '" + output + "' -y";
        VideoEditor.INSTANCE.runFfmpeg(cmd, output, new EditCallback() {
            @Override
            public void onFileReady(File file) {
                muted = true;
                binding.imgMuteView.setImageResource(R.drawable.ic_sound_off);
                binding.doneMuteButton.setVisibility(View.VISIBLE);
                currentVideo = file;
                // Any mixed-in music went with the audio, so the music state is cleared.
                settleMusic();
                loadVideo();
            }
        }, -1L);
    }

    /** Extracts one image a second of the part on the range slider, then lists them. */
    public final void extractImages() {
        pause();
        File folder = FileUtilsKt.getFolderImageDir(requireContext());
        // The folder is cleared and made again before writing, so the next screen should find only
        // this run's images.
        FileUtilsKt.clearDirectory(folder, false);
        folder.mkdirs();
        long start = getRangeStart();
        long end = getRangeEnd();
        // -ss and -t take seconds: a range of 2000 to 7000 gives -ss 2.0 -t 5.0. fps=1 then writes
        // one image per second, numbered _001, _002 and so on.
        String cmd = "-hide_banner -i '" + currentVideo.getPath() + "' -ss " + start / 1000f + " -t " + (end - start) / 1000f
                + " -vf fps=1 '" + folder.getPath() + "/image_" + System.currentTimeMillis() + "_%03d.jpg' -y";
        VideoEditor.INSTANCE.runFfmpeg(cmd, folder.getPath(), new EditCallback() {
            @Override
            public void onFileReady(File file) {
                // The next screen gets, as image_path, the path that runFfmpeg reports.
                show(new ImageExtractFragment(), "image_path", file.getPath());
            }
        }, -1L);
    }

    public final void openMusic() {
        pause();
        show(new MusicFragment(), null, null);
    }

    /** The edited video, full screen, before it is saved. */
    public final void preview() {
        pause();
        show(new VideoPreviewFragment(), "PATH_VIDEO_PREVIEW", currentVideo.getPath());
    }

    // over this editor in the slow-motion holder's container; back comes here again
    private void show(Fragment fragment, String key, String value) {
        // A null key passes no arguments, as openMusic does.
        if (key != null) {
            Bundle args = new Bundle();
            args.putString(key, value);
            fragment.setArguments(args);
        }
        // replace destroys this fragment's view and addToBackStack brings it back on Back; the
        // fields, not the view, carry the edits across.
        getParentFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
    }

    /** Mixes the picked music into the video without music (VideoEditor.mixAudio). */
    public final void addMusic(final File music) {
        // Mixes into the music-free video when there is one, so picking new music replaces the old
        // instead of stacking on it.
        final File video = videoWithoutMusic != null ? videoWithoutMusic : currentVideo;
        VideoEditor.INSTANCE.mixAudio(video.getPath(), music.getPath(), "", 1f, 1f, new EditCallback() {
            @Override
            public void onFileReady(File file) {
                // These fields change only on success, so a failed mix leaves the music state as
                // it was.
                videoWithoutMusic = video;
                currentVideo = file;
                musicAdapter.getFiles().clear();
                musicAdapter.getFiles().add(music);
                musicAdapter.notifyDataSetChanged();
                binding.doneMusicButton.setVisibility(View.VISIBLE);
                loadVideo();
            }
        });
    }

    public final void deleteMusic() {
        if (videoWithoutMusic == null) {
            return;
        }
        pause();
        // Restores the video as it was before the music and re-creates the one 1x part for it.
        currentVideo = videoWithoutMusic;
        videoWithoutMusic = null;
        musicAdapter.getFiles().clear();
        musicAdapter.notifyDataSetChanged();
        binding.doneMusicButton.setVisibility(View.GONE);
        loadVideo();
    }

    // a later edit was made on the video with its music, so the music can no longer be taken out alone
    private void settleMusic() {
        videoWithoutMusic = null;
        musicAdapter.getFiles().clear();
        musicAdapter.notifyDataSetChanged();
        binding.doneMusicButton.setVisibility(View.GONE);
    }

    /** Copies currentVideo into the studio folder (SaveVideoCoroutine), then ExportDoneCallback. */
    public final void save() {
        pause();
        // A new path for a slow_motion video under Editor_Video. The same File goes to the save
        // coroutine and to ExportDoneCallback, which acts on it after the copy.
        final File newVideo = new File(FileUtilsKt.buildMediaPath("Editor_Video", "slow_motion", MediaType.VIDEO));
        // Launched in GlobalScope on the main dispatcher, so the save is not tied to this
        // fragment's lifecycle.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) ->
                SaveVideoCoroutineKt.saveVideoCoroutine(this, newVideo, new ExportDoneCallback(this, newVideo), continuation));
    }

    public final void confirmExit() {
        ConfirmDialog dialog = new ConfirmDialog(requireContext(), null);
        dialog.title = "Discard the changes?";
        dialog.positiveText = "Yes";
        dialog.negativeText = "No";
        // Yes runs PopBackStackOnDismiss; No only runs DismissDialogAction.
        dialog.positiveAction = new PopBackStackOnDismiss(this);
        dialog.negativeAction = DismissDialogAction.INSTANCE;
        dialog.show();
    }

    /** The loading dialog of a running edit; cancelling it cancels ffmpeg (VideoEditCallback). */
    public final Dialog getDialog() {
        // Each call makes and shows a new dialog. The caller adds it to dialogQueue, which is the
        // list that dismissDialogs closes.
        LoadingDialog dialog = new LoadingDialog(requireContext());
        dialog.listener = new VideoEditCallback();
        dialog.show();
        progressDialog = dialog;
        loadingDialog = dialog;
        return dialog;
    }

    public final void dismissDialogs() {
        for (Dialog dialog : dialogQueue) {
            dialog.dismiss();
        }
        dialogQueue.clear();
    }

    /** An edit's ffmpeg run: the loading dialog while it runs, a toast if it fails. */
    public abstract class EditCallback implements Callback {
        /**
         * Subclasses supply only onFileReady: the dialog shows at prepare, closes at complete, and
         * an error shows a toast.
         */
        @Override
        public void onPrepare() {
            dialogQueue.add(getDialog());
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onError(Exception error) {
            Toast.makeText(requireContext(), "Error", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onComplete() {
            dismissDialogs();
        }
    }
}
