/*
 * Two-button confirmation dialog built from public fields. The caller sets the title, the button
 * labels and the actions, and onCreate reads them once to fill dialog_base and attach a
 * ConfirmClickListener to each button.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import com.telmevel.androidvideoeditor.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.base.ViewIds;

public final class ConfirmDialog extends Dialog {
    /**
     * These fields must be set before the dialog is first shown; onCreate runs once, so later
     * changes don't reach the views.
     */
    public Function1<? super DialogInterface, Unit> negativeAction;
    public String negativeText;
    public Function1<? super DialogInterface, Unit> positiveAction;
    public String positiveText;
    public String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_base);
        TextView tvTitle = (TextView) this.findViewById(ViewIds.tvTitleDialog);
        // The title view may be absent and is then skipped, while a missing button view throws a
        // NullPointerException from its check.
        if (tvTitle != null) {
            tvTitle.setText(this.title);
        }

        TextView tvPositiveButton = (TextView) this.findViewById(ViewIds.tvPositiveButton);
        Intrinsics.checkNotNullExpressionValue(tvPositiveButton, "tvPositiveButton");
        tvPositiveButton.setText(this.positiveText);
        TextView tvNegativeButton = (TextView) this.findViewById(ViewIds.tvNegativeButton);
        Intrinsics.checkNotNullExpressionValue(tvNegativeButton, "tvNegativeButton");
        tvNegativeButton.setText(this.negativeText);

        ((TextView) this.findViewById(ViewIds.tvPositiveButton)).setOnClickListener(new ConfirmClickListener(0, this));
        ((TextView) this.findViewById(ViewIds.tvNegativeButton)).setOnClickListener(new ConfirmClickListener(1, this));

    }

    /**
     * The marker argument is ignored; only the context is used.
     */
    public ConfirmDialog(Context context, DefaultConstructorMarker marker) {
        super(context);
    }
}
