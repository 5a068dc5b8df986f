// Part of the Google Mobile Ads stand-in (see AdRequest in this folder): the plain placeholder
// that a shown interstitial or rewarded ad puts on screen until the user closes it.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

public final class Placeholder {
    private Placeholder() {}

    public static Dialog show(Context context, DialogInterface.OnDismissListener onClosed) {
        TextView text = new TextView(context);
        text.setText("Ad");
        Dialog dialog = new Dialog(context);
        dialog.setContentView(text);
        dialog.setOnDismissListener(onClosed);
        dialog.show();
        return dialog;
    }
}
