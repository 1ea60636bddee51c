package androidx.core.content;

import android.content.Context;
import android.os.Process;

/**
 * Stand-in for the AndroidX core library's ContextCompat.
 */
public class ContextCompat {
    /**
     * PERMISSION_GRANTED or PERMISSION_DENIED for this process.
     */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
