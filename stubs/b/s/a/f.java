// Stand-in for the library's compiled SQLite statement.
package b.s.a;

import android.database.sqlite.SQLiteStatement;

/**
 * Wraps a compiled {@link SQLiteStatement}. Bind positions start at 1.
 */
public class f {
    private final SQLiteStatement statement;

    public f(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void r(int index, long value) {
        statement.bindLong(index, value);
    }

    public void k(int index) {
        statement.bindNull(index);
    }

    public void f(int index, String value) {
        statement.bindString(index, value);
    }

    /** Runs an UPDATE or DELETE and returns the number of rows changed. */
    public int h() {
        return statement.executeUpdateDelete();
    }

    /** Runs an INSERT and returns the new row id, or -1 on failure. */
    public long executeInsert() {
        return statement.executeInsert();
    }

    public void close() {
        statement.close();
    }
}
