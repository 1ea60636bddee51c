// Stand-in for Room's database utility class.
package b.q.o;

import android.database.Cursor;
import android.os.CancellationSignal;

import b.q.i;
import b.q.k;

public final class b_2 {
    private b_2() {
    }

    /**
     * Runs query on the database, opening it first if needed. The cursor reads the rows
     * directly; maybeCopy (copy small results into memory) makes no difference here.
     */
    public static Cursor c(i db, k query, boolean maybeCopy, CancellationSignal signal) {
        return db.writableDatabase().query(query.sql, signal);
    }

    /**
     * Cleanup before a migration. This stand-in creates no triggers or helper tables of its own,
     * so there is nothing left over to remove.
     */
    public static void a(b.s.a.b_2 db) {
    }
}
