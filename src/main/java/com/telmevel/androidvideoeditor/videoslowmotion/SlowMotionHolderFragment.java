package com.telmevel.androidvideoeditor.videoslowmotion;

import androidx.fragment.app.Fragment;

import com.telmevel.androidvideoeditor.R;
import com.telmevel.androidvideoeditor.main_ui.selects.SelectVideoTypeOneFragment;

import app.base.BaseFragment;
import app.base.core.PendingCommit;

import d0.e;

import y.a.a.a.a;

import z.n.d.z_2;

public final class SlowMotionHolderFragment extends BaseFragment {
    public SlowMotionHolderFragment() {
    }

    @Override
    public void onViewReady() {
        // Every call builds a fresh SelectVideoTypeOneFragment tagged with
        // VALUE_SELECT_SLOW_MOTION under KEY_SELECT.
        Fragment slowMotionFragment = new SelectVideoTypeOneFragment();
        slowMotionFragment.N0(a.g(
                new e("KEY_SELECT", "VALUE_SELECT_SLOW_MOTION")));
        z_2 trans = new z.n.d.a(E());
        trans.g(R.id.container, slowMotionFragment);
        trans.c(null);
        // Commit right away when resumed, otherwise keep the transaction to commit later.
        if (isResumed) {
            trans.d();
        } else {
            // A later call before resume overwrites pendingAction, so only the newest transaction
            // is kept.
            pendingAction = new PendingCommit(trans);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void m0() {
        super.m0();
    }

    @Override
    public int getStatusBarColor() {
        // Opaque white in ARGB form.
        return 0xffffffff;
    }

    @Override
    public boolean isLightStatusBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_slow_motion_holder;
    }
}
