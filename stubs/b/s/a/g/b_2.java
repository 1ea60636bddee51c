// Stand-in for the library's open helper built on the framework SQLiteOpenHelper.
package b.s.a.g;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import b.s.a.c_2;

/**
 * Forwards the framework helper's lifecycle to a {@link c_2.a_2} callback.
 */
public class b_2 implements c_2 {
    private final c_2.a_2 callback;
    private final SQLiteOpenHelper helper;
    private b.s.a.b_2 wrapper;

    /**
     * @param name file name in the app's database folder, or null for an in-memory database
     * @param useNoBackupDirectory unused: the file stays in the app's database folder
     */
    public b_2(Context context, String name, c_2.a_2 callback, boolean useNoBackupDirectory) {
        this.callback = callback;
        this.helper = new SQLiteOpenHelper(context, name, null, callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                b_2.this.callback.onCreate(wrap(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                b_2.this.callback.onUpgrade(wrap(db), oldVersion, newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                b_2.this.callback.onOpen(wrap(db));
            }
        };
    }

    @Override
    public b.s.a.b_2 writableDatabase() {
        return wrap(helper.getWritableDatabase());
    }

    /** Keeps one wrapper per open database, so every caller sees the same object. */
    private synchronized b.s.a.b_2 wrap(SQLiteDatabase db) {
        if (wrapper == null || !wrapper.wraps(db)) {
            wrapper = new b.s.a.b_2(db);
        }
        return wrapper;
    }
}
