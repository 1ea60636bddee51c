package c.d.b.a.a;

/**
 * Stand-in for the ads library (no network, nothing is ever shown):  a load error.
 */
public class l extends a_2 {
    public l(int code, String message) {
        super(code, message);
    }
}
