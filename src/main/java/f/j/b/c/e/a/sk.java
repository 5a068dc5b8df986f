/*
 * Three lookups, each returning a bq1 future: two take a Context, and one takes a name and
 * PackageInfo.
 */
package f.j.b.c.e.a;

import android.content.Context;
import android.content.pm.PackageInfo;

public interface sk {
    bq1<f.j.b.c.a.v.a.a_2> b(Context context);

    bq1<String> a(Context context, int code);

    bq1<String> c(String name, PackageInfo packageInfo);
}
