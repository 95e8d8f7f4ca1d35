/*
 * Initializes OneSignal once per process in Application.onCreate, before the launch activity is
 * created, and registers a notification click listener.
 */
package com.brinonex.lendo

import android.app.Application
import android.util.Log
import com.onesignal.OneSignal
import app.bridge.NotificationClickListener

class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        OneSignal.initWithContext(this, "YOUR_ONESIGNAL_APP_ID")
        Log.d("AppOneSignal", "OneSignal initialized")

        OneSignal.Notifications.addClickListener(NotificationClickListener(this))
    }
}
