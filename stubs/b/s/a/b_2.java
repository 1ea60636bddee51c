// Stand-in for the library's SQLite database wrapper.
package b.s.a;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

/**
 * Wraps an open {@link SQLiteDatabase}.
 */
public class b_2 {
    private final SQLiteDatabase database;

    public b_2(SQLiteDatabase database) {
        this.database = database;
    }

    /** Runs one SQL statement that returns no rows. */
    public void e(String sql) {
        database.execSQL(sql);
    }

    public Cursor query(String sql, CancellationSignal signal) {
        return database.rawQuery(sql, null, signal);
    }

    public f compile(String sql) {
        return new f(database.compileStatement(sql));
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }

    public boolean wraps(SQLiteDatabase other) {
        return database == other;
    }
}
