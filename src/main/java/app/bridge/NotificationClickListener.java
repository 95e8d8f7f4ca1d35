/*
 * Click handler for push notifications: starts MainActivity and passes the notification's launch
 * URL as intent data when there is one.
 */
package app.bridge;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.brinonex.lendo.MainActivity;
import com.onesignal.notifications.INotificationClickEvent;
import com.onesignal.notifications.INotificationClickListener;

/**
 * Opens MainActivity on the clicked notification's launch URL.
 */
public final class NotificationClickListener implements INotificationClickListener {
    public final Context context;

    public NotificationClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(INotificationClickEvent event) {
        String url = event.getNotification().getLaunchURL();
        Intent intent = new Intent(this.context, MainActivity.class);
        // NEW_TASK is required when an activity is started from a non-activity Context. SINGLE_TOP
        // delivers the intent to a MainActivity already on top instead of stacking another one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (url != null && !url.isEmpty()) {
            intent.setData(Uri.parse(url));
        }
        this.context.startActivity(intent);
    }
}
