package app.music.ui;

import app.lazy.model.MediaSettings;

import z.u.e.q;

/**
 * Extends q.d for MediaSettings and adds no members of its own.
 */
public final class ItemDiffCallback extends q.d<MediaSettings> {
}
