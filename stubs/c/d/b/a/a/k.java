package c.d.b.a.a;

/**
 * Stand-in for the ads library (no network, nothing is ever shown):  the full-screen ad callback.
 */
public abstract class k {
    /** The ad was dismissed. */
    public void a() {
    }

    /** The ad failed to show. */
    public void b(a_2 error) {
    }

    /** The ad was shown. */
    public void c() {
    }
}
