/*
 * Value type for one video file with its MediaStore-derived metadata; the video loader builds it,
 * and items are compared by their nine fields. Three constructors chain: the no-argument one calls
 * the masked one with 511, which fills in defaults and calls the full one. The full one passes the
 * first five values to MediaItem and then stores all nine. equals, hashCode and toString ignore
 * the inherited observable flags, so selection never changes equality, and getPath returns path3.
 */
package app.media;

import android.util.Size;

import app.util.MediaFileLoader;
import kotlin.jvm.internal.Intrinsics;

public final class VideoItem extends MediaItem {
    public final String name;
    public final String nameWithOutExtension;
    public final String path3;
    public final Size resolution;
    public final String pathFolder;
    public final long duration;
    public final long lastModified;
    public final String size;
    public String bucketName;

    @Override
    public boolean equals(Object obj) {
        // Identity short-cuts to true; otherwise all nine fields must match, with null equal only
        // to null.
        if (this != obj) {
            if (obj instanceof VideoItem) {
                VideoItem videoItem = (VideoItem) obj;
                if (Intrinsics.areEqual(name, videoItem.name) && Intrinsics.areEqual(nameWithOutExtension, videoItem.nameWithOutExtension)
                        && Intrinsics.areEqual(path3, videoItem.path3) && Intrinsics.areEqual(resolution, videoItem.resolution)
                        && Intrinsics.areEqual(pathFolder, videoItem.pathFolder) && duration == videoItem.duration
                        && lastModified == videoItem.lastModified && Intrinsics.areEqual(size, videoItem.size)
                        && Intrinsics.areEqual(bucketName, videoItem.bucketName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The same 31-multiplier chain as Mp3Item, over the fields that equals compares. Null adds
        // 0, so equal items hash alike.
        String name = this.name;
        int hash = (name != null ? name.hashCode() : 0) * 31;
        String nameWithOutExtension = this.nameWithOutExtension;
        int hash1 = (hash + (nameWithOutExtension != null ? nameWithOutExtension.hashCode() : 0)) * 31;
        String path3 = this.path3;
        int hash2 = (hash1 + (path3 != null ? path3.hashCode() : 0)) * 31;
        Size resolution = this.resolution;
        int hash3 = (hash2 + (resolution != null ? resolution.hashCode() : 0)) * 31;
        String pathFolder = this.pathFolder;
        int hash4 = (((hash3 + (pathFolder != null ? pathFolder.hashCode() : 0)) * 31 + Long.hashCode(duration)) * 31
                + Long.hashCode(lastModified)) * 31;
        String size = this.size;
        int hash5 = (hash4 + (size != null ? size.hashCode() : 0)) * 31;
        String bucketName = this.bucketName;
        return hash5 + (bucketName != null ? bucketName.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder().append("MyVideo -> ").append(name).toString();
    }

    public VideoItem() {
        // 511 is 0x1FF, so all nine bits are set: every string is "", resolution is 0x0, and
        // duration and lastModified are 0. The nulls are never used.
        this(null, null, null, null, null, 0L, 0L, null, null, 511);
    }

    public VideoItem(String name, String nameWithOutExtension, String path, Size resolution, String pathFolder,
            long duration, long lastModified, String size, String bucketName) {
        // MediaItem checks name, nameWithOutExtension, path, resolution and pathFolder for null
        // before the checks below run for size and bucketName. A null in any of the seven
        // reference arguments therefore throws.
        super(name, nameWithOutExtension, path, resolution, pathFolder, MediaFileLoader.MediaType.VIDEO);
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(nameWithOutExtension, "nameWithOutExtension");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(resolution, "resolution");
        Intrinsics.checkNotNullParameter(pathFolder, "pathFolder");
        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(bucketName, "bucketName");
        this.name = name;
        this.nameWithOutExtension = nameWithOutExtension;
        this.path3 = path;
        this.resolution = resolution;
        this.pathFolder = pathFolder;
        this.duration = duration;
        this.lastModified = lastModified;
        this.size = size;
        this.bucketName = bucketName;
    }

    // Set bits of mask select default values; bucketName is "" when its bit is set and the given value otherwise
    public VideoItem(String name, String nameWithOutExtension, String path, Size resolution, String pathFolder,
            long duration, long lastModified, String size, String bucketName, int mask) {
        // The bit values are 0x1 name, 0x2 nameWithOutExtension, 0x4 path, 0x8 resolution, 0x10
        // pathFolder, 0x20 duration, 0x40 lastModified, 0x80 size and 0x100 bucketName. For
        // example, mask 0x60 (96) zeroes both longs and keeps the rest.
        this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? "" : nameWithOutExtension, (mask & 4) != 0 ? "" : path,
                (mask & 8) != 0 ? new Size(0, 0) : resolution, (mask & 0x10) != 0 ? "" : pathFolder,
                (mask & 0x20) != 0 ? 0L : duration, (mask & 0x40) == 0 ? lastModified : 0L,
                (mask & 0x80) != 0 ? "" : size, (mask & 0x100) != 0 ? "" : bucketName);
    }

    @Override
    public String getPath() {
        return path3;
    }
}
