/*
 * Value type for one mp3 entry of the studio list; the studio loader builds it with mask 280. The
 * masked constructor takes each field from its argument or a default, passes the same choices to
 * MediaItem, and copies the title under a second name for the row layout. equals, hashCode and
 * toString ignore the inherited flags, so selecting or playing an item never changes its equality.
 */
package app.media;

import android.util.Size;

import app.util.MediaFileLoader;
import kotlin.jvm.internal.Intrinsics;

public final class Mp3Item extends MediaItem {
    public final String name;
    public final String nameWithOutExtension;
    public final String path2;
    public final Size resolution;
    public final String pathFolder;
    public final long duration;
    public final long lastModified;
    public final String size;
    public String bucketName;
    // The title under the name the mp3 row layout reads
    public final String nameWithoutExtension;

    // Set bits of mask select default values; resolution, pathFolder and bucketName always come from the defaults
    // (null when the bit is clear)
    public Mp3Item(String name, String nameWithOutExtension, String path, Size resolution, String pathFolder,
            long duration, long lastModified, String size, String bucketName, int mask) {
        // The base constructor rejects nulls, so bits 0x8 and 0x10 must be set or it throws. With
        // mask 280 (0x100|0x10|0x8), resolution becomes 0x0 and pathFolder and bucketName become
        // "". name, path, duration, lastModified and size come from the arguments.
        super((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? "" : nameWithOutExtension, (mask & 4) != 0 ? "" : path,
                (mask & 8) != 0 ? new Size(0, 0) : null, (mask & 0x10) != 0 ? "" : null,
                MediaFileLoader.MediaType.VIDEO);
        String sizeValue = (mask & 0x80) != 0 ? "" : size;
        String bucketNameValue = (mask & 0x100) != 0 ? "" : null;
        // size is null-checked after masking, so a null size is accepted only when bit 0x80 is
        // set.
        Intrinsics.checkNotNullParameter(sizeValue, "size");
        Intrinsics.checkNotNullParameter(bucketNameValue, "bucketName");
        this.name = (mask & 1) != 0 ? "" : name;
        this.nameWithOutExtension = (mask & 2) != 0 ? "" : nameWithOutExtension;
        this.path2 = (mask & 4) != 0 ? "" : path;
        this.resolution = (mask & 8) != 0 ? new Size(0, 0) : null;
        this.pathFolder = (mask & 0x10) != 0 ? "" : null;
        this.duration = (mask & 0x20) != 0 ? 0L : duration;
        this.lastModified = (mask & 0x40) == 0 ? lastModified : 0L;
        this.size = sizeValue;
        this.bucketName = bucketNameValue;
        this.nameWithoutExtension = this.nameWithOutExtension;
    }

    @Override
    public boolean equals(Object obj) {
        // The same instance short-cuts to true; otherwise every field except the duplicate title
        // must match.
        if (this != obj) {
            if (obj instanceof Mp3Item) {
                Mp3Item mp3Item = (Mp3Item) obj;
                if (Intrinsics.areEqual(name, mp3Item.name) && Intrinsics.areEqual(nameWithOutExtension, mp3Item.nameWithOutExtension)
                        && Intrinsics.areEqual(path2, mp3Item.path2) && Intrinsics.areEqual(resolution, mp3Item.resolution)
                        && Intrinsics.areEqual(pathFolder, mp3Item.pathFolder) && duration == mp3Item.duration
                        && lastModified == mp3Item.lastModified && Intrinsics.areEqual(size, mp3Item.size)
                        && Intrinsics.areEqual(bucketName, mp3Item.bucketName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier chain over the same nine fields that equals compares, with null adding
        // 0, so equal items hash alike.
        String name = this.name;
        int hash = (name != null ? name.hashCode() : 0) * 31;
        String nameWithOutExtension = this.nameWithOutExtension;
        int hash1 = (hash + (nameWithOutExtension != null ? nameWithOutExtension.hashCode() : 0)) * 31;
        String path2 = this.path2;
        int hash2 = (hash1 + (path2 != null ? path2.hashCode() : 0)) * 31;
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
        return new StringBuilder().append("MyMp3 -> ").append(name).toString();
    }

    public Mp3Item() {
        // 511 is 0x1FF and sets all nine bits: the strings become "", resolution becomes 0x0 and
        // both longs become 0.
        this(null, null, null, null, null, 0L, 0L, null, null, 511);
    }

    @Override
    public String getPath() {
        return path2;
    }
}
