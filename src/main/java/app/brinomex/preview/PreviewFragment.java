/*
 * Plays one video for preview and lets the user seek, pause, share or delete it. onCreateView
 * inflates the binding, takes the video path from the first of three argument keys that is
 * present, and wires the toolbar, file observer, delete and share handlers. onViewCreated then
 * attaches the player view and calls loadVideo, which installs the player listener, seek bar and
 * play button. Player state flows through the FlagViewModel flag to the play/pause icon. Pauses
 * caused by the lifecycle, audio focus or calls record wasPlaying, so a later resume restarts only
 * what was playing.
 */
package app.brinomex.preview;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import app.base.BaseFragment;
import app.ui.binding.PlayerPreviewBaseBinding;
import app.dragdrop.model.FlagViewModel;
import app.viewmodel.FileViewModel;
import app.util.TimeFormatter;

import com.telmevel.androidvideoeditor.App;
import com.telmevel.androidvideoeditor.R;
import com.telmevel.androidvideoeditor.utils.ImageClickAnimView;
import com.telmevel.androidvideoeditor.utils.player.adv.AppPlayer;

import common.util.view.ext.NavUtils;

import java.io.File;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class PreviewFragment extends BaseFragment {
    /**
     * Lazily created FlagViewModel kept in this fragment's own store; its flag mirrors whether the
     * player is playing.
     */
    public final Lazy viewModel10$delegate;
    /**
     * Chosen from the arguments in onCreateView and may stay null; in that case onViewCreated
     * loads nothing until VideoFileObserver delivers a file.
     */
    public String videoPath;
    public File videoFile;
    public PlayerPreviewBaseBinding binding;
    /**
     * Kept so navigateBack can tell which key opened the preview.
     */
    public Bundle args;
    public boolean wasPlaying;
    /**
     * Video length in milliseconds, as the 10 * 1000 steps and formatMillis treat it. It is filled
     * in onPrepared and is the upper bound of the seek clamp, so before preparation it is 0 and
     * every seek clamps to 0.
     */
    public long duration;
    /**
     * Created together with the fragment and released in onDestroyView; onViewCreated attaches the
     * view to it.
     */
    public final AppPlayer player;

    public PreviewFragment() {
        final FragmentProvider fragmentProvider = new FragmentProvider(this);

        // Nothing is created here: the Lazy builds the view model on its first getValue, using
        // this fragment's store and the shared factory provider.
        this.viewModel10$delegate = NavUtils.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FlagViewModel.class),
                new ViewModelStoreProvider(fragmentProvider), ViewModelFactoryProvider.instance);
        this.player = new AppPlayer();
    }

    @Override
    public boolean isLightStatusBar() {
        return false;
    }

    @Override
    public void setupViews() {
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final AppPlayer appPlayer = this.player;
        PlayerPreviewBaseBinding previewBinding = this.binding;

        // binding was set in onCreateView, which runs before this method.
        appPlayer.playerView = previewBinding.playerView;
        String path = this.videoPath;
        // With no path from the arguments, playback waits for VideoFileObserver to call loadVideo.
        if (path != null) {
            loadVideo(path);
        }

    }

    @Override
    public int getStatusBarColor() {
        return ContextCompat.getColor(App.Companion.getContext(), R.color.bgMainVideosCutter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vc_preview, container, false);
        this.binding = (PlayerPreviewBaseBinding) binding;
        this.args = getArguments();
        // The keys are checked in order and the first non-null one wins. For example, if both
        // screen and urlStudio are set, screen is used; if none is present, videoPath stays null.
        if (this.args != null) {
            if (this.args.getString("screen") != null) {
                this.videoPath = this.args.getString("screen");
            } else if (this.args.getString("urlStudio") != null) {
                this.videoPath = this.args.getString("urlStudio");
            } else if (this.args.getString("KEY_CUTTER_PREVIEW_VIDEO") != null) {
                this.videoPath = this.args.getString("KEY_CUTTER_PREVIEW_VIDEO");
            }
        }


        this.binding.toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(PreviewFragment.this);
            }
        });
        final FragmentActivity activity = requireActivity();
        // FileViewModel comes from the activity's store, so the same instance is shared with other
        // users of that activity. files is observed with the view lifecycle, so updates stop when
        // the view is destroyed.
        FileViewModel fileViewModel = new ViewModelProvider(activity.getViewModelStore(),
                activity.getDefaultViewModelProviderFactory()).get(FileViewModel.class);
        fileViewModel.files.observe(this.getViewLifecycleOwner(), new VideoFileObserver<FileViewModel>(this));

        this.binding.toolbarDelete.setOnClickListener(new DeleteClickListener(this));

        ImageClickAnimView shareView = this.binding.imgSharePre;
        NavUtils.setOnSingleClickListener(shareView, 0L, new ShareVideoHandler(this), 1);

        View root = this.binding.getRoot();
        return root;
    }

    @SuppressLint({"SetTextI18n"})
    public final void loadVideo(String videoPath) {
        player.setDataSource(videoPath);
        player.setPlaybackMode(2);
        player.listener = new AppPlayer.PlayerListener() {
            @Override
            public void onProgress(long currentTime) {
                // The seek bar max is set to duration in onPrepared, so progress uses the same
                // units; the int cast holds values up to Integer.MAX_VALUE, about 24.8 days in
                // milliseconds.
                binding.seekBarPreview.setProgress((int) currentTime);
                TextView startText = binding.txtStartPre;
                startText.setText(TimeFormatter.format(currentTime));
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onPrepared() {
                // Skip buttons are sized only once the length is known: a video longer than 10000
                // ms gets 10 s steps, otherwise 5 s. For example, a 12000 ms video at 3000 ms
                // jumps to 13000, which seekTo clamps to 12000, while an 8000 ms video steps by
                // 5000.
                duration = player.duration;
                final long duration2 = duration;
                final long tenSeconds = 10 * 1000;
                TextView textNext10 = binding.txtNext10;

                if (duration2 > tenSeconds) {
                    textNext10.setText("+10s");

                    TextView textPre10 = binding.txtPre10;
                    textPre10.setText("-10s");

                    binding.txtPre10.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            seekTo(PreviewFragment.this, player.currentPosition - 10 * 1000);
                        }
                    });

                    binding.txtNext10.setOnClickListener( new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            seekTo(PreviewFragment.this, player.currentPosition + 10 * 1000);
                        }
                    });

                } else {
                    textNext10.setText("+5s");

                    TextView textPre10 = binding.txtPre10;
                    textPre10.setText("-5s");

                    binding.txtPre10.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            seekTo(PreviewFragment.this, player.currentPosition - 5 * 1000);
                        }
                    });

                    binding.txtNext10.setOnClickListener( new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            seekTo(PreviewFragment.this, player.currentPosition + 5 * 1000);
                        }
                    });
                }


                binding.seekBarPreview.setMax((int) duration);
                TextView endText = binding.txtEndPre;
                endText.setText(TimeFormatter.format(duration));
                // Playback starts as soon as the video is prepared, and audio focus is requested
                // every time play is started.
                player.play();
                requestAudioFocus();
            }

            @Override
            public void onStarted() {
            }

            @Override
            public void onPaused() {
            }
        };
        // Player state reaches the icon only through the FlagViewModel flag, and the flag observer
        // below maps that flag to a drawable.
        player.playerState.observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object it) {
                AppPlayer.PlayerState state = (AppPlayer.PlayerState) it;
                if (state != null) {
                    // ordinal 1 sets the play flag, ordinals 2 and 3 clear it
                    switch (state.ordinal()) {
                        case 1:
                            ((FlagViewModel) viewModel10$delegate.getValue()).flag
                                    .setValue(Boolean.TRUE);
                            break;
                        case 2:
                        case 3:
                            ((FlagViewModel) viewModel10$delegate.getValue()).flag
                                    .setValue(Boolean.FALSE);
                            break;
                        default:
                            break;
                    }
                }

            }
        });
        ((FlagViewModel) this.viewModel10$delegate.getValue()).flag.observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                Boolean it = (Boolean) value;
                // True shows the pause icon, because a tap then pauses; false shows the play icon.
                if (it) {
                    binding.toolbarPlay.setImageResource(R.drawable.vc_ic_pause_preview);
                } else {
                    binding.toolbarPlay.setImageResource(R.drawable.vc_ic_play_preview);
                }

            }
        });

        this.binding.seekBarPreview.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; the setProgress calls in onProgress and seekTo report
                // fromUser as false, so they do not feed back into the player.
                if (fromUser) {
                    seekTo(PreviewFragment.this, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        this.binding.toolbarPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting from this button also requests audio focus. Pausing here leaves
                // wasPlaying untouched, so a later lifecycle resume uses whatever pausePlayer last
                // recorded.
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.play();
                    requestAudioFocus();
                }
            }
        });
    }

    /**
     * Shared by the toolbar back button; the system back press and a successful delete end in the
     * same navigateBack.
     */
    public static final void onBackClick(PreviewFragment fragment) {
        fragment.navigateBack();
    }

    /**
     * Clamps timeMs into 0..duration, seeks the player while passing whether it is currently
     * playing, and sets the elapsed-time text and seek bar to the clamped value. For example, with
     * duration 60000, -4000 becomes 0 and 65000 becomes 60000.
     */
    public static final void seekTo(PreviewFragment fragment, long timeMs) {
        long seekToTime = timeMs > fragment.duration ? fragment.duration : (timeMs < (long) 0 ? 0 : timeMs);
        final AppPlayer appPlayer = fragment.player;
        appPlayer.seekTo(seekToTime, appPlayer.isPlaying());

        TextView startText = fragment.binding.txtStartPre;
        startText.setText(NavUtils.formatMillis(seekToTime));

        SeekBar seekBar = fragment.binding.seekBarPreview;
        seekBar.setProgress((int) seekToTime);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vc_preview;
    }

    @Override
    public void onBackPressed() {
        this.navigateBack();
    }

    @Override
    public void onDestroyView() {
        // The player is released before the view goes away; the LiveData observers registered with
        // getViewLifecycleOwner end with the same view lifecycle.
        this.player.release();
        super.onDestroyView();
    }

    @Override
    public void onCallStateChanged(int state) {
        // Idle resumes playback, so it restarts when a call ends, but only if it was playing when
        // paused; off-hook keeps it paused. Ringing drops audio focus and pauses.
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                this.resumePlayerIfWasPlaying();
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                this.abandonAudioFocus();
                this.pausePlayer();
        }

    }

    @Override
    public void onAudioFocusLost() {
        // Losing focus records whether playback was running, so onAudioFocusGained restarts it
        // only in that case.
        this.pausePlayer();
    }

    @Override
    public void onAudioFocusGained() {
        this.resumePlayerIfWasPlaying();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.pausePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.resumePlayerIfWasPlaying();
    }

    /**
     * wasPlaying is read before pause so it reflects the state being interrupted; a second call
     * overwrites it with whatever isPlaying reports at that moment.
     */
    public final void pausePlayer() {
        this.wasPlaying = this.player.isPlaying();
        this.player.pause();
    }

    /**
     * wasPlaying is left unchanged, so each repeated resume calls play and requests audio focus
     * again.
     */
    public final void resumePlayerIfWasPlaying() {
        if (this.wasPlaying) {
            this.player.play();
            this.requestAudioFocus();
        }

    }

    public final void navigateBack() {
        // args may be null when the preview was opened without arguments. Previews opened with
        // KEY_CUTTER_PREVIEW_VIDEO return through the navigation controller, and all others take
        // the O() path.
        if (this.args != null && this.args.getString("KEY_CUTTER_PREVIEW_VIDEO") != null) {
            NavHostFragment.findNavController(this).navigateUp();
        } else {
            getParentFragmentManager().popBackStack();
        }

    }
}
