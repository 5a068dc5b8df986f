/*
 * Zero-argument action whose kind picks one editing step on an EditVideoFragment. Kind 0 confirms
 * a trim, 1 discards the current media and leaves the screen, 2 and 4 apply an effect, 3 and 5
 * reset playback, 6 and 8 reset the trim state, and 7 confirms a cutout. Trim and cutout both
 * check a minimum length before calling the fragment's trim or cut routine. Both then put the
 * fragment in trim mode and reposition the sliders. Most branches tolerate a null binding, but the
 * cutout branch requires one, and an unknown kind throws a NullPointerException.
 */
package app.editor.playback;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.telmevel.androidvideoeditor.App;
import com.telmevel.androidvideoeditor.R;
import com.telmevel.androidvideoeditor.third_party.third_party_videorangeslider.CutoutRangeSlider;
import com.telmevel.androidvideoeditor.third_party.third_party_videorangeslider.RangeSlider;

import app.music.effect.Effect;
import app.ui.binding.EditVideoBindingBase;
import f.g.a.c.c;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditorAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Selects the switch branch, 0 through 8.
     */
    public final int kind;
    public final Object owner;

    public EditorAction(int kind, Object obj) {
        super(0);
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final Unit invoke() {
        CutoutRangeSlider cutoutRangeSlider;
        View view;
        ImageView imageView;
        // Stays 0 when there is no player.
        long duration = 0;
        // Scratch variable shared by several branches; in case 7 it is still null when the binding
        // is missing, so the later not-null check throws.
        RangeSlider rangeSlider = null;
        switch (this.kind) {
            case 0:
                EditVideoBindingBase editVideoBindingBase = ((EditVideoFragment) this.owner).binding;
                // Both indices fall back to 0 when the binding or slider is missing. Then right
                // minus left is 0, so the length check shows the toast instead of trimming.
                int leftIndex = (editVideoBindingBase == null || (rangeSlider = editVideoBindingBase.rangeSlider) == null) ? 0 : rangeSlider.getLeftIndex();
                EditVideoBindingBase editVideoBindingBase2 = ((EditVideoFragment) this.owner).binding;
                int rightIndex = (editVideoBindingBase2 == null || (rangeSlider = editVideoBindingBase2.rangeSlider) == null) ? 0 : rangeSlider.getRightIndex();
                long start = (long) leftIndex;
                SimpleExoPlayer player = ((EditVideoFragment) this.owner).player;
                if (player != null) {
                    duration = player.getDuration();
                }
                // Trimming must leave at least 2000 slider units: right - left. Left
                // 1000, right 2500 gives 1500, so only the toast shows.
                if (((long) rightIndex) - start < 2000) {
                    Toast.makeText(((EditVideoFragment) this.owner).getContext(), R.string.xxxxxxx, Toast.LENGTH_SHORT).show();
                } else {
                    EditVideoFragment fragment = (EditVideoFragment) this.owner;
                    File file = fragment.mediaFile;
                    if (file != null) {
                        // The slider indices go to trimMedia unconverted; nothing is trimmed when
                        // there is no media file.
                        EditVideoFragment.trimMedia(fragment, leftIndex, rightIndex, file);
                    }
                }
                // The mode switch below runs whether the trim ran or the toast showed.
                EditVideoFragment fragment2 = (EditVideoFragment) this.owner;
                // Sets trim mode on and playback off, shows the trim underline and range slider,
                // and hides the cutout underline, cutout slider and done image.
                fragment2.isTrimMode = true;
                fragment2.isPlaying = false;
                EditVideoBindingBase editVideoBindingBase3 = fragment2.binding;
                if (!(editVideoBindingBase3 == null || (view = editVideoBindingBase3.trimUnderline) == null)) {
                    view.setVisibility(View.VISIBLE);
                }
                EditVideoBindingBase editVideoBindingBase4 = ((EditVideoFragment) this.owner).binding;
                if (!(editVideoBindingBase4 == null || (view = editVideoBindingBase4.cutoutUnderline) == null)) {
                    view.setVisibility(View.GONE);
                }
                EditVideoBindingBase editVideoBindingBase5 = ((EditVideoFragment) this.owner).binding;
                if (!(editVideoBindingBase5 == null || (rangeSlider = editVideoBindingBase5.rangeSlider) == null)) {
                    rangeSlider.setVisibility(View.VISIBLE);
                }
                EditVideoBindingBase editVideoBindingBase6 = ((EditVideoFragment) this.owner).binding;
                if (!(editVideoBindingBase6 == null || (cutoutRangeSlider = editVideoBindingBase6.cutoutRangeSlider) == null)) {
                    cutoutRangeSlider.setVisibility(View.GONE);
                }
                EditVideoBindingBase editVideoBindingBase7 = ((EditVideoFragment) this.owner).binding;
                if (!(editVideoBindingBase7 == null || (imageView = editVideoBindingBase7.doneImage) == null)) {
                    imageView.setVisibility(View.GONE);
                }
                EditVideoFragment fragment3 = (EditVideoFragment) this.owner;
                EditVideoBindingBase editVideoBindingBase8 = fragment3.binding;
                if (editVideoBindingBase8 != null) {
                    cutoutRangeSlider = editVideoBindingBase8.cutoutRangeSlider;
                    if (cutoutRangeSlider != null) {
                        long videoDuration = fragment3.videoDuration;
                        // Centres the cutout thumbs on half the duration, halfWindow either side.
                        // Example: videoDuration 10000 and halfWindow 1500 put the thumbs at 3500
                        // and 6500. Integer division drops the remainder, so 10001 also centres on
                        // 5000.
                        cutoutRangeSlider.setThumbPositions((videoDuration / ((long) 2)) - fragment3.halfWindow, (videoDuration / ((long) 2)) + fragment3.halfWindow);
                    }
                }
                EditVideoFragment fragment4 = (EditVideoFragment) this.owner;
                EditVideoBindingBase editVideoBindingBase9 = fragment4.binding;
                if (!(editVideoBindingBase9 == null || (cutoutRangeSlider = editVideoBindingBase9.cutoutRangeSlider) == null)) {
                    // The same positions are passed again as int indices, narrowing the long
                    // values with a cast.
                    cutoutRangeSlider.setLeft((int) ((fragment4.videoDuration / ((long) 2)) - fragment4.halfWindow));
                }
                EditVideoFragment fragment5 = (EditVideoFragment) this.owner;
                EditVideoBindingBase editVideoBindingBase10 = fragment5.binding;
                if (!(editVideoBindingBase10 == null || (cutoutRangeSlider = editVideoBindingBase10.cutoutRangeSlider) == null)) {
                    cutoutRangeSlider.setRight((int) ((fragment5.videoDuration / ((long) 2)) + fragment5.halfWindow));
                }
                return Unit.INSTANCE;
            case 1:
                EditVideoFragment fragment6 = (EditVideoFragment) this.owner;
                File file2 = fragment6.mediaFile;
                // A missing media file becomes an empty path.
                String absolutePath = file2 != null ? file2.getAbsolutePath() : null;
                if (absolutePath == null) {
                    absolutePath = "";
                }
                Intrinsics.checkNotNullParameter(fragment6, "$this$deleteMediaCurrent");
                Intrinsics.checkNotNullParameter(absolutePath, "path");
                Intrinsics.checkNotNullParameter(fragment6, "$this$deleteMediaCurrent");
                Intrinsics.checkNotNullParameter(absolutePath, "path");
                File originalFile = fragment6.originalFile;
                // The current file is deleted only when its path differs from the original file's,
                // so the original is never removed here.
                if (!Intrinsics.areEqual(absolutePath, originalFile != null ? originalFile.getAbsolutePath() : null)) {
                    new File(absolutePath).delete();
                }
                // Media is released and panel 0 shown before popping the back stack, which takes
                // this fragment off screen.
                fragment6.releaseMedia(fragment6);
                fragment6.showPanel(fragment6, 0);
                fragment6.getParentFragmentManager().popBackStack();
                return Unit.INSTANCE;
            case 2:
                EditVideoFragment fragment7 = (EditVideoFragment) this.owner;
                c gpuView = fragment7.gpuView;
                if (gpuView != null) {
                    // The effects list must be set whenever a gpuView exists, or the not-null
                    // check throws. The effect at effectIndex becomes the GL filter, built with
                    // the application context.
                    List list = fragment7.effects;
                    Intrinsics.checkNotNull(list);
                    gpuView.setGlFilter(Effect.toGlFilter((Effect) list.get(((EditVideoFragment) this.owner).effectIndex), App.Companion.getInstance()));
                }
                ((EditVideoFragment) this.owner).applyEffect();
                return Unit.INSTANCE;
            case 3:
                // Cases 3 and 5 are identical: reset playback, then apply the effect.
                EditVideoFragment.resetPlayback((EditVideoFragment) this.owner);
                ((EditVideoFragment) this.owner).applyEffect();
                return Unit.INSTANCE;
            case 4:
                EditVideoFragment fragment8 = (EditVideoFragment) this.owner;
                c gpuView2 = fragment8.gpuView;
                if (gpuView2 != null) {
                    List list = fragment8.effects;
                    Intrinsics.checkNotNull(list);
                    // Applies the first effect in the list, built with the activity as context.
                    // requireActivity throws if the fragment is not attached.
                    gpuView2.setGlFilter(Effect.toGlFilter((Effect) list.get(0), ((EditVideoFragment) this.owner).requireActivity()));
                }
                EditVideoFragment fragment8b = (EditVideoFragment) this.owner;
                // Sets resetIndex to 0 before applyEffect runs.
                fragment8b.resetIndex = 0;
                fragment8b.applyEffect();
                return Unit.INSTANCE;
            case 5:
                EditVideoFragment.resetPlayback((EditVideoFragment) this.owner);
                ((EditVideoFragment) this.owner).applyEffect();
                return Unit.INSTANCE;
            case 6:
                // Cases 6 and 8 are identical: clear the trim state, then redraw the trim views.
                EditVideoFragment.resetTrimState((EditVideoFragment) this.owner);
                ((EditVideoFragment) this.owner).refreshTrimViews();
                return Unit.INSTANCE;
            case 7:
                EditVideoBindingBase editVideoBindingBase11 = ((EditVideoFragment) this.owner).binding;
                cutoutRangeSlider = editVideoBindingBase11 != null ? editVideoBindingBase11.cutoutRangeSlider : null;
                // Unlike case 0, this branch needs both the binding and the cutout slider; if
                // either is null, checkNotNull throws.
                Intrinsics.checkNotNull(cutoutRangeSlider);
                Intrinsics.checkNotNullExpressionValue(cutoutRangeSlider, "binding?.rangeSliderCutout!!");
                int rightIndex2 = cutoutRangeSlider.getRightIndex();
                EditVideoBindingBase editVideoBindingBase12 = ((EditVideoFragment) this.owner).binding;
                CutoutRangeSlider cutoutRangeSlider2 = editVideoBindingBase12 != null ? editVideoBindingBase12.cutoutRangeSlider : null;
                Intrinsics.checkNotNull(cutoutRangeSlider2);
                Intrinsics.checkNotNullExpressionValue(cutoutRangeSlider2, "binding?.rangeSliderCutout!!");
                SimpleExoPlayer player2 = ((EditVideoFragment) this.owner).player;
                if (player2 != null) {
                    // With no player the duration stays 0, so the remaining length checked below
                    // is just left minus right.
                    duration = player2.getDuration();
                }
                // What remains after the cut must be at least 2000 long: duration 6000, left
                // 1000, right 5500 leaves 1500, so only the toast shows.
                if (cutoutRangeSlider2.getLeftIndex() + duration - rightIndex2 < 2000) {
                    // Uses the application context for the toast, where case 0 uses the fragment's
                    // context.
                    Toast.makeText(App.Companion.getInstance(), R.string.xxxxxxx, Toast.LENGTH_SHORT).show();
                } else {
                    EditVideoFragment fragment9 = (EditVideoFragment) this.owner;
                    File file3 = fragment9.mediaFile;
                    if (file3 != null) {
                        EditVideoBindingBase editVideoBindingBase13 = fragment9.binding;
                        CutoutRangeSlider cutoutRangeSlider3 = editVideoBindingBase13 != null ? editVideoBindingBase13.cutoutRangeSlider : null;
                        Intrinsics.checkNotNull(cutoutRangeSlider3);
                        Intrinsics.checkNotNullExpressionValue(cutoutRangeSlider3, "binding?.rangeSliderCutout!!");
                        int leftIndex2 = cutoutRangeSlider3.getLeftIndex();
                        EditVideoBindingBase editVideoBindingBase14 = ((EditVideoFragment) this.owner).binding;
                        if (editVideoBindingBase14 != null) {
                            // Reads the cutout slider again through the RangeSlider-typed variable
                            // to get its right index.
                            rangeSlider = editVideoBindingBase14.cutoutRangeSlider;
                        }
                        Intrinsics.checkNotNull(rangeSlider);
                        Intrinsics.checkNotNullExpressionValue(rangeSlider, "binding?.rangeSliderCutout!!");
                        // cutMedia gets the cutout slider's left and right indices. Nothing is cut
                        // when there is no media file, but the reset below still runs.
                        EditVideoFragment.cutMedia(fragment9, leftIndex2, rangeSlider.getRightIndex(), file3);
                    }
                }
                EditVideoFragment fragment10 = (EditVideoFragment) this.owner;
                fragment10.isTrimMode = true;
                fragment10.isPlaying = false;
                EditVideoBindingBase editVideoBindingBase15 = fragment10.binding;
                if (!(editVideoBindingBase15 == null || (imageView = editVideoBindingBase15.doneImage) == null)) {
                    imageView.setVisibility(View.GONE);
                }
                EditVideoBindingBase editVideoBindingBase16 = ((EditVideoFragment) this.owner).binding;
                if (editVideoBindingBase16 != null) {
                    rangeSlider = editVideoBindingBase16.rangeSlider;
                    if (rangeSlider != null) {
                        // After a cut, the main range slider spans the whole video: thumbs at 0
                        // and videoDuration, left 0, and right videoDuration cast to int.
                        rangeSlider.setThumbPositions(0L, ((EditVideoFragment) this.owner).videoDuration);
                    }
                }
                EditVideoBindingBase editVideoBindingBase17 = ((EditVideoFragment) this.owner).binding;
                if (!(editVideoBindingBase17 == null || (rangeSlider = editVideoBindingBase17.rangeSlider) == null)) {
                    rangeSlider.setLeft(0);
                }
                EditVideoBindingBase editVideoBindingBase18 = ((EditVideoFragment) this.owner).binding;
                if (!(editVideoBindingBase18 == null || (rangeSlider = editVideoBindingBase18.rangeSlider) == null)) {
                    rangeSlider.setRight((int) ((EditVideoFragment) this.owner).videoDuration);
                }
                return Unit.INSTANCE;
            case 8:
                EditVideoFragment.resetTrimState((EditVideoFragment) this.owner);
                ((EditVideoFragment) this.owner).refreshTrimViews();
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
