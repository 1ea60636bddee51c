// Stand-in for the Room invalidation tracker.
package b.q;

import java.util.Map;
import java.util.Set;

/**
 * Room uses this to tell observers that tables changed. The app observes no tables, so this
 * stand-in only accepts the description of them.
 */
public class h {
    public h(i database, Map<String, String> shadowTables, Map<String, Set<String>> viewTables,
            String... tableNames) {
    }
}
