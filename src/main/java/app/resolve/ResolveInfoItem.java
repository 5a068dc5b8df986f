package app.resolve;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import d0.q.b.g;

/**
 * Wraps one ResolveInfo. Icon and label come from the owning application, not from the matched
 * activity.
 */
public final class ResolveInfoItem {
    public final android.content.pm.ResolveInfo resolveInfo;

    public ResolveInfoItem(android.content.pm.ResolveInfo resolveInfo) {
        super();
        g.f(resolveInfo, "resolveInfo");
        this.resolveInfo = resolveInfo;
    }

    /**
     * Each call asks the PackageManager again. Nothing is cached here.
     */
    public final Drawable loadIcon(Context context) {
        g.f(context, "context");
        Drawable icon = resolveInfo.activityInfo.applicationInfo.loadIcon(context.getPackageManager());
        g.e(icon, "resolveInfo.activityInfo…n(context.packageManager)");
        return icon;
    }

    public final CharSequence loadLabel(Context context) {
        g.f(context, "context");
        CharSequence label = resolveInfo.activityInfo.applicationInfo.loadLabel(context.getPackageManager());
        g.e(label, "resolveInfo.activityInfo…l(context.packageManager)");
        return label;
    }

}
