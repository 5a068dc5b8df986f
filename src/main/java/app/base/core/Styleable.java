package app.base.core;

import com.telmevel.androidvideoeditor.R;

/** The attribute arrays of the app's own views (res/values/attrs.xml), as the views read them. */
public final class Styleable {
    private Styleable() {}

    /** 0: is_clickable. */
    public static final int[] ImageSelected = R.styleable.ImageSelected;

    /**
     * 0 active text colour, 1 active, 2 active line colour, 3 active line size, 4 inactive text
     * colour, 5 inactive line colour, 6 inactive line size.
     */
    public static final int[] TabView = R.styleable.TabView;
}
