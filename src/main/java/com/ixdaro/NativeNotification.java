/*
 * Turns each received broadcast into a posted notification, building the channel, the tap intent
 * and the notification in that order every time.
 */
package com.ixdaro;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Posts a notification with the Intent's title and text; tapping it opens the app. It has one id,
 * so a newer notification replaces the older.
 */
public class NativeNotification extends BroadcastReceiver {

    private static final String CHANNEL_ID = "game";
    private static final int NOTIFICATION_ID = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Android keeps an existing channel's importance when a channel with the same id is
        // created again, so repeating this on each broadcast changes only its name.
        manager.createNotificationChannel(new NotificationChannel(
                CHANNEL_ID, "Game", NotificationManager.IMPORTANCE_DEFAULT));
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // FLAG_IMMUTABLE is required of apps targeting Android 12 and later; with request code 0,
        // every notification shares one PendingIntent, which FLAG_UPDATE_CURRENT refreshes.
        PendingIntent open = PendingIntent.getActivity(context, 0, launch,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // A missing title or text extra gives null, which leaves that line of the notification
        // empty.
        Notification notification = new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(intent.getStringExtra(Intent.EXTRA_TITLE))
                .setContentText(intent.getStringExtra(Intent.EXTRA_TEXT))
                .setContentIntent(open)
                .setAutoCancel(true)
                .build();
        manager.notify(NOTIFICATION_ID, notification);
    }
}
