/*
 * Base for the app's dialogs. onCreate makes the window able to take focus and input, gives it a
 * transparent background, inflates the subclass's layout, then runs bindViews and afterBind in
 * that order, so both hooks can find views. Subclasses supply the layout id and fill in views, and
 * callers may set the shared listener field.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseDialog extends Dialog {
    /**
     * Public and null until a caller assigns it; the shown subclasses check it for null before
     * each call.
     */
    public DialogCallback listener;

    public abstract int getLayoutId();

    public abstract void bindViews();

    public abstract void afterBind();

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getWindow() != null) {
            Window window = getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
            try {
                Window window2 = getWindow();
                if (window2 != null) {
                    window2.setBackgroundDrawable(new ColorDrawable(0));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        bindViews();
        afterBind();
    }


}
