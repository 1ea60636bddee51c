package app.bluetooth;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.RemoteViews;
import android.widget.Toast;

import b.i.b.h;
import b.i.b.k;

import com.jalvivia.bluetooth.BroadcastNotificationReciver;
import com.jalvivia.bluetooth.R;
import com.jalvivia.bluetooth.SettingsActivity;

public class NotificationToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingsActivity activity;

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // b is the new checked state. Each branch also stores it under "notification" in the
        // "value" preferences.
        if (b) {
            // show on click notification
            Toast.makeText(activity.getApplicationContext(), "Notifications ON", Toast.LENGTH_SHORT).show();

            SettingsActivity currentActivity = activity;
            SettingsActivity settingsActivity = currentActivity;
            RemoteViews customViewSettings = null;

            // Channels exist only from API 26, and this id must match the one passed to the
            // builder below. Creating an existing channel id again does not fail.
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationChannel channel = new NotificationChannel("BluetoothFinderNotification", "BluetoothFinderNotification", NotificationManager.IMPORTANCE_DEFAULT);
                NotificationManager manager = (NotificationManager) settingsActivity.getSystemService(NotificationManager.class);
                channel.setLockscreenVisibility(-1);
                channel.setSound((Uri) null, (AudioAttributes) null);
                manager.createNotificationChannel(channel);
            }

            customViewSettings = new RemoteViews(settingsActivity.getPackageName(), R.layout.notificationlayout);

            Context context = (Context) settingsActivity;
            Intent broadcastIntent = new Intent(context, BroadcastNotificationReciver.class);
            broadcastIntent.putExtra("value", "one");
            // The request codes differ because these intents differ only in extras, which
            // PendingIntent matching ignores. A shared code would reuse one intent's extras.
            customViewSettings.setOnClickPendingIntent(R.id.rock, PendingIntent.getBroadcast(context, 100, broadcastIntent, 0));
            broadcastIntent = new Intent(context, BroadcastNotificationReciver.class);
            broadcastIntent.putExtra("value", "two");
            customViewSettings.setOnClickPendingIntent(R.id.cooler, PendingIntent.getBroadcast(context, 200, broadcastIntent, 0));
            broadcastIntent = new Intent(context, BroadcastNotificationReciver.class);
            broadcastIntent.putExtra("value", "three");
            customViewSettings.setOnClickPendingIntent(R.id.torch, PendingIntent.getBroadcast(context, 400, broadcastIntent, 0));
            broadcastIntent = new Intent(context, BroadcastNotificationReciver.class);
            broadcastIntent.putExtra("value", "four");
            customViewSettings.setOnClickPendingIntent(R.id.clean, PendingIntent.getBroadcast(context, 500, broadcastIntent, 0));
            SettingsActivity targetActivity = activity;
            h builder = new h(settingsActivity, "BluetoothFinderNotification");
            builder.n.icon = R.drawable.ic_bluetooth_close_o;
            builder.b(16, false);
            builder.k = (customViewSettings);
            builder.n.sound = (null);
            builder.n.audioStreamType = -1;
            builder.n.audioAttributes = new AudioAttributes.Builder().setContentType(4).setUsage(5).build();
            // helperAlt is the same builder that a() turns into the notification below.
            targetActivity.helperAlt = builder;
            h notificationCompat = builder;
            notificationCompat.j_2 = -1;
            notificationCompat.b(2, true);
            notificationCompat.o = true;
            k managerCompat = new k(settingsActivity);
            activity.helper = managerCompat;
            k notificationManagerCompat = managerCompat;
            Notification notification = activity.helperAlt.a();
            Bundle extras = notification.extras;
            // notifications asking for the side channel are posted through it, the rest directly
            if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
                // Both posting paths use notification id 343; change it in both places together.
                k.a_2 task = new k.a_2(notificationManagerCompat.a_5.getPackageName(), 343, null, notification);
                // The shared k.g is created once under the k.f lock, so concurrent calls do not
                // build two.
                synchronized (k.f) {
                    if (k.g == null) {
                        k.g = new k.c_2(notificationManagerCompat.a_5.getApplicationContext());
                    }
                    k.g.e.obtainMessage(0, task).sendToTarget();
                }
                notificationManagerCompat.b_4.cancel(null, 343);
            } else {
                notificationManagerCompat.b_4.notify(null, 343, notification);
            }

            SharedPreferences.Editor editor = activity.getSharedPreferences("value", Context.MODE_PRIVATE).edit();
            editor.putBoolean("notification", true);
            // apply() writes asynchronously, so the value may not be on disk when this returns.
            editor.apply();
        } else {
            // else turn off notifications
            Toast.makeText(activity.getApplicationContext(), "Notifications OFF", Toast.LENGTH_SHORT).show();

            NotificationManager notificationManager = (NotificationManager) activity.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            // cancelAll removes every notification this app posted, not only id 343.
            notificationManager.cancelAll();

            SharedPreferences.Editor editor = activity.getSharedPreferences("value", Context.MODE_PRIVATE).edit();
            editor.putBoolean("notification", false);
            editor.apply();
        }
    }

    public NotificationToggleListener(SettingsActivity activity) {
        this.activity = activity;
    }
}
