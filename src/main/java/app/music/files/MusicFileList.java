/*
 * The constructor only checks that the given list is not null, and keeps nothing from it.
 */
package app.music.files;

import app.media.VideoItem;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MusicFileList {

    public MusicFileList(List<VideoItem> listFile) {
        Intrinsics.checkNotNullParameter(listFile, "listFile");
    }
}
