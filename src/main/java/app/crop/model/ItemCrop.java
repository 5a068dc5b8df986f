/*
 * Immutable pair of an integer icon and a non-null title with value equality: two instances are
 * equal when both icon and title match, and hashCode combines the same two fields, so equal items
 * hash alike.
 */
package app.crop.model;

import kotlin.jvm.internal.Intrinsics;

public final class ItemCrop {
    public final int icon;
    public final String title;

    public ItemCrop(int icon1, String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.icon = icon1;
        this.title = title;
    }

    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder()).append("ItemCrop(icon1=").append(this.icon).append(", title=");
        builder = builder.append(this.title).append(")");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        int hash = this.icon;
        // For example, icon 5 gives 5 * 31 plus the title's hash.
        return hash * 31 + (this.title != null ? this.title.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {

        return this != other ? other instanceof ItemCrop && this.icon == ((ItemCrop)other).icon && Intrinsics.areEqual(this.title, ((ItemCrop)other).title) : true;
    }
}
