/*
 * Runs the countdown on the subscription screen: each tick writes the whole seconds left into the
 * textTimeLeft view, and on finish it hides that text and the cancel view and shows the close
 * image. Views are fetched through the activity's findViewCached on every call, and a null view
 * throws NullPointerException at the Intrinsics check.
 */
package app.subs;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.telmevel.androidvideoeditor.subs.SubMainActivity;

import app.base.ViewIds;
import kotlin.jvm.internal.Intrinsics;

public final class Sub3CountDownTimer extends CountDownTimer {
    public final SubMainActivity activity;

    @Override
    public void onFinish() {
        TextView textView = (TextView) this.activity.findViewCached(ViewIds.textTimeLeft);
        Intrinsics.checkNotNullExpressionValue(textView, "textTimeLeft");
        // 8 is View.GONE, so the countdown text also stops taking layout space.
        textView.setVisibility(8);
        View cancelView = this.activity.findViewCached(ViewIds.viewCancel);
        Intrinsics.checkNotNullExpressionValue(cancelView, "viewCancel");
        cancelView.setVisibility(8);
        ImageView imageView = (AppCompatImageView) this.activity.findViewCached(ViewIds.imageClose);
        Intrinsics.checkNotNullExpressionValue(imageView, "imageClose");
        // 0 is View.VISIBLE; the close image appears when the countdown ends.
        imageView.setVisibility(0);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        TextView textView = (TextView) this.activity.findViewCached(ViewIds.textTimeLeft);
        Intrinsics.checkNotNullExpressionValue(textView, "textTimeLeft");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("");
        // Integer division truncates, so 4999 ms left shows as 4.
        stringBuilder.append(millisUntilFinished / 1000);
        textView.setText(stringBuilder.toString());
    }

    /**
     * millisInFuture is the total length and countDownInterval the spacing of onTick calls;
     * nothing runs until start() is called.
     */
    public Sub3CountDownTimer(SubMainActivity subMainActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = subMainActivity;
    }
}
