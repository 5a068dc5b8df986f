package com.agrawalsuneet.loaderspack.loaders;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the loaders-pack library's CircularSticksLoader, which no registry serves: a plain
 * view that the music rows show and hide while a download runs.
 */
public class CircularSticksLoader extends View {
    public CircularSticksLoader(Context context) {
        super(context);
    }

    public CircularSticksLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
