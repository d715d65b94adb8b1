package com.jalviren.screen.brokenscreen.funny.pranks.service;

import app.resources.LayoutIds;
import app.resources.MenuIds;
import app.resources.StringIds;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.jalviren.screen.brokenscreen.funny.pranks.activity.HomeActivity;

public class RemoveEffectService extends Service {
    /**
     * Builds the notification used by startForeground. The copy posted here through notify is
     * withdrawn straight away by cancelAll, so only the foreground notification stays visible.
     */
    protected Notification buildNotification() {

        // Set Intent
        Intent intent = new Intent(this, HomeActivity.class);
        // NEW_TASK together with CLEAR_TASK opens HomeActivity in a fresh task, discarding any
        // existing activities of that task. The "from_noti" extra marks launches that come from
        // this notification.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("from_noti", true);
        // API 31+ requires every PendingIntent to state its mutability.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_IMMUTABLE);

        RemoteViews expandedRemoteViews = new RemoteViews(getPackageName(), LayoutIds.remote_noti_expand);
        RemoteViews customSmallRemoteViews = new RemoteViews(getPackageName(), LayoutIds.remote_noti);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder
                .setContentTitle(getResources().getString(StringIds.app_name))
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(customSmallRemoteViews)
                .setCustomBigContentView(expandedRemoteViews)
                .setSmallIcon(MenuIds.ic_notify)
                .setContentIntent(pendingIntent);

        builder.setVisibility(NotificationCompat.VISIBILITY_SECRET);
        builder.setPriority(NotificationCompat.PRIORITY_LOW);
        builder.setNotificationSilent();
        // Get the Notification manager

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Create the Notification channel
        NotificationChannel channel;

        // NotificationChannel needs API 26+. Creating a channel whose id already exists does not
        // change the importance it was first registered with. The id must match the one passed to
        // the builder and to notify.
        channel = new NotificationChannel("Channel_id", "Notification", NotificationManager.IMPORTANCE_HIGH);
// Set the LED color to be blue on the lights when the notification arrives.
        channel.setLightColor(Color.BLUE);
// Turn the LED on for the notification.
        channel.enableLights(true);

// Shows the badge on the global launcher by setting the value to true.
        channel.setShowBadge(true);

// Create the Notification Channel.
        manager.createNotificationChannel(channel);

        builder.setAutoCancel(true);

        manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        builder.setChannelId("Channel_id");
        manager.notify("Channel_id", 22, builder.build());
        manager.cancelAll();

        return builder.build(); // Return the build Notification object
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("=receiver", "Service start");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                // Id 22 matches the notify call in buildNotification. From API 31 on a refused
                // foreground start is caught, and the service keeps running without foreground
                // status.
                startForeground(22, buildNotification());
            } catch (ForegroundServiceStartNotAllowedException e) {

            }
        } else
            startForeground(22, buildNotification());
        // After being killed, the system recreates the service and calls this method again with a
        // null intent; the intent is never read here.
        return START_STICKY;
    }
}
