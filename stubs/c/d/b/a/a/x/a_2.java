package c.d.b.a.a.x;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.d.b.a.a.e;
import c.d.b.a.a.k;

/**
 * Stand-in for the ads library (no network, nothing is ever shown):  an interstitial ad. A load delivers a blank ad, and
 * showing it reports shown and dismissed at once, each posted on the main thread.
 */
public class a_2 {
    public k callback;

    public static void a(Context context, String adUnitId, e request, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.b(new a_2()));
    }

    /** Sets the full-screen callback. */
    public void b(k callback) {
        this.callback = callback;
    }

    /** Shows the ad; the callback set when the posted report runs is the one told. */
    public void d(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.c();
                callback.a();
            }
        });
    }
}
