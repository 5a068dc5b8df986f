/*
 * Supplies an oh1 for a package name. It builds one per package on the first request and stores it
 * in the map held by mh1, so later requests for that name reuse it. A null name gets a new oh1 on
 * every call, built from mh1's shared context and parts and never cached.
 */
package f.j.b.c.e.a;

import android.content.Context;
import android.content.pm.PackageManager;

public final class sh1 implements t42 {
    public final b52<mh1> a;
    public final b52<String> b;

    @Override
    public final Object get() {
        oh1 result;
        mh1 cache = this.a.get();
        String packageName = this.b.get();
        // A null name skips the map entirely, so repeated null requests each build a new instance.
        if (packageName == null) {
            result = new oh1(cache.b, cache.c.f(), cache.c.c, null);
        } else if (cache.a.containsKey(packageName)) {
            result = cache.a.get(packageName);
        } else {
            Context applicationContext = cache.b.getApplicationContext();
            // Uses the application context when there is one, and falls back to cache.b when
            // getApplicationContext returns null.
            dh packageChecker = new dh(applicationContext != null ? applicationContext : cache.b);
            try {
                // If this throws NameNotFoundException, settings, state and loader are never
                // built.
                packageChecker.a(packageName);
                il settings = new il();
                settings.a(cache.b, packageName, false);
                nl state = new nl(cache.c.f(), settings);
                cl loader = new cl(vn.n(), state);
                result = new oh1(packageChecker, state, loader, null);
            } catch (PackageManager.NameNotFoundException e) {
                // Unknown package: fall back to the shared instance
                result = new oh1(cache.b, cache.c.f(), cache.c.c, null);
            }
            // Both the built result and the fallback are stored, so a package that failed once is
            // not looked up again.
            cache.a.put(packageName, result);
        }
        f.j.b.b.u0.e.t1(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    /**
     * module is accepted but not kept; only the two providers are used.
     */
    public sh1(qh1 module, b52<mh1> cacheProvider, b52<String> packageNameProvider) {
        this.a = cacheProvider;
        this.b = packageNameProvider;
    }
}
