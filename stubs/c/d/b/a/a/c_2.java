package c.d.b.a.a;

/**
 * Stand-in for the ads library (no network, nothing is ever shown):  the ad listener.
 */
public abstract class c_2 {
    /** The load failed. */
    public void c(l error) {
    }

    /** The ad was clicked. */
    public void b() {
    }
}
