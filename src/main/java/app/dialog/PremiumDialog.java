/*
 * Dialog inflated from dialog_premium that shows the title given at construction and wires its
 * cancel and ok views to PremiumClickListener with indexes 0 and 1. Callers set positiveListener
 * and negativeListener, which are read at click time, so they can still be set after the dialog is
 * shown.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.telmevel.androidvideoeditor.R;

import app.base.ViewIds;
import kotlin.jvm.internal.Intrinsics;

public final class PremiumDialog extends Dialog {
    public OnClickListener positiveListener;
    public OnClickListener negativeListener;
    public String titleText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_premium);

        // A missing title view throws a NullPointerException from the check.
        TextView txtTitle = this.findViewById(ViewIds.txtTitle);
        Intrinsics.checkNotNullExpressionValue(txtTitle, "txtTitle");
        txtTitle.setText(this.titleText);
        this.findViewById(ViewIds.tvCancelPremium).setOnClickListener(new PremiumClickListener(0, this));
        this.findViewById(ViewIds.txtOk).setOnClickListener(new PremiumClickListener(1, this));
    }

    public PremiumDialog(Context context, String titleAlter) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(titleAlter, "titleAlter");
        this.titleText = titleAlter;
    }
}
