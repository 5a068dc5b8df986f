/*
 * Two-button dialog that shows the given accept and cancel labels and, when a button is tapped,
 * runs the matching caller-supplied action and then closes itself. The actions sit in public
 * fields that the button listeners read at click time, so replacing a field changes what a later
 * click runs. The back key and an outside touch cannot dismiss it.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.telmevel.androidvideoeditor.R;

import app.base.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionDialog extends BaseDialog {
    public final String cancelText;
    public final String acceptText;
    /**
     * Run by the positive button before dismissal; it is checked for null only in the constructor.
     */
    public Function0<Unit> acceptAction;
    public Function0<Unit> cancelAction;

    public PermissionDialog(Context context, String txtCancel, String txtAccept, Function0<Unit> onAccept, Function0<Unit> onCancel) {
        super(context, R.style.CustomDialog);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(txtCancel, "txtCancel");
        Intrinsics.checkNotNullParameter(txtAccept, "txtAccept");
        Intrinsics.checkNotNullParameter(onAccept, "onAccept");
        Intrinsics.checkNotNullParameter(onCancel, "onCancel");
        this.cancelText = txtCancel;
        this.acceptText = txtAccept;
        acceptAction = onAccept;
        cancelAction = onCancel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_permission;
    }

    @Override
    public void bindViews() {
        TextView button = (TextView) findViewById(ViewIds.tvPositiveButton);
        Intrinsics.checkNotNullExpressionValue(button, "tvPositiveButton");
        button.setText(acceptText);
        TextView button2 = (TextView) findViewById(ViewIds.tvNegativeButton);
        Intrinsics.checkNotNullExpressionValue(button2, "tvNegativeButton");
        button2.setText(cancelText);
        ((TextView) findViewById(ViewIds.tvPositiveButton)).setOnClickListener(new PermissionButtonListener(0, this));
        ((TextView) findViewById(ViewIds.tvNegativeButton)).setOnClickListener(new PermissionButtonListener(1, this));
    }

    @Override
    public void afterBind() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so the layout and bindings are already in place; the window
        // flags are then cleared again.
        setCancelable(false);
        Window window = getWindow();
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }
}
