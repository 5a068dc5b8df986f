/*
 * Shows music in two lists. The online list is read from the database dao each time the view is
 * created, shown ten items first and then five more per load-more step. The local list is filled
 * by the view model's LiveData. Both adapters share adapterListener, which toggles the loading
 * overlay and requests audio focus when playback starts. Clicks swap which RecyclerView is
 * visible, stop playback in the list being hidden and update the notMusic empty-state view.
 * Audio-focus loss and gain, phone-call states, pause and resume start or pause each adapter's
 * MediaPlayer through flags that the adapters expose.
 */
package app.brinomex.music;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telmevel.androidvideoeditor.App;
import com.telmevel.androidvideoeditor.MainActivity;
import com.telmevel.androidvideoeditor.R;
import com.telmevel.androidvideoeditor.brinomex.data.database.AppDatabase;

import app.base.BindingFragment;
import app.music.db.MusicDaoImpl;
import app.music.db.MusicEntity;
import app.music.db.MusicSource;
import app.music.editor.MusicAdapter;
import app.music.editor.MusicAdapter2;
import app.music.editor.PlaybackListener;
import app.ui.binding.MusicListBindingBase;

import java.util.ArrayList;
import java.util.List;

public final class MusicFragment extends BindingFragment<MusicListBindingBase, MainActivity> implements View.OnClickListener {
    /**
     * Full online list. visibleMusic is a prefix of it, so index i in visibleMusic (leaving out
     * the placeholder) is index i here, which is what the paging code relies on.
     */
    public List<? extends MusicEntity> allMusic = new ArrayList<>();
    /**
     * Rows handed to the online adapter: the first N items of allMusic, plus a trailing null while
     * a load-more step is pending.
     */
    public List<MusicEntity> visibleMusic = new ArrayList<>();
    /**
     * Set by LoadMoreScrollListener when it adds the placeholder and cleared by LoadMoreRunnable
     * after replacing it, so only one page is added at a time.
     */
    public boolean loadingMore;
    public MusicAdapter onlineAdapter;
    public MusicAdapter2 localAdapter;
    /**
     * Shared by both adapters. A trim start shows the loading overlay, a selection change hides
     * it, and a playback start asks for audio focus, which ties playback to the focus callbacks
     * below.
     */
    public final PlaybackListener adapterListener = new PlaybackListener() {
        @Override
        public void onTrimStarted() {
            View loading = bindingOf(MusicFragment.this).loading;
            loading.setVisibility(View.VISIBLE);
        }

        @Override
        public void onSelectionChanged() {
            View loading = bindingOf(MusicFragment.this).loading;
            loading.setVisibility(View.GONE);
        }

        @Override
        public void onPlaybackStarted() {
            MusicFragment.this.requestAudioFocus();
        }
    };

    @Override
    public boolean isDataBound() {
        return false;
    }

    @Override
    public View createView(LayoutInflater inflater, int flags, ViewGroup container) {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vc_music;
    }

