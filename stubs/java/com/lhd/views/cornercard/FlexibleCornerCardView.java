// Stand-in for the FlexibleCornerCardView widget (com.lhd.views.cornercard, served by no registry):
// a card that lays out its children like a FrameLayout and clips itself and them to rounded corners.
package com.lhd.views.cornercard;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

public class FlexibleCornerCardView extends FrameLayout {
    public FlexibleCornerCardView(Context context) {
        this(context, null);
    }

    public FlexibleCornerCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final float radius = 12 * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
