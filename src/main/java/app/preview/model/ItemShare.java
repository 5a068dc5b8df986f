/*
 * Value type holding one file path, with equality and hash code based only on that path.
 */
package app.preview.model;

import kotlin.jvm.internal.Intrinsics;

public final class ItemShare {
    public String path;

    public ItemShare(String str) {
        // Construction rejects a null path; the field itself is public and not final.
        Intrinsics.checkNotNullParameter(str, "path");
        this.path = str;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("ItemShare(path=");
        sb.append(this.path);
        sb.append(")");
        return sb.toString();
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            // Two instances are equal when both are ItemShare and their paths are equal; two null
            // paths compare equal.
            return (obj instanceof ItemShare) && Intrinsics.areEqual(this.path, ((ItemShare) obj).path);
        }
        return true;
    }

    public int hashCode() {
        // A null path hashes to 0, which keeps hashing consistent with equals for null paths.
        String str = this.path;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }
}
