/*
 * Hosts a SelectVideoTypeOneFragment in this fragment's own container and passes it a slow-motion
 * selection value through its arguments. It also gives BaseFragment the layout and the status bar
 * styling. When the view is ready, it builds a replace transaction that goes onto the back stack.
 * The transaction is committed at once if the fragment is resumed; otherwise it is kept in
 * pendingAction.
 */
package com.telmevel.androidvideoeditor.videoslowmotion;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.telmevel.androidvideoeditor.R;
import com.telmevel.androidvideoeditor.main_ui.selects.SelectVideoTypeOneFragment;

import app.base.BaseFragment;
import app.base.core.PendingCommit;

import kotlin.Pair;

import app.util.NavUtils;


public final class SlowMotionHolderFragment extends BaseFragment {
    public SlowMotionHolderFragment() {
    }

    @Override
    public void onViewReady() {
        Fragment slowMotionFragment = new SelectVideoTypeOneFragment();
        // The arguments are set before the transaction, so the child already has its KEY_SELECT
        // value when the fragment manager creates its view.
        slowMotionFragment.setArguments(NavUtils.bundleOf(
                new Pair("KEY_SELECT", "VALUE_SELECT_SLOW_MOTION")));
        FragmentTransaction trans = getChildFragmentManager().beginTransaction();
        trans.replace(R.id.container, slowMotionFragment);
        // The null back stack entry lets a back press pop the child out of the container again.
        trans.addToBackStack(null);
        // Commit right away when resumed, otherwise keep the transaction to commit later.
        if (isResumed) {
            trans.commit();
        } else {
            pendingAction = new PendingCommit(trans);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getStatusBarColor() {
        // Opaque white as an ARGB int, used together with the light status bar flag below.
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
