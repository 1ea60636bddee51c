package b.i.b;

import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

/**
 * Stand-in for the compat library's notification builder: it builds a real Notification.
 */
public class h {
    public final Context context;
    public final String channelId;
    /** The notification being built: icon, sound, audio attributes and flags are set on it. */
    public Notification n = new Notification();
    /** Custom content view. */
    public RemoteViews k;
    /** Priority. */
    public int j_2;
    /** Silent: no sound or vibration. */
    public boolean o;

    public h(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /**
     * Sets the flag when on, clears it otherwise.
     */
    public void b(int flag, boolean on) {
        if (on) {
            n.flags |= flag;
        } else {
            n.flags &= ~flag;
        }
    }

    public Notification a() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(n.icon)
                .setCustomContentView(k)
                .setPriority(j_2)
                .setSound(n.sound, n.audioAttributes);
        if (o && Build.VERSION.SDK_INT >= 31) {
            builder.setSilent(true);
        }
        Notification notification = builder.build();
        notification.flags |= n.flags;
        return notification;
    }
}
