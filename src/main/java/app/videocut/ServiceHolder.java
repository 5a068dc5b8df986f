package app.videocut;

import v.a.b1;

public final class ServiceHolder {

    /**
     * Mutable and static, so all callers share one instance.
     */
    public static b1 sharedService;
}
