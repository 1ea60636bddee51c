package b.i.b;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the compat library's notification manager: posts and cancels through the system
 * NotificationManager.
 */
public class k {
    /** Guards the shared side channel g. */
    public static final Object f = new Object();
    public static c_2 g;

    public final Context a_5;
    public final NotificationManager b_4;

    public k(Context context) {
        this.a_5 = context;
        this.b_4 = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * One notification to post through the side channel.
     */
    public static class a_2 {
        public final String packageName;
        public final int id;
        public final String tag;
        public final Notification notification;

        public a_2(String packageName, int id, String tag, Notification notification) {
            this.packageName = packageName;
            this.id = id;
            this.tag = tag;
            this.notification = notification;
        }
    }

    /**
     * The side channel: its handler posts each task it is given.
     */
    public static class c_2 {
        public final Handler e;

        public c_2(Context context) {
            final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            this.e = new Handler(Looper.getMainLooper(), message -> {
                a_2 task = (a_2) message.obj;
                manager.notify(task.tag, task.id, task.notification);
                return true;
            });
        }
    }
}
