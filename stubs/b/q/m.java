// Stand-in for the Room shared statement.
package b.q;

import b.s.a.f;

/**
 * A statement that a caller takes with {@link #a} and gives back with {@link #d}.
 */
public abstract class m {
    private final i database;

    public m(i database) {
        this.database = database;
    }

    /** The SQL of the statement. */
    public abstract String c();

    /** Compiles the statement; give it back with {@link #d}. */
    public f a() {
        return database.compileStatement(c());
    }

    public void d(f stmt) {
        stmt.close();
    }
}
