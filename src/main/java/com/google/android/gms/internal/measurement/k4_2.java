package com.google.android.gms.internal.measurement;

/**
 * Notification permission requester: r is set while a request runs, s is the activity and t its
 * lifecycle scope.
 */
public final class k4_2 {
    public boolean r;
    public final Object s;
    public final Object t;

    public k4_2(Object activity, Object scope) {
        this.s = activity;
        this.t = scope;
    }
}
