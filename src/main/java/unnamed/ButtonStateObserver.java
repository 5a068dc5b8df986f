/*
 * One LiveData observer class serves two Boolean streams of a SelectVideoTypeOneFragment, and the
 * mode fixed at construction picks the stream. In mode 0 the value shows or hides the loading
 * overlay. In mode 1 it switches the next button between an enabled look and a disabled look, and
 * sets the button label. In slow-motion and cutter select modes, the enabled label adds the number
 * of selected videos. Every branch reads the fragment's binding again on each change, so the
 * observer keeps no UI state of its own.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import app.ui.binding.VideoSelectBinding;
import app.media.VideoItem;

import com.telmevel.androidvideoeditor.App;
import com.telmevel.androidvideoeditor.R;
import com.telmevel.androidvideoeditor.main_ui.selects.SelectVideoTypeOneFragment;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonStateObserver implements Observer {
    /**
     * Picks the branch that onChanged runs: 0 for the loading overlay, 1 for the next button. Any
     * other value makes every change throw.
     */
    public final int mode;
    /**
     * Both branches cast this to SelectVideoTypeOneFragment, so passing any other type fails with
     * a ClassCastException on the first emitted value.
     */
    public final Object target;

    public ButtonStateObserver(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override // z.q.s
    public final void onChanged(Object o) {
        String str;
        int i;
        switch (this.mode) {
            case 0:
                Boolean bool2 = (Boolean) o;
                View view = SelectVideoTypeOneFragment.bindingOf((SelectVideoTypeOneFragment) this.target).loadingOverlay;
                // Throws at once if the emitted Boolean is null, before booleanValue would unbox
                // it.
                Intrinsics.checkNotNullExpressionValue(bool2, "it");
                // true sets View.VISIBLE (0) to show the overlay; false sets View.GONE (8), which
                // hides it and frees its layout space.
                if (bool2.booleanValue()) {
                    view = SelectVideoTypeOneFragment.bindingOf((SelectVideoTypeOneFragment) this.target).loadingOverlay;
                    Intrinsics.checkNotNullExpressionValue(view, "binding.loading");
                    i = 0;
                } else {
                    i = 8;
                }
                view.setVisibility(i);
                return;
            case 1:
                Boolean bool3 = (Boolean) o;
                Intrinsics.checkNotNullExpressionValue(bool3, "it");
                if (bool3.booleanValue()) {
                    // Enabled look: white text from the colorWhite resource and the
                    // custom_button_add background.
                    SelectVideoTypeOneFragment.bindingOf((SelectVideoTypeOneFragment) this.target).nextButton.setTextColor(ContextCompat.getColor(App.Companion.getContext(), R.color.colorWhite));
                    SelectVideoTypeOneFragment.bindingOf((SelectVideoTypeOneFragment) this.target).nextButton.setBackgroundResource(R.drawable.custom_button_add);
                    SelectVideoTypeOneFragment selectVideoTypeOneFragment = (SelectVideoTypeOneFragment) this.target;
                    String str2 = selectVideoTypeOneFragment.selectMode;
                    // The hashCode comparison is only a quick pre-filter. equals then confirms the
                    // exact string, so no other mode gets the count suffix through a hash
                    // collision.
                    int hashCode = str2.hashCode();
                    // Slow motion and cutter modes show the selection count on the button
                    if (hashCode == 1172212383 ? str2.equals("VALUE_SELECT_SLOW_MOTION") : hashCode == 1359494356 && str2.equals("VALUE_SELECT_CUTTER")) {
                        StringBuilder builder = new StringBuilder(" (");
                        ArrayList<VideoItem> selected = selectVideoTypeOneFragment.getVideoViewModel().videoList.getValue();
                        // With three videos in the view model's list, the suffix built here is "
                        // (3)", and the button reads "Next (3)".
                        builder.append(selected != null ? Integer.valueOf(selected.size()) : null);
                        builder.append(')');
                        str = builder.toString();
                    } else {
                        str = "";
                    }
                    Button button = ((VideoSelectBinding) selectVideoTypeOneFragment.getBinding()).nextButton;
                    Intrinsics.checkNotNullExpressionValue(button, "binding.mBtnNext");
                    button.setText("Next" + str);
                    return;
                }
                // Disabled look: a fixed text color, the gray button background, and the plain
                // next string resource as label. This drops any count suffix that the enabled
                // branch set earlier.
                SelectVideoTypeOneFragment.bindingOf((SelectVideoTypeOneFragment) this.target).nextButton.setTextColor(Color.parseColor("#61000000"));
                SelectVideoTypeOneFragment.bindingOf((SelectVideoTypeOneFragment) this.target).nextButton.setBackgroundResource(R.drawable.custom_button_add_gray);
                Button button2 = SelectVideoTypeOneFragment.bindingOf((SelectVideoTypeOneFragment) this.target).nextButton;
                Intrinsics.checkNotNullExpressionValue(button2, "binding.mBtnNext");
                button2.setText(App.Companion.getContext().getString(R.string.next));
                return;
            default:
                // Reached only for a mode other than 0 or 1; throw null raises a
                // NullPointerException.
                throw null;
        }
    }
}
