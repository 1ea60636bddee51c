package b.l.b;

/**
 * Stand-in for the fragment library's fragment class; only its text form is used.
 */
public class m {
}
