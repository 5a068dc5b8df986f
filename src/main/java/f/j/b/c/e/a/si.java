package f.j.b.c.e.a;

import android.content.Intent;

import com.telmevel.androidvideoeditor.subs.DialogWatch$a$a;

import java.util.Calendar;

public final class si extends gi {
    public final f.j.b.c.a.c0.b e;

    public si(f.j.b.c.a.c0.b listener) {
        this.e = listener;
    }

    @Override
    public final void X2(zk2 error) {
        f.j.b.c.a.c0.b listener = this.e;
        if (listener != null) {
            f.j.b.c.a.a adError = error.c();
            if ((DialogWatch$a$a) listener == null) {
                throw null;
            }
            d0.q.b.g.f(adError, "adError");
        }
    }

    @Override
    public final void q6(int code) {
        f.j.b.c.a.c0.b listener = this.e;
        if (listener != null && listener == null) {
            throw null;
        }
    }

    @Override
    public final void G3() {
        f.j.b.c.a.c0.b listener = this.e;
        if (listener != null && (DialogWatch$a$a) listener == null) {
            throw null;
        }
    }

    @Override
    public final void l2() {
        f.j.b.c.a.c0.b listener = this.e;
        if (listener != null) {
            DialogWatch$a$a callback = (DialogWatch$a$a) listener;
            f.j.b.c.a.c0.a ad = callback.this$1.this$0.ad;
            d0.q.b.g.d(ad);
            ad.a(new f.j.b.c.a.e.a().a(), callback.this$1.val$f);
            callback.this$1.this$0.finish();
        }
    }

    @Override
    public final void d0(ai reward) {
        f.j.b.c.a.c0.b listener = this.e;
        if (listener != null) {
            DialogWatch$a$a callback = (DialogWatch$a$a) listener;
            String feature = callback.this$1.this$0.feature;
            int hashCode = feature.hashCode();
            // Field 6 of Calendar is the day of the year
            if (hashCode != 77520) {
                if (hashCode != 2109104) {
                    if (hashCode == 2029775551 && feature.equals("Cutter")) {
                        y.a.a.a.a.b1("show_in_day_cutter", true, callback.this$1.this$0);
                        y.a.a.a.a.d1("day_check_cutter", Calendar.getInstance().get(6), callback.this$1.this$0);
                        callback.this$1.this$0.sendBroadcast(new Intent("Cutter"));
                    }
                } else if (feature.equals("Crop")) {
                    y.a.a.a.a.b1("show_in_day_crop", true, callback.this$1.this$0);
                    y.a.a.a.a.d1("day_check_crop", Calendar.getInstance().get(6), callback.this$1.this$0);
                    callback.this$1.this$0.sendBroadcast(new Intent("Crop"));
                }
            } else if (feature.equals("")) {
                y.a.a.a.a.b1("show_in_day_mp3", true, callback.this$1.this$0);
                y.a.a.a.a.d1("day_check_mp3", Calendar.getInstance().get(6), callback.this$1.this$0);
                callback.this$1.this$0.sendBroadcast(new Intent(""));
            }
        }
    }
}
