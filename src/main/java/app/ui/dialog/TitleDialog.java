/*
 * Confirmation dialog that shows a title with accept and cancel buttons; a tap reports onAccept or
 * onCancel to the inherited listener and then closes the dialog. Labels come from the constructor,
 * where bit flags can swap in the English defaults. Unlike the permission dialog it stays
 * cancelable, and a back press closes it without calling the listener.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.telmevel.androidvideoeditor.R;

import app.base.ViewIds;
import kotlin.jvm.internal.Intrinsics;

public final class TitleDialog extends BaseDialog {
    public final String title;
    public final String cancelText;
    public final String acceptText;

    public TitleDialog(Context context, String title, String txtCancel, String txtAccept, int i) {
        super(context, R.style.CustomDialog);
        // Bits 4 and 8 replace the passed texts with the defaults.
        if ((i & 4) != 0) {
            txtCancel = "Cancel";
        }
        if ((i & 8) != 0) {
            txtAccept = "Accept";
        }
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(txtCancel, "txtCancel");
        Intrinsics.checkNotNullParameter(txtAccept, "txtAccept");
        this.title = title;
        this.cancelText = txtCancel;
        this.acceptText = txtAccept;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_title_base;
    }

    @Override
    public void bindViews() {

        TextView title2 = (TextView) findViewById(ViewIds.tvTitleDialog);
        Intrinsics.checkNotNullExpressionValue(title2, "tvTitleDialog");
        title2.setText(title);

        TextView button = (TextView) findViewById(ViewIds.tvPositiveButton);
        Intrinsics.checkNotNullExpressionValue(button, "tvPositiveButton");
        button.setText(acceptText);

        TextView button2 = (TextView) findViewById(ViewIds.tvNegativeButton);
        Intrinsics.checkNotNullExpressionValue(button2, "tvNegativeButton");
        button2.setText(cancelText);

        ((TextView) findViewById(ViewIds.tvPositiveButton)).setOnClickListener(new TitleButtonListener(0, this));
        ((TextView) findViewById(ViewIds.tvNegativeButton)).setOnClickListener(new TitleButtonListener(1, this));
    }

    @Override
    public void afterBind() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    
}
