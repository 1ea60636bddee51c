// Stand-in for the Room open helper callback.
package b.q;

import android.database.Cursor;

/**
 * Runs the generated delegate through the database lifecycle and checks the schema on every
 * open: the identity hash stored in room_master_table must match, and the tables must look as
 * the delegate expects. Checking the tables on every open (not only after create or migrate)
 * also catches a file whose hash is right but whose tables were changed by hand.
 */
public class j extends b.s.a.c_2.a_2 {
    private final a_2 delegate;
    private final String identityHash;
    private final String legacyHash;

    /**
     * @param configuration unused: there are no migrations or prepackaged files to look up
     */
    public j(c_2 configuration, a_2 delegate, String identityHash, String legacyHash) {
        super(delegate.version);
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public void onCreate(b.s.a.b_2 db) {
        delegate.a(db);
        delegate.c(db);
    }

    /** No migrations are known, so the tables are dropped and created again, losing their rows. */
    @Override
    public void onUpgrade(b.s.a.b_2 db, int oldVersion, int newVersion) {
        delegate.f(db);
        delegate.b(db);
        delegate.a(db);
        delegate.e(db);
    }

    @Override
    public void onOpen(b.s.a.b_2 db) {
        String storedHash = readIdentityHash(db);
        if (storedHash != null && !storedHash.equals(identityHash) && !storedHash.equals(legacyHash)) {
            throw new IllegalStateException("The database schema changed without a version change:"
                    + " expected identity hash " + identityHash + ", found " + storedHash);
        }
        b_2 result = delegate.g(db);
        if (!result.valid) {
            throw new IllegalStateException("The database has an invalid schema: " + result.message);
        }
        delegate.d(db);
    }

    /** The stored identity hash, or null when the file has none. */
    private static String readIdentityHash(b.s.a.b_2 db) {
        try (Cursor tables = db.query("SELECT 1 FROM sqlite_master WHERE type = 'table'"
                + " AND name = 'room_master_table'", null)) {
            if (!tables.moveToFirst()) {
                return null;
            }
        }
        try (Cursor row = db.query("SELECT identity_hash FROM room_master_table WHERE id = 42", null)) {
            return row.moveToFirst() ? row.getString(0) : null;
        }
    }

    /** The generated part: creates, drops and validates the app's tables. */
    public abstract static class a_2 {
        public final int version;

        public a_2(int version) {
            this.version = version;
        }

        /** Creates the tables and stores the identity hash. */
        public abstract void a(b.s.a.b_2 db);

        /** Drops the tables. */
        public abstract void b(b.s.a.b_2 db);

        /** Called after the tables of a new file are created. */
        public abstract void c(b.s.a.b_2 db);

        /** Called once the database is open and checked. */
        public abstract void d(b.s.a.b_2 db);

        /** Called after a migration. */
        public abstract void e(b.s.a.b_2 db);

        /** Called before a migration. */
        public abstract void f(b.s.a.b_2 db);

        /** Compares the tables in db with the expected ones. */
        public abstract b_2 g(b.s.a.b_2 db);
    }

    /** Outcome of a schema check; message describes the difference when not valid. */
    public static class b_2 {
        public final boolean valid;
        public final String message;

        public b_2(boolean valid, String message) {
            this.valid = valid;
            this.message = message;
        }
    }
}
