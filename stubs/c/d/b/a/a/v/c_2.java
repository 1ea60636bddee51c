package c.d.b.a.a.v;

/**
 * Stand-in for the ads library (no network, nothing is ever shown):  the start-up listener.
 */
public interface c_2 {
    void a(b_2 status);
}
