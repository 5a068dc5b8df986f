package com.telmevel.androidvideoeditor.main_ui.selects;

import static com.telmevel.androidvideoeditor.main_ui.selects.PickTestSupport.await;
import static com.telmevel.androidvideoeditor.main_ui.selects.PickTestSupport.child;
import static com.telmevel.androidvideoeditor.main_ui.selects.PickTestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telmevel.androidvideoeditor.MainActivity;
import com.telmevel.androidvideoeditor.main_ui.home.HomeFragment;
import com.telmevel.androidvideoeditor.videoslowmotion.SlowMotionHolderFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.base.ViewIds;
import app.editvideo.ui.EditVideoFragment;
import app.ui.binding.MediaItemBinding;

/** J4 in slow-motion mode: two picked videos are joined into one file, which the slow-motion editor opens. */
@RunWith(RobolectricTestRunner.class)
public class PickSlowMotionTest {

    @Before
    public void setUp() throws Exception {
        PickTestSupport.setUp();
        // a subscriber, as the purchase processors record it
        RuntimeEnvironment.getApplication().getSharedPreferences("VideoEditor", Context.MODE_PRIVATE).edit()
                .putString("Status_Subscription", "Free_Trial").commit();
    }

    @Test
    public void twoPickedVideosAreJoinedForTheSlowMotionEditor() throws Exception {
        File first = PickTestSupport.video("a.mp4", 1);
        File second = PickTestSupport.video("b.mp4", 2);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> shown(main) instanceof HomeFragment);
        main.findViewById(ViewIds.ccSlowMotion).performClick();
        await(() -> shown(main) instanceof SlowMotionHolderFragment
                && child(shown(main), ViewIds.container) instanceof SelectVideoTypeOneFragment
                && ((SelectVideoTypeOneFragment) child(shown(main), ViewIds.container)).getVideoViewModel().videos.size() == 3);
        Fragment holder = shown(main);
        SelectVideoTypeOneFragment picker = (SelectVideoTypeOneFragment) child(holder, ViewIds.container);
        RecyclerView all = main.findViewById(ViewIds.rcvFirstListVideo2);
        await(() -> all.getChildCount() == 3);
        for (File video : new File[]{first, second}) {
            int row = picker.getVideoViewModel().videos.get(1).path.equals(video.getPath()) ? 1 : 2;
            ((MediaItemBinding) DataBindingUtil.getBinding(all.getChildAt(row))).ivSelected.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        await(() -> picker.getVideoViewModel().videoList.getValue().size() == 2);

        main.findViewById(ViewIds.mBtnNext).performClick();
        await(() -> child(holder, ViewIds.container) instanceof EditVideoFragment);
        Fragment editor = child(holder, ViewIds.container);
        assertTrue(editor instanceof EditVideoFragment);
        File joined = new File(editor.getArguments().getString("VIDEO_PATH"));
        assertTrue(joined.exists());
        assertEquals(PickTestSupport.duration(first) + PickTestSupport.duration(second), PickTestSupport.duration(joined), 0.3);
        // both clips have the same size
        assertFalse(editor.getArguments().getBoolean("MULTIPLE_SIZE"));
    }
}
