package c.d.b.a.a;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the ads library (no network, nothing is ever shown):  the banner view base; a load fills nothing.
 */
public class j extends FrameLayout {
    public String adUnitId;
    public f adSize;

    public j(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f adSize) {
        this.adSize = adSize;
    }

    /** Load: there is no ad to fetch, so the view stays empty. */
    public void a(e request) {
    }

    /** Pause. */
    public void b() {
    }

    /** Resume. */
    public void c() {
    }
}
