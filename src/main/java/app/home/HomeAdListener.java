package app.home;

import android.widget.RelativeLayout;

import com.telmevel.androidvideoeditor.main_ui.home.HomeFragment;

import app.base.ViewIds;

import d0.q.b.g;

public final class HomeAdListener extends f.j.b.c.a.c
{
    public final HomeFragment fragment;
    
    public HomeAdListener(final HomeFragment fragment) {
        this.fragment = fragment;
    }
    
    /**
     * Any error code hides the nativeHome slot. 8 is View.GONE, so the slot takes no layout space.
     */
    @Override
    public void c(final int errorCode) {
        final RelativeLayout relativeLayout = (RelativeLayout)this.fragment._$_findCachedViewById(ViewIds.nativeHome);
        g.e(relativeLayout, "nativeHome");
        relativeLayout.setVisibility(8);
    }
}
