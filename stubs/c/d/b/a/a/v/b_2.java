package c.d.b.a.a.v;

/**
 * Stand-in for the ads library (no network, nothing is ever shown):  the start-up status.
 */
public class b_2 {
}
