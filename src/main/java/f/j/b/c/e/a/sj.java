/*
 * Calls L0 on the target with an empty first argument, followed by the stored name and bundle.
 */
package f.j.b.c.e.a;

import android.os.Bundle;

public final class sj implements ek {

    public final String a;

    public final Bundle b;

    public sj(String name, Bundle params) {
        this.a = name;
        this.b = params;
    }

    @Override
    public final void a(av target) {
        target.L0("", this.a, this.b);
    }
}
