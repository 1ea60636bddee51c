// Stand-in for the Room shared statement.
package b.q;

import b.s.a.f;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A statement compiled once and reused. While one caller holds it, another caller gets a fresh
 * statement of its own.
 */
public abstract class m {
    private final i database;
    private final AtomicBoolean inUse = new AtomicBoolean(false);
    private volatile f shared;

    public m(i database) {
        this.database = database;
    }

    /** The SQL of the statement. */
    public abstract String c();

    /** Takes the statement; give it back with {@link #d}. */
    public f a() {
        if (inUse.compareAndSet(false, true)) {
            try {
                if (shared == null) {
                    shared = database.compileStatement(c());
                }
            } catch (RuntimeException e) {
                inUse.set(false);
                throw e;
            }
            return shared;
        }
        return database.compileStatement(c());
    }

    public void d(f stmt) {
        if (stmt == shared) {
            inUse.set(false);
        } else {
            stmt.close();
        }
    }
}
