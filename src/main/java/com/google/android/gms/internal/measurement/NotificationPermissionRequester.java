package com.google.android.gms.internal.measurement;

/**
 * Notification permission requester: requestRunning is set while a request runs; activity and its
 * lifecycle scope are the ones the request runs in.
 */
public final class NotificationPermissionRequester {
    public boolean requestRunning;
    public final Object activity;
    public final Object scope;

    public NotificationPermissionRequester(Object activity, Object scope) {
        this.activity = activity;
        this.scope = scope;
    }
}
