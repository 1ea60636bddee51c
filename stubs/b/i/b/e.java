package b.i.b;

import android.database.Cursor;

/**
 * Stand-in for the library's cursor helper.
 */
public class e {
    /**
     * Index of the named column; throws when the cursor has no such column.
     */
    public static int w(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
