/*
 * Turns a notification on or off from a switch on the settings screen. Checking the switch creates
 * the channel on API 26 and later, builds a custom layout whose four buttons broadcast to
 * BroadcastNotificationReciver, stores the builder and manager on the activity, and posts the
 * notification under id 343. Unchecking it cancels the app's notifications. Either branch shows a
 * toast and saves the new state as the "notification" boolean in the "value" preferences.
 */
package app.bluetooth;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.jalvivia.bluetooth.BroadcastNotificationReciver;
import com.jalvivia.bluetooth.R;
import com.jalvivia.bluetooth.SettingsActivity;

public class NotificationToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingsActivity activity;

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            // show on click notification
            Toast.makeText(activity.getApplicationContext(), "Notifications ON", Toast.LENGTH_SHORT).show();

            RemoteViews customViewSettings = null;

            if (Build.VERSION.SDK_INT >= 26) {
                // The builder below uses this channel id. The channel is silent and hidden on the
                // lock screen, and creating it again on a later toggle leaves any settings that
                // already exist for that id in place.
                NotificationChannel channel = new NotificationChannel("BluetoothFinderNotification", "BluetoothFinderNotification", NotificationManager.IMPORTANCE_DEFAULT);
                NotificationManager manager = activity.getSystemService(NotificationManager.class);
                channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                channel.setSound(null, null);
                manager.createNotificationChannel(channel);
            }

            customViewSettings = new RemoteViews(activity.getPackageName(), R.layout.notificationlayout);

            // Each button gets its own intent that differs only in the "value" extra. The request
            // codes 100, 200, 400 and 500 differ because getBroadcast with flag 0 matches intents
            // without comparing extras. With equal codes every call would return the first
            // PendingIntent, and every button would send "one".
            Intent broadcastIntent = new Intent(activity, BroadcastNotificationReciver.class);
            broadcastIntent.putExtra("value", "one");
            customViewSettings.setOnClickPendingIntent(R.id.rock, PendingIntent.getBroadcast(activity, 100, broadcastIntent, 0));
            broadcastIntent = new Intent(activity, BroadcastNotificationReciver.class);
            broadcastIntent.putExtra("value", "two");
            customViewSettings.setOnClickPendingIntent(R.id.cooler, PendingIntent.getBroadcast(activity, 200, broadcastIntent, 0));
            broadcastIntent = new Intent(activity, BroadcastNotificationReciver.class);
            broadcastIntent.putExtra("value", "three");
            customViewSettings.setOnClickPendingIntent(R.id.torch, PendingIntent.getBroadcast(activity, 400, broadcastIntent, 0));
            broadcastIntent = new Intent(activity, BroadcastNotificationReciver.class);
            broadcastIntent.putExtra("value", "four");
            customViewSettings.setOnClickPendingIntent(R.id.clean, PendingIntent.getBroadcast(activity, 500, broadcastIntent, 0));
            NotificationCompat.Builder builder = new NotificationCompat.Builder(activity, "BluetoothFinderNotification");
            builder.mNotification.icon = R.drawable.ic_bluetooth_close_o;
            // Auto-cancel is off, so tapping does not dismiss the notification, and it is marked
            // ongoing below. The silent flag, low priority and null sound keep it from making
            // noise.
            builder.setFlag(Notification.FLAG_AUTO_CANCEL, false);
            builder.mContentView = customViewSettings;
            builder.mNotification.sound = null;
            builder.mNotification.audioStreamType = Notification.STREAM_DEFAULT;
            builder.mNotification.audioAttributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
            // notificationBuilder is the same builder that build() turns into the notification below.
            activity.notificationBuilder = builder;
            builder.mPriority = NotificationCompat.PRIORITY_LOW;
            builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
            builder.mSilent = true;
            NotificationManagerCompat managerCompat = new NotificationManagerCompat(activity);
            activity.notificationManager = managerCompat;
            Notification notification = activity.notificationBuilder.build();
            Bundle extras = notification.extras;
            // notifications asking for the side channel are posted through it, the rest directly
            if (extras != null && extras.getBoolean(NotificationManagerCompat.EXTRA_USE_SIDE_CHANNEL)) {
                // Both paths use the same id 343, so posting on a later toggle replaces the
                // earlier notification rather than adding a second one.
                NotificationManagerCompat.NotifyTask task = new NotificationManagerCompat.NotifyTask(managerCompat.mContext.getPackageName(), 343, null, notification);
                // The shared sSideChannelManager is created once under sLock, so concurrent calls do not
                // build two.
                synchronized (NotificationManagerCompat.sLock) {
                    if (NotificationManagerCompat.sSideChannelManager == null) {
                        NotificationManagerCompat.sSideChannelManager = new NotificationManagerCompat.SideChannelManager(managerCompat.mContext.getApplicationContext());
                    }
                    NotificationManagerCompat.sSideChannelManager.mHandler.obtainMessage(0, task).sendToTarget();
                }
                managerCompat.mNotificationManager.cancel(null, 343);
            } else {
                managerCompat.mNotificationManager.notify(null, 343, notification);
            }

            // apply writes the preference asynchronously; the stored true records that
            // notifications are on.
            SharedPreferences.Editor editor = activity.getSharedPreferences("value", Context.MODE_PRIVATE).edit();
            editor.putBoolean("notification", true);
            editor.apply();
        } else {
            // else turn off notifications
            Toast.makeText(activity.getApplicationContext(), "Notifications OFF", Toast.LENGTH_SHORT).show();

            NotificationManager notificationManager = (NotificationManager) activity.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            // cancelAll removes every notification this app has posted, not only id 343.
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
