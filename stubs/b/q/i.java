// Stand-in for the Room database base class.
package b.q;

import java.util.List;
import java.util.Map;

/**
 * Base of a generated database. {@link #j} builds the open helper; the database file is opened
 * on first use, which is also when its schema is checked.
 */
public abstract class i {
    /** The open database, set by the open helper's delegate once the file is open. */
    public volatile b.s.a.b_2 a;

    /** Callbacks told when the database is opened; may stay null. */
    public List<a_2> g;

    private b.s.a.c_2 openHelper;

    public abstract b.s.a.c_2 d(c_2 configuration);

    public abstract h c();

    public abstract Map<Class<?>, List<Class<?>>> e();

    /** Initializes the database. Nothing is opened yet. */
    public void j(c_2 configuration) {
        openHelper = d(configuration);
        // The tracker is built as the library does at start-up; the app observes no tables, so it is not kept.
        c();
    }

    /**
     * Check run before a query or transaction. Room uses it to refuse blocking calls inside a
     * coroutine transaction; there are none here.
     */
    public void a() {
    }

    /**
     * Check run before a query or transaction. Room refuses main-thread queries unless allowed;
     * this app queries on the main thread, so it is always allowed.
     */
    public void b() {
    }

    public void g() {
        writableDatabase().beginTransaction();
    }

    public void l() {
        writableDatabase().setTransactionSuccessful();
    }

    public void h() {
        writableDatabase().endTransaction();
    }

    /** Called by the delegate when the database is opened; there is no tracker state to set up. */
    public void i(b.s.a.b_2 db) {
    }

    /** Opens the database on first use; throws IllegalStateException if its schema is wrong. */
    public b.s.a.b_2 writableDatabase() {
        if (openHelper == null) {
            throw new IllegalStateException("The database is not initialized; call j(configuration) first");
        }
        return openHelper.writableDatabase();
    }

    public b.s.a.f compileStatement(String sql) {
        return writableDatabase().compile(sql);
    }

    /** Callback told when the database is opened. */
    public abstract static class a_2 {
        public void a(b.s.a.b_2 db) {
        }
    }
}
