// Stand-in for the Room insert adapter.
package b.q;

import b.s.a.f;

/**
 * Inserts one entity with the statement from {@link #c()}, bound by {@link #e}.
 */
public abstract class e<T> extends m {
    public e(i database) {
        super(database);
    }

    /** Binds the fields of value to the statement's placeholders. */
    public abstract void e(f stmt, T value);

    public void f(T value) {
        f stmt = a();
        try {
            e(stmt, value);
            stmt.executeInsert();
        } finally {
            d(stmt);
        }
    }
}
