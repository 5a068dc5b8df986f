package app.music.files;

import d0.q.b.g;

import app.media.VideoItem;

import java.util.List;

public final class MusicFileList {

    public MusicFileList(List<VideoItem> listFile) {
        // listFile is passed to g.f and not stored anywhere.
        g.f(listFile, "listFile");
    }
}
