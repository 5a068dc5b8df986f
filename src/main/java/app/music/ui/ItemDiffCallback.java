/*
 * Tells DiffUtil how to match MediaSettings rows between list versions. A row counts as the same
 * item only when it is the very same object, and its contents count as unchanged when equals
 * holds.
 */
package app.music.ui;

import app.lazy.model.MediaSettings;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Compares MediaSettings rows by identity, and their contents with equals.
 */
public final class ItemDiffCallback extends DiffUtil.ItemCallback<MediaSettings> {
    @Override
    public boolean areItemsTheSame(MediaSettings oldItem, MediaSettings newItem) {
        return oldItem == newItem;
    }

    @Override
    public boolean areContentsTheSame(MediaSettings oldItem, MediaSettings newItem) {
        return oldItem.equals(newItem);
    }
}
