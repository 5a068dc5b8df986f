/*
 * Five-star rating prompt built on the platform alert dialog. onCreate inflates its layout and
 * routes clicks on the five stars and on the maybe-later text to this one onClick. Each star tap
 * first resets every star image and then repaints the stars up to the tapped one. The fourth and
 * fifth stars also open the app's store listing and record the is_rate flag. After a star tap or
 * maybe-later the dialog is dismissed, while a click on any other view, or a null view, leaves it
 * open.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.telmevel.androidvideoeditor.R;

import app.base.ViewIds;
import app.util.NavUtils;
import kotlin.jvm.internal.Intrinsics;

public final class RateDialog extends AlertDialog implements View.OnClickListener {
    public RateDialog(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Sets all five star views to the same drawable. Each star branch calls it before repainting,
     * so a previous selection leaves no trace.
     */
    public final void resetStars() {
        ((AppCompatImageView) findViewById(ViewIds.imgStar1)).setImageResource(R.drawable.ic_star2);
        ((AppCompatImageView) findViewById(ViewIds.imgStar2)).setImageResource(R.drawable.ic_star2);
        ((AppCompatImageView) findViewById(ViewIds.imgStar3)).setImageResource(R.drawable.ic_star2);
        ((AppCompatImageView) findViewById(ViewIds.imgStar4)).setImageResource(R.drawable.ic_star2);
        ((AppCompatImageView) findViewById(ViewIds.imgStar5)).setImageResource(R.drawable.ic_star2);
    }

    @Override
    public void onClick(View view) {
        // Boxed so that a null view maps to null, which matches no branch and reaches the early
        // return.
        Integer viewId;
        int id;
        if (view != null) {
            id = view.getId();
            viewId = Integer.valueOf(id);
        } else {
            viewId = null;
        }
        // Branches are tried in order by id. Stars one to three only repaint, then fall through to
        // dismiss.
        if (viewId != null && viewId.intValue() == R.id.imgStar1) {
            resetStars();
            ((AppCompatImageView) findViewById(ViewIds.imgStar1)).setImageResource(R.drawable.ic_star2);
        } else if (viewId != null && viewId.intValue() == R.id.imgStar2) {
            resetStars();
            ((AppCompatImageView) findViewById(ViewIds.imgStar2)).setImageResource(R.drawable.ic_star2);
            ((AppCompatImageView) findViewById(ViewIds.imgStar1)).setImageResource(R.drawable.ic_star2);
        } else if (viewId != null && viewId.intValue() == R.id.imgStar3) {
            resetStars();
            ((AppCompatImageView) findViewById(ViewIds.imgStar3)).setImageResource(R.drawable.ic_star2);
            ((AppCompatImageView) findViewById(ViewIds.imgStar2)).setImageResource(R.drawable.ic_star2);
            ((AppCompatImageView) findViewById(ViewIds.imgStar1)).setImageResource(R.drawable.ic_star2);
        } else if (viewId != null && viewId.intValue() == R.id.imgStar4) {
            resetStars();
            ((AppCompatImageView) findViewById(ViewIds.imgStar4)).setImageResource(R.drawable.ic_star2);
            ((AppCompatImageView) findViewById(ViewIds.imgStar3)).setImageResource(R.drawable.ic_star2);
            ((AppCompatImageView) findViewById(ViewIds.imgStar2)).setImageResource(R.drawable.ic_star2);
            ((AppCompatImageView) findViewById(ViewIds.imgStar1)).setImageResource(R.drawable.ic_star2);
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            Uri uri = Uri.parse(new StringBuilder().append("market://details?id=").append(context.getPackageName()).toString());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Opens the listing in a new document task that is not kept in the history stack once
            // left.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            try {
                getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Context context2 = getContext();
                StringBuilder builder = new StringBuilder().append("http://play.google.com/store/apps/details?id=");
                Context context3 = getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "context");
                Uri storeUri = Uri.parse(builder.append(context3.getPackageName()).toString());
                context2.startActivity(new Intent(Intent.ACTION_VIEW, storeUri));
            }
            // Written only after a launch has succeeded.
            NavUtils.saveBoolean("is_rate", true, getContext());
        } else if (viewId != null && viewId.intValue() == R.id.imgStar5) {
            // Same path as the fourth star, with all five stars repainted.
            resetStars();
            ((AppCompatImageView) findViewById(ViewIds.imgStar5)).setImageResource(R.drawable.ic_star2);
            ((AppCompatImageView) findViewById(ViewIds.imgStar4)).setImageResource(R.drawable.ic_star2);
            ((AppCompatImageView) findViewById(ViewIds.imgStar3)).setImageResource(R.drawable.ic_star2);
            ((AppCompatImageView) findViewById(ViewIds.imgStar2)).setImageResource(R.drawable.ic_star2);
            ((AppCompatImageView) findViewById(ViewIds.imgStar1)).setImageResource(R.drawable.ic_star2);
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            Uri uri = Uri.parse(new StringBuilder().append("market://details?id=").append(context.getPackageName()).toString());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            try {
                getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Context context2 = getContext();
                StringBuilder builder = new StringBuilder().append("http://play.google.com/store/apps/details?id=");
                Context context3 = getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "context");
                Uri storeUri = Uri.parse(builder.append(context3.getPackageName()).toString());
                context2.startActivity(new Intent(Intent.ACTION_VIEW, storeUri));
            }
            NavUtils.saveBoolean("is_rate", true, getContext());
        } else if (viewId == null || viewId.intValue() != R.id.maybeLater) {
            return;
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rate);
        if (getWindow() != null) {
            Window window = getWindow();
            if (window != null) {
                // Clearing both flags lets the window take focus and work with the soft keyboard.
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
            // Any exception from requestWindowFeature is printed and the setup goes on.
            try {
                requestWindowFeature(Window.FEATURE_NO_TITLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Keeps the view's existing paint flags and ORs in 8.
        TextView textView = (TextView) findViewById(ViewIds.maybeLater);
        Intrinsics.checkNotNullExpressionValue(textView, "maybeLater");
        TextView textView2 = (TextView) findViewById(ViewIds.maybeLater);
        Intrinsics.checkNotNullExpressionValue(textView2, "maybeLater");
        // Underline the text.
        textView.setPaintFlags(textView2.getPaintFlags() | 8);
        ((AppCompatImageView) findViewById(ViewIds.imgStar1)).setOnClickListener(this);
        ((AppCompatImageView) findViewById(ViewIds.imgStar2)).setOnClickListener(this);
        ((AppCompatImageView) findViewById(ViewIds.imgStar3)).setOnClickListener(this);
        ((AppCompatImageView) findViewById(ViewIds.imgStar4)).setOnClickListener(this);
        ((AppCompatImageView) findViewById(ViewIds.imgStar5)).setOnClickListener(this);
        ((TextView) findViewById(ViewIds.maybeLater)).setOnClickListener(this);
    }
}
