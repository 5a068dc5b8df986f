/*
 * Binding helper that writes a long time value into a TextView as the string built by
 * TimeFormatter.format.
 */
package app.binding2;

import android.widget.TextView;

import app.util.TimeFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class TextBindingsKt {

    public static final void setTimeText(TextView textView, long time) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        textView.setText(TimeFormatter.format(time));
    }
}
