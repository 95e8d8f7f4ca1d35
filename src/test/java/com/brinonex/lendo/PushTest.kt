/*
 * Covers the push paths: the notification permission asked at launch and again after the first
 * page, a notification tap opening its launch URL, and logging of the FCM token result. The
 * permission flow shares the os_prefs preferences, where the notif_asked flag stops a second
 * request. The click test builds its notification from a reflection proxy and delivers the
 * resulting intent to a fresh activity through newIntent.
 */
package com.brinonex.lendo

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Looper
import app.bridge.NotificationClickListener
import app.download.MainWebViewClient
import com.google.android.gms.tasks.Tasks
import com.onesignal.notifications.INotification
import com.onesignal.notifications.INotificationClickEvent
import gd.PushTokenHandler
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PushTest {
    @Test
    fun permissionIsAskedOnceAfterFirstPage() {
        val app = RuntimeEnvironment.getApplication()
        val activity = TestHost.launch()
        // Launch alone already requests POST_NOTIFICATIONS.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        // The grant comes before the first page finishes, so the requester's run can finish.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val webView = TestHost.webView(activity)
        val client = shadowOf(webView).webViewClient as MainWebViewClient
        val prefs = app.getSharedPreferences("os_prefs", Context.MODE_PRIVATE)
        client.onPageFinished(webView, "https://app.example/")
        // The first finished page starts the requester at once.
        assertTrue(client.notificationPermissionRequester.requestRunning)
        // The request counts as done only once notif_asked is stored and the requester has stopped
        // running.
        assertTrue(TestHost.runUntil { prefs.getBoolean("notif_asked", false) && !client.notificationPermissionRequester.requestRunning })
        client.onPageFinished(webView, "https://app.example/next")
        // With notif_asked stored, a later page does not start the requester again.
        assertFalse(client.notificationPermissionRequester.requestRunning)
    }

    @Test
    fun notificationClickOpensItsUrl() {
        val app = RuntimeEnvironment.getApplication()
        // Answers getLaunchURL with a fixed URL and every other method with null.
        val notification = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(INotification::class.java)) { _, method, _ ->
            if (method.name == "getLaunchURL") "https://app.example/offers/3" else null
        } as INotification
        val event = object : INotificationClickEvent {
            override val notification = notification
            // Reading result would throw, so the test passes only if the click path never reads
            // it.
            override val result get() = throw UnsupportedOperationException()
        }
        NotificationClickListener(app).onClick(event)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // NEW_TASK is needed to start an activity from the application context; SINGLE_TOP sends
        // the intent to an activity that is already on top.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP, intent.flags)
        val controller = Robolectric.buildActivity(MainActivity::class.java, TestHost.launcherIntent()).setup()
        // The click intent reaches the running activity as a new intent, which loads the URL after
        // the looper runs.
        controller.newIntent(intent)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://app.example/offers/3", TestHost.loadedUrl(controller.get()))
    }

    @Test
    fun fcmTokenIsLogged() {
        // A successful task is logged under tag FCM as "FCM token: " plus the token.
        PushTokenHandler(26).onComplete(Tasks.forResult("token-1"))
        // A failed task is logged with its exception attached.
        PushTokenHandler(26).onComplete(Tasks.forException(IllegalStateException("no network")))
        val logs = ShadowLog.getLogsForTag("FCM")
        assertEquals("FCM token: token-1", logs[0].msg)
        assertEquals("no network", logs[1].throwable.message)
    }
}
