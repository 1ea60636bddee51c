package c.d.b.a.a;

/**
 * Stand-in for the ads library (no network, nothing is ever shown):  an ad error.
 */
public class a_2 {
    public final int code;
    public final String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
