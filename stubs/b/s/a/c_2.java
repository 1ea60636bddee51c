// Stand-in for the library's SQLite open helper interface.
package b.s.a;

/**
 * Opens a database on demand and hands it out.
 */
public interface c_2 {
    /** Opens the database if needed, running the callback's lifecycle methods. */
    b_2 writableDatabase();

    /**
     * Lifecycle callback of an open helper. The helper calls {@link #onCreate} for a new file,
     * {@link #onUpgrade} when the stored version is lower than {@link #version}, then
     * {@link #onOpen} every time the database is opened.
     */
    abstract class a_2 {
        public final int version;

        public a_2(int version) {
            this.version = version;
        }

        public abstract void onCreate(b_2 db);

        public abstract void onUpgrade(b_2 db, int oldVersion, int newVersion);

        public abstract void onOpen(b_2 db);
    }
}
