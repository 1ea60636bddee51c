package c.d.b.a.a.x;

import c.d.b.a.a.l;

/**
 * Stand-in for the ads library (no network, nothing is ever shown):  the interstitial load callback.
 */
public abstract class b_2 {
    /** The ad loaded; it is a {@link a_2}. */
    public abstract void b(Object ad);

    /** The load failed. */
    public abstract void a(l error);
}
