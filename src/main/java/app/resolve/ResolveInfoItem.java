/*
 * Wraps a ResolveInfo and loads the owning application's icon and label through the caller's
 * PackageManager, failing fast with Kotlin null checks on inputs and results.
 */
package app.resolve;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import kotlin.jvm.internal.Intrinsics;

public final class ResolveInfoItem {
    public final android.content.pm.ResolveInfo resolveInfo;

    public ResolveInfoItem(android.content.pm.ResolveInfo resolveInfo) {
        super();
        Intrinsics.checkNotNullParameter(resolveInfo, "resolveInfo");
        this.resolveInfo = resolveInfo;
    }

    /**
     * Reads the icon from the application info, not from the activity itself, so every activity in
     * one package shows the same icon.
     */
    public final Drawable loadIcon(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Drawable icon = resolveInfo.activityInfo.applicationInfo.loadIcon(context.getPackageManager());
        Intrinsics.checkNotNullExpressionValue(icon, "resolveInfo.activityInfo…n(context.packageManager)");
        return icon;
    }

    /**
     * The label also comes from the application info, so it is the app's name rather than the
     * activity's.
     */
    public final CharSequence loadLabel(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        CharSequence label = resolveInfo.activityInfo.applicationInfo.loadLabel(context.getPackageManager());
        Intrinsics.checkNotNullExpressionValue(label, "resolveInfo.activityInfo…l(context.packageManager)");
        return label;
    }

}
