/*
 * Sends the three load-callback events to a remote object over the binder, one transaction for
 * each method.
 */
package f.j.b.c.e.a;

import android.os.IBinder;
import android.os.Parcel;

public final class sh2 extends h72 implements rh2 {
    public sh2(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.appopen.client.IAppOpenAdLoadCallback");
    }

    @Override
    public final void m3(qh2 ad) {
        // Each method fills a parcel from h0 and passes it to q1 with a fixed code: 1 for the ad,
        // 2 for an int error code and 3 for an error object. These codes must match the receiving
        // side.
        Parcel parcel = h0();
        i72.c(parcel, ad);
        q1(1, parcel);
    }

    @Override
    public final void z2(int errorCode) {
        Parcel parcel = h0();
        parcel.writeInt(errorCode);
        q1(2, parcel);
    }

    @Override
    public final void b2(zk2 error) {
        Parcel parcel = h0();
        i72.d(parcel, error);
        q1(3, parcel);
    }
}
