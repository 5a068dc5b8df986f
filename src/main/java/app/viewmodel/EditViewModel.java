package app.viewmodel;

import app.media.VideoItem;
import app.music.MusicFile;
import app.music.files.MusicFileList;

import java.util.ArrayList;
import java.util.List;

import z.q.r;
import z.q.z_2;

/**
 * Holds the clip, music-list and selection data for the editing screen.
 */
public final class EditViewModel extends z_2 {
    public final r<List<VideoItem>> clips = new r<>();
    public final r<List<MusicFileList>> filters = new r<>();
    public final r<ArrayList<MusicFile>> selections = new r<>();

    public EditViewModel() {
        new r<>();
    }
}
