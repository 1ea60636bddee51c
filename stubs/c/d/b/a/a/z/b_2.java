package c.d.b.a.a.z;

/**
 * Stand-in for the ads library (no network, nothing is ever shown):  the native ad.
 */
public class b_2 {
    /** Told when a native ad has loaded; the app's listener declares nothing. */
    public interface c_2 {
    }
}
