// Stand-in for the Room query object.
package b.q;

/**
 * Holds the SQL of a read query. No bind methods are offered: the app's queries take no
 * arguments.
 */
public final class k {
    public final String sql;

    private k(String sql) {
        this.sql = sql;
    }

    public static k x(String sql, int argCount) {
        return new k(sql);
    }

    /** Releases the query. Queries are not pooled here, so there is nothing to give back. */
    public void B() {
    }
}
