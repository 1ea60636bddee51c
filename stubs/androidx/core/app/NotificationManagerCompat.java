package androidx.core.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AndroidX core library's NotificationManagerCompat: posts and cancels through
 * the system NotificationManager.
 */
public class NotificationManagerCompat {
    /** Extra of a notification that asks to be posted through the side channel. */
    public static final String EXTRA_USE_SIDE_CHANNEL = "android.support.useSideChannel";

    /** Guards the shared side channel sSideChannelManager. */
    public static final Object sLock = new Object();
    public static SideChannelManager sSideChannelManager;

    public final Context mContext;
    public final NotificationManager mNotificationManager;

    public NotificationManagerCompat(Context context) {
        this.mContext = context;
        this.mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * One notification to post through the side channel.
     */
    public static class NotifyTask {
        public final String packageName;
        public final int id;
        public final String tag;
        public final Notification notification;

        public NotifyTask(String packageName, int id, String tag, Notification notification) {
            this.packageName = packageName;
            this.id = id;
            this.tag = tag;
            this.notification = notification;
        }
    }

    /**
     * The side channel: its handler posts each task it is given.
     */
    public static class SideChannelManager {
        public final Handler mHandler;

        public SideChannelManager(Context context) {
            final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            this.mHandler = new Handler(Looper.getMainLooper(), message -> {
                NotifyTask task = (NotifyTask) message.obj;
                manager.notify(task.tag, task.id, task.notification);
                return true;
            });
        }
    }
}
