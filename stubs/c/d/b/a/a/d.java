package c.d.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ads library (no network, nothing is ever shown):  the native ad loader. It has no ad to give, so every load reports
 * no fill to the ad listener on the main thread.
 */
public class d {
    public final String adUnitId;
    public final c.d.b.a.a.z.b_2.c_2 loadedListener;
    public final c_2 adListener;

    public d(Context context, String adUnitId, c.d.b.a.a.z.b_2.c_2 loadedListener, c_2 adListener) {
        this.adUnitId = adUnitId;
        this.loadedListener = loadedListener;
        this.adListener = adListener;
    }

    public void a(e request) {
        new Handler(Looper.getMainLooper()).post(() -> adListener.c(new l(3, "No fill.")));
    }
}
