package androidx.fragment.app;

/**
 * Stand-in for the AndroidX fragment library's Fragment; only its text form is used.
 */
public class Fragment {
}
