package c.d.b.a.a;

/**
 * Stand-in for the ads library (no network, nothing is ever shown):  an ad request.
 */
public class e {
    public e(a_2 builder) {
    }

    /** Builder of a request. */
    public static class a_2 {
    }
}