    /**
     * Pauses the online adapter, or the local one only when there is no online adapter, then pops
     * this fragment off the parent's back stack.
     */
    @Override
    public void onSetup() {
        if (this.onlineAdapter != null) {
            this.onlineAdapter.pause();
        } else if (this.localAdapter != null) {
            this.localAdapter.pause();
        }
        getParentFragmentManager().popBackStack();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The source is cast to MusicDaoImpl to reach getAll(). The cast throws ClassCastException
        // if the database hands back another MusicSource type.
        MusicSource musicSource = AppDatabase.getInstance(getContext()).apiMusicDao();
        List<MusicEntity> list = ((MusicDaoImpl) musicSource).getAll();
        this.allMusic = list;
        this.visibleMusic = new ArrayList<>();
        // show the first page of up to ten items
        if (!this.allMusic.isEmpty()) {
            // The size check stops copying once every item is in. With 4 items, indices 0 to 3 are
            // added and 4 to 9 are skipped, so get(index) never runs past the end.
            for (int index = 0; index <= 9; index++) {
                if (this.visibleMusic.size() < this.allMusic.size()) {
                    this.visibleMusic.add(this.allMusic.get(index));
                }
            }
        }
        // The empty-state view is shown only while the online list is the visible one.
        if (this.visibleMusic.isEmpty()) {
            ViewGroup group = getBinding().mListOnl;
            if (group.getVisibility() == View.VISIBLE) {
                LinearLayout layout = getBinding().notMusic;
                layout.setVisibility(View.VISIBLE);
            }
        }
        // Built anew on each view creation with the fresh visibleMusic list. The scroll listener
        // and runnable change that list through the fragment and then notify this adapter.
        this.onlineAdapter = new MusicAdapter(hostActivity(), this.visibleMusic, this.adapterListener);
        RecyclerView view1 = getBinding().mListOnl;
        view1.setAdapter(this.onlineAdapter);
        RecyclerView view2 = getBinding().mListOnl;
        view2.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().mListOnl.addOnScrollListener(new LoadMoreScrollListener(this));
        // The local adapter is built only while the field is null, so it is kept for the life of
        // this fragment instance. Its songs arrive later through the observer below.
        if (this.localAdapter == null) {
            RecyclerView view3 = getBinding().mListOf;
            view3.setLayoutManager(new LinearLayoutManager(getContext()));
            getBinding().mListOf.setHasFixedSize(true);
            this.localAdapter = new MusicAdapter2(hostActivity(), 2, this.adapterListener);
            RecyclerView view4 = getBinding().mListOf;
            view4.setAdapter(this.localAdapter);
        }
        // An empty list only shows the empty-state view, and only when the local list is visible;
        // the adapter keeps its previous songs. A non-empty list hides the empty-state view,
        // replaces the adapter's songs and redraws every row.
        getViewModel().getMusics().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                List list = (List) o;
                if (list.isEmpty()) {
                    ViewGroup group = bindingOf(MusicFragment.this).mListOf;
                    if (group.getVisibility() == View.VISIBLE) {
                        LinearLayout layout = bindingOf(MusicFragment.this).notMusic;
                        layout.setVisibility(View.VISIBLE);
                    }
                } else {
                    LinearLayout layout = bindingOf(MusicFragment.this).notMusic;
                    layout.setVisibility(View.GONE);
                    MusicAdapter2 localAdapter = MusicFragment.this.localAdapter;
                    if (localAdapter != null) {
                        localAdapter.songs = list;
                        localAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // All three views route to onClick, which picks its action from the clicked view's id.
        getBinding().firstLayout.setOnClickListener(this);
        getBinding().secondLayout.setOnClickListener(this);
        getBinding().closeButton.setOnClickListener(this);
    }

    @Override
    public void onViewDestroyed() {
    }

    @Override
    public void onDestroy() {
        // Clears the playing flag on the song that was playing. The range check skips the -2
        // stored when a list switch stops playback, and any index past the current song list.
        MusicAdapter2 localAdapter = this.localAdapter;
        if (localAdapter != null) {
            int index = localAdapter.playingIndex;
            if (index >= 0 && index < localAdapter.getItemCount()) {
                localAdapter.songs.get(localAdapter.playingIndex).playing = false;
            }
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean isLightStatusBar() {
        return false;
    }

    @Override
    public int getStatusBarColor() {
        return ContextCompat.getColor(App.Companion.getContext(), R.color.bgMainVideosCutter);
    }

    /**
     * Both adapters are paused here, whichever list is visible.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (this.localAdapter != null) {
            this.localAdapter.pause();
        }
        if (this.onlineAdapter != null) {
            this.onlineAdapter.pause();
        }
    }

    @Override
    public void onAudioFocusLost() {
        // Stays false unless the online player was playing when this ran, so pausePlayback records
        // whether this call did the pausing.
        boolean onlinePaused = false;
        if (this.localAdapter != null) {
            ViewGroup group = getBinding().mListOf;
            if (group.getVisibility() == View.VISIBLE) {
                MusicAdapter2 adapter = this.localAdapter;
                MediaPlayer player = adapter.mediaPlayer;
                if (player != null) {
                    // onAudioFocusGained reads wasPlaying to decide whether to restart.
                    // pendingPlay records whether this call paused the player, and onResume reads
                    // it.
                    adapter.wasPlaying = player.isPlaying();
                    boolean localPaused;
                    if (adapter.mediaPlayer.isPlaying()) {
                        adapter.mediaPlayer.pause();
                        localPaused = true;
                    } else {
                        localPaused = false;
                    }
                    adapter.pendingPlay = localPaused;
                }
                // Redraws the current row whenever the local list is visible, even with no player,
                // so the row's play state matches the player.
                adapter.refreshItem(adapter.playingIndex);
            }
        }
        if (this.onlineAdapter != null) {
            ViewGroup group = getBinding().mListOnl;
            if (group.getVisibility() == View.VISIBLE) {
                MusicAdapter adapter = this.onlineAdapter;
                MediaPlayer player = adapter.player;
                if (player != null) {
                    adapter.wasPlaying = player.isPlaying();
                    if (adapter.player.isPlaying()) {
                        adapter.player.pause();
                        onlinePaused = true;
                    }
                    adapter.pausePlayback = onlinePaused;
                }
                adapter.refreshItem(adapter.currentIndex);
            }
        }
    }

    /**
     * Mirrors onAudioFocusLost: only a list that is visible and whose player was playing when
     * focus went is restarted. Its pending flag is cleared so onResume does not start it again.
     */
    @Override
    public void onAudioFocusGained() {
        if (this.localAdapter != null) {
            ViewGroup group = getBinding().mListOf;
            if (group.getVisibility() == View.VISIBLE) {
                MusicAdapter2 adapter = this.localAdapter;
                if (adapter.wasPlaying) {
                    MediaPlayer player = adapter.mediaPlayer;
                    if (player != null) {
                        player.start();
                        adapter.notifyPlaybackStarted();
                        adapter.pendingPlay = false;
                    }
                    // Runs whenever wasPlaying is set, even when the player is null.
                    adapter.refreshItem(adapter.playingIndex);
                }
            }
        }
        if (this.onlineAdapter != null) {
            ViewGroup group = getBinding().mListOnl;
            if (group.getVisibility() == View.VISIBLE) {
                MusicAdapter adapter = this.onlineAdapter;
                if (adapter.wasPlaying) {
                    MediaPlayer player = adapter.player;
                    if (player != null) {
                        player.start();
                        adapter.notifyPlaybackChanged();
                        adapter.pausePlayback = false;
                    }
                    adapter.refreshItem(adapter.currentIndex);
                }
            }
        }
    }

    @Override
    public void onPhoneCallState(int state) {
        // Ringing gives up focus and pauses playback. Only idle calls
        // onAudioFocusGained, so playback resumes when a call ends.
        if (state == TelephonyManager.CALL_STATE_RINGING) {
            abandonAudioFocus();
            onAudioFocusLost();
        } else if (state == TelephonyManager.CALL_STATE_IDLE) {
            onAudioFocusGained();
        }
    }

    /**
     * For each adapter, acts only when a player exists but is not playing, and ignores which list
     * is visible. If focus loss had paused it (pendingPlay), playback restarts and userPaused is
     * set to true. Otherwise userPaused is cleared and pause is called on the stopped player.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.localAdapter != null) {
            MediaPlayer player = this.localAdapter.mediaPlayer;
            if (player != null && !player.isPlaying()) {
                if (this.localAdapter.pendingPlay) {
                    MusicAdapter2 adapter = this.localAdapter;
                    adapter.userPaused = true;

                    MusicAdapter2 adapter2 = this.localAdapter;
                    adapter2.mediaPlayer.start();
                    this.localAdapter.notifyPlaybackStarted();
                } else {
                    MusicAdapter2 adapter3 = this.localAdapter;
                    adapter3.userPaused = false;

                    MusicAdapter2 adapter4 = this.localAdapter;
                    adapter4.mediaPlayer.pause();
                }
            }
        }
        // Same rule for the online adapter, using pausePlayback and userInitiated.
        if (this.onlineAdapter != null) {
            MediaPlayer player = this.onlineAdapter.player;
            if (player != null && !player.isPlaying()) {
                if (this.onlineAdapter.pausePlayback) {
                    MusicAdapter adapter = this.onlineAdapter;
                    adapter.userInitiated = true;

                    MusicAdapter adapter2 = this.onlineAdapter;
                    adapter2.player.start();
                    this.onlineAdapter.notifyPlaybackChanged();
                } else {
                    MusicAdapter adapter3 = this.onlineAdapter;
                    adapter3.userInitiated = false;

                    MusicAdapter adapter4 = this.onlineAdapter;
                    adapter4.player.pause();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Same steps as onSetup: pause the online adapter, or the local one only if there is
            // no online adapter, then pop the back stack.
            case R.id.mBackMusicTest: {
                MusicAdapter onlineAdapter = this.onlineAdapter;
                if (onlineAdapter != null) {
                    onlineAdapter.pause();
                } else if (this.localAdapter != null) {
                    this.localAdapter.pause();
                }
                FragmentManager manager = getParentFragmentManager();
                if (manager != null) {
                    manager.popBackStack();
                    return;
                }
                return;
            }
            // Shows the online list and its underline, and hides the local list, its underline and
            // the empty-state view. A playing local track is stopped below.
            case R.id.mTxtOurStoreTest: {
                LinearLayout layout = getBinding().notMusic;
                layout.setVisibility(View.GONE);
                ViewGroup group = getBinding().mListOnl;
                group.setVisibility(View.VISIBLE);
                RecyclerView view = getBinding().mListOf;
                view.setVisibility(View.GONE);
                View view2 = getBinding().mLineStoreTest;
                view2.setVisibility(View.VISIBLE);
                View view3 = getBinding().mLineYourMusicTest;
                view3.setVisibility(View.GONE);
                LinearLayout layout1 = getBinding().notMusic;
                layout1.setVisibility(View.GONE);
                if (this.localAdapter != null) {
                    MediaPlayer player = this.localAdapter.mediaPlayer;
                    if (player != null && player.isPlaying()) {
                        this.localAdapter.userPaused = false;
                        // Reset, clearing the song's playing flag and removing the progress
                        // callback stop the track. refreshItem must see the old index before
                        // playingIndex becomes -2, which onDestroy's range check skips.
                        this.localAdapter.mediaPlayer.reset();
                        this.localAdapter.songs.get(this.localAdapter.playingIndex).playing = false;
                        Handler handler = this.localAdapter.handler;
                        if (handler != null && this.localAdapter.progressRunnable != null) {
                            handler.removeCallbacks(this.localAdapter.progressRunnable);
                        }
                        MusicAdapter2 adapter = this.localAdapter;
                        adapter.refreshItem(this.localAdapter.playingIndex);
                        this.localAdapter.playingIndex = -2;
                    }
                }
                MusicAdapter onlineAdapter2 = this.onlineAdapter;
                // A missing online adapter counts as zero items. The online list was just made
                // visible, so with no items the empty-state view is shown, otherwise it is hidden.
                if ((onlineAdapter2 != null ? onlineAdapter2.getItemCount() : 0) <= 0) {
                    ViewGroup group2 = getBinding().mListOnl;
                    if (group2.getVisibility() != View.VISIBLE) {
                        return;
                    }
                    LinearLayout layout2 = getBinding().notMusic;
                    layout2.setVisibility(View.VISIBLE);
                    return;
                }
                LinearLayout layout3 = getBinding().notMusic;
                layout3.setVisibility(View.GONE);
                return;
            }
            // Mirrors the case above for the local list: shows it, stops the online track if it is
            // playing, and sets the empty-state view from the local adapter's item count.
            case R.id.mTxtYourMusicTest: {
                ViewGroup group = getBinding().mListOnl;
                group.setVisibility(View.GONE);
                RecyclerView view4 = getBinding().mListOf;
                view4.setVisibility(View.VISIBLE);
                View view5 = getBinding().mLineStoreTest;
                view5.setVisibility(View.GONE);
                View view6 = getBinding().mLineYourMusicTest;
                view6.setVisibility(View.VISIBLE);
                if (this.onlineAdapter != null) {
                    MusicAdapter adapter2 = this.onlineAdapter;
                    MediaPlayer player2 = adapter2.player;
                    if (player2 != null && player2.isPlaying()) {
                        this.onlineAdapter.userInitiated = false;
                        this.onlineAdapter.player.reset();
                        this.onlineAdapter.items.get(this.onlineAdapter.currentIndex).playing = false;
                        Handler handler2 = this.onlineAdapter.handler;
                        if (handler2 != null && this.onlineAdapter.progressRunnable != null) {
                            handler2.removeCallbacks(this.onlineAdapter.progressRunnable);
                        }
                        MusicAdapter adapter3 = this.onlineAdapter;
                        // Redraws the row at the old currentIndex before it is replaced by -2.
                        adapter3.refreshItem(this.onlineAdapter.currentIndex);
                        this.onlineAdapter.currentIndex = -2;
                    }
                }
                MusicAdapter2 localAdapter = this.localAdapter;
                if ((localAdapter != null ? localAdapter.getItemCount() : 0) <= 0) {
                    ViewGroup group2 = getBinding().mListOf;
                    if (group2.getVisibility() != View.VISIBLE) {
                        return;
                    }
                    LinearLayout layout4 = getBinding().notMusic;
                    layout4.setVisibility(View.VISIBLE);
                    return;
                }
                LinearLayout layout5 = getBinding().notMusic;
                layout5.setVisibility(View.GONE);
                return;
            }
            default:
                return;
        }
    }

    /**
     * Static accessor that the anonymous listener and observer use to reach this fragment's
     * binding.
     */
    public static final MusicListBindingBase bindingOf(MusicFragment fragment) {
        return fragment.getBinding();
    }
}
