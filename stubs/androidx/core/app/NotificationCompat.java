package androidx.core.app;

import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

/**
 * Stand-in for the AndroidX core library's NotificationCompat.
 */
public class NotificationCompat {
    /** Priority for notifications that matter less than the default ones. */
    public static final int PRIORITY_LOW = -1;

    /**
     * Stand-in for NotificationCompat.Builder: it builds a real Notification.
     */
    public static class Builder {
        public final Context mContext;
        public final String mChannelId;
        /** The notification being built: icon, sound, audio attributes and flags are set on it. */
        public Notification mNotification = new Notification();
        /** Custom content view. */
        public RemoteViews mContentView;
        /** Priority. */
        public int mPriority;
        /** Silent: no sound or vibration. */
        public boolean mSilent;

        public Builder(Context context, String channelId) {
            this.mContext = context;
            this.mChannelId = channelId;
        }

        /**
         * Sets the flag when on, clears it otherwise.
         */
        public void setFlag(int mask, boolean value) {
            if (value) {
                mNotification.flags |= mask;
            } else {
                mNotification.flags &= ~mask;
            }
        }

        public Notification build() {
            Notification.Builder builder = new Notification.Builder(mContext, mChannelId)
                    .setSmallIcon(mNotification.icon)
                    .setCustomContentView(mContentView)
                    .setPriority(mPriority)
                    .setSound(mNotification.sound, mNotification.audioAttributes);
            if (mSilent && Build.VERSION.SDK_INT >= 31) {
                builder.setSilent(true);
            }
            Notification notification = builder.build();
            notification.flags |= mNotification.flags;
            return notification;
        }
    }
}
