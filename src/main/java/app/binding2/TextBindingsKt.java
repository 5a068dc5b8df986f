package app.binding2;

import android.widget.TextView;

import d0.q.b.g;

import app.util.TimeFormatter;

public final class TextBindingsKt {

    /**
     * TimeFormatter sets the text format; time is passed unchanged.
     */
    public static final void setTimeText(TextView textView, long time) {
        g.f(textView, "textView");
        textView.setText(TimeFormatter.format(time));
    }
}
