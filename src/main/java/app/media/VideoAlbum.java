/*
 * Value holder for one video album: an id, a title, a thumbnail path, a count and the album's
 * VideoItem list. equals and hashCode cover all five fields, and the list is compared element by
 * element through VideoItem.equals. count and listItem can change after construction, which
 * changes the hash, so an album should not be altered while it sits in a hash-based collection.
 */
package app.media;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class VideoAlbum {
    public final int id;
    public final String title;
    public final String thumbImage;
    public int count;
    public ArrayList<VideoItem> listItem;

    public VideoAlbum(int id, String title, String thumbImage, int count, ArrayList<VideoItem> listItem) {
        // Nulls are rejected for the reference fields. count is stored as given, and nothing here
        // keeps it equal to the size of listItem.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(thumbImage, "thumbImage");
        Intrinsics.checkNotNullParameter(listItem, "listItem");
        this.id = id;
        this.title = title;
        this.thumbImage = thumbImage;
        this.count = count;
        this.listItem = listItem;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof VideoAlbum) {
                VideoAlbum album = (VideoAlbum) other;
                if (id == album.id && Intrinsics.areEqual(title, album.title) && Intrinsics.areEqual(thumbImage, album.thumbImage)
                        && count == album.count && Intrinsics.areEqual(listItem, album.listItem)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = id * 31;
        String title = this.title;
        int hash1 = (hash + (title != null ? title.hashCode() : 0)) * 31;
        String thumbImage = this.thumbImage;
        int hash2 = ((hash1 + (thumbImage != null ? thumbImage.hashCode() : 0)) * 31 + count) * 31;
        ArrayList<VideoItem> listItem = this.listItem;
        return hash2 + (listItem != null ? listItem.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints the whole list, with each item shown as "MyVideo -> name".
        return new StringBuilder().append("MyAlbumVideo(id=").append(id).append(", title=").append(title).append(", thumbImage=")
                .append(thumbImage).append(", count=").append(count).append(", listItem=").append(listItem).append(")")
                .toString();
    }
}
