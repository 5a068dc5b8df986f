package app.editor.playback;

/**
 * The editor that RefreshRunnable shows the rate prompt for, once a video is saved.
 */
public final class ActivityHolder {
    public final EditVideoFragment fragment;

    public ActivityHolder(EditVideoFragment fragment) {
        this.fragment = fragment;
    }
}
