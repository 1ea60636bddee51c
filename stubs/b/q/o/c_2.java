// Stand-in for Room's table description used to validate the schema.
package b.q.o;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

/**
 * A table's columns, foreign keys and indices, either as the app expects them or as read from
 * a database with {@link #a}. Two descriptions are equal when the schema matches.
 */
public final class c_2 {
    public final String name;
    public final Map<String, a_2> columns;
    public final Set<b_2> foreignKeys;
    public final Set<d_2> indices;

    public c_2(String name, Map<String, a_2> columns, Set<b_2> foreignKeys, Set<d_2> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    /** Reads the table from the database. A missing table has no columns. */
    public static c_2 a(b.s.a.b_2 db, String table) {
        return new c_2(table, readColumns(db, table), readForeignKeys(db, table), readIndices(db, table));
    }

    private static Map<String, a_2> readColumns(b.s.a.b_2 db, String table) {
        Map<String, a_2> columns = new HashMap<>();
        try (Cursor c = db.query("PRAGMA table_info(" + quote(table) + ")", null)) {
            while (c.moveToNext()) {
                String name = c.getString(c.getColumnIndexOrThrow("name"));
                columns.put(name, new a_2(name,
                        c.getString(c.getColumnIndexOrThrow("type")),
                        c.getInt(c.getColumnIndexOrThrow("notnull")) != 0,
                        c.getInt(c.getColumnIndexOrThrow("pk")),
                        c.getString(c.getColumnIndexOrThrow("dflt_value")),
                        2));
            }
        }
        return columns;
    }

    private static Set<b_2> readForeignKeys(b.s.a.b_2 db, String table) {
        record Row(int id, int seq, String table, String from, String to, String onDelete, String onUpdate) {
        }
        // One row per column pair; the pairs of one key share its id and are ordered by seq.
        List<Row> rows = new ArrayList<>();
        try (Cursor c = db.query("PRAGMA foreign_key_list(" + quote(table) + ")", null)) {
            while (c.moveToNext()) {
                rows.add(new Row(c.getInt(c.getColumnIndexOrThrow("id")),
                        c.getInt(c.getColumnIndexOrThrow("seq")),
                        c.getString(c.getColumnIndexOrThrow("table")),
                        c.getString(c.getColumnIndexOrThrow("from")),
                        c.getString(c.getColumnIndexOrThrow("to")),
                        c.getString(c.getColumnIndexOrThrow("on_delete")),
                        c.getString(c.getColumnIndexOrThrow("on_update"))));
            }
        }
        rows.sort(Comparator.comparingInt(Row::seq));
        Map<Integer, List<Row>> rowsByKey = new HashMap<>();
        for (Row row : rows) {
            rowsByKey.computeIfAbsent(row.id(), id -> new ArrayList<>()).add(row);
        }
        Set<b_2> result = new HashSet<>();
        for (List<Row> key : rowsByKey.values()) {
            List<String> from = new ArrayList<>();
            List<String> to = new ArrayList<>();
            for (Row row : key) {
                from.add(row.from());
                to.add(row.to());
            }
            Row first = key.get(0);
            result.add(new b_2(first.table(), first.onDelete(), first.onUpdate(), from, to));
        }
        return result;
    }

    /** Indices made by CREATE INDEX; SQLite's own indices for UNIQUE and PRIMARY KEY are left out. */
    private static Set<d_2> readIndices(b.s.a.b_2 db, String table) {
        Map<String, Boolean> uniqueByName = new LinkedHashMap<>();
        try (Cursor c = db.query("PRAGMA index_list(" + quote(table) + ")", null)) {
            while (c.moveToNext()) {
                String name = c.getString(c.getColumnIndexOrThrow("name"));
                if (!name.startsWith("sqlite_autoindex_")) {
                    uniqueByName.put(name, c.getInt(c.getColumnIndexOrThrow("unique")) != 0);
                }
            }
        }
        Set<d_2> result = new HashSet<>();
        for (Map.Entry<String, Boolean> index : uniqueByName.entrySet()) {
            TreeMap<Integer, String> columnsBySeq = new TreeMap<>();
            try (Cursor c = db.query("PRAGMA index_info(" + quote(index.getKey()) + ")", null)) {
                while (c.moveToNext()) {
                    columnsBySeq.put(c.getInt(c.getColumnIndexOrThrow("seqno")),
                            c.getString(c.getColumnIndexOrThrow("name")));
                }
            }
            result.add(new d_2(index.getKey(), index.getValue(), new ArrayList<>(columnsBySeq.values())));
        }
        return result;
    }

    private static String quote(String identifier) {
        return "`" + identifier.replace("`", "``") + "`";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof c_2)) {
            return false;
        }
        c_2 other = (c_2) o;
        return Objects.equals(name, other.name)
                && Objects.equals(columns, other.columns)
                && Objects.equals(foreignKeys, other.foreignKeys)
                && Objects.equals(indices, other.indices);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns, foreignKeys, indices);
    }

    @Override
    public String toString() {
        // Columns sorted by name, so an expected and a found description line up.
        return "TableInfo{name='" + name + "', columns=" + new TreeMap<>(columns)
                + ", foreignKeys=" + foreignKeys + ", indices=" + indices + "}";
    }

    /**
     * A column. Columns match when name, type affinity, NOT NULL and primary key position
     * match. createdFrom (entity or database) does not take part, so it is not kept.
     */
    public static final class a_2 {
        public final String name;
        public final String type;
        public final String affinity;
        public final boolean notNull;
        /** 1-based position in the primary key, 0 when not part of it. */
        public final int primaryKeyPosition;
        public final String defaultValue;

        public a_2(String name, String type, boolean notNull, int primaryKeyPosition,
                String defaultValue, int createdFrom) {
            this.name = name;
            this.type = type;
            this.affinity = affinity(type);
            this.notNull = notNull;
            this.primaryKeyPosition = primaryKeyPosition;
            this.defaultValue = defaultValue;
        }

        /** SQLite's rules for the affinity of a declared type, applied in order. */
        private static String affinity(String type) {
            String t = type == null ? "" : type.toUpperCase(Locale.US);
            if (t.contains("INT")) {
                return "INTEGER";
            }
            if (t.contains("CHAR") || t.contains("CLOB") || t.contains("TEXT")) {
                return "TEXT";
            }
            if (t.isEmpty() || t.contains("BLOB")) {
                return "BLOB";
            }
            if (t.contains("REAL") || t.contains("FLOA") || t.contains("DOUB")) {
                return "REAL";
            }
            return "NUMERIC";
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof a_2)) {
                return false;
            }
            a_2 other = (a_2) o;
            return name.equals(other.name) && affinity.equals(other.affinity)
                    && notNull == other.notNull && primaryKeyPosition == other.primaryKeyPosition;
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, affinity, notNull, primaryKeyPosition);
        }

        @Override
        public String toString() {
            return "Column{type='" + type + "', affinity='" + affinity + "', notNull=" + notNull
                    + ", primaryKeyPosition=" + primaryKeyPosition + ", defaultValue='" + defaultValue + "'}";
        }
    }

    /** A foreign key: columns of this table referring to columns of another. */
    public static final class b_2 {
        public final String referenceTable;
        public final String onDelete;
        public final String onUpdate;
        public final List<String> columnNames;
        public final List<String> referenceColumnNames;

        public b_2(String referenceTable, String onDelete, String onUpdate, List<String> columnNames,
                List<String> referenceColumnNames) {
            this.referenceTable = referenceTable;
            this.onDelete = onDelete;
            this.onUpdate = onUpdate;
            this.columnNames = columnNames;
            this.referenceColumnNames = referenceColumnNames;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof b_2)) {
                return false;
            }
            b_2 other = (b_2) o;
            return Objects.equals(referenceTable, other.referenceTable)
                    && Objects.equals(onDelete, other.onDelete)
                    && Objects.equals(onUpdate, other.onUpdate)
                    && Objects.equals(columnNames, other.columnNames)
                    && Objects.equals(referenceColumnNames, other.referenceColumnNames);
        }

        @Override
        public int hashCode() {
            return Objects.hash(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames);
        }

        @Override
        public String toString() {
            return "ForeignKey{referenceTable='" + referenceTable + "', onDelete='" + onDelete
                    + "', onUpdate='" + onUpdate + "', columnNames=" + columnNames
                    + ", referenceColumnNames=" + referenceColumnNames + "}";
        }
    }

    /** An index made with CREATE INDEX. */
    public static final class d_2 {
        public final String name;
        public final boolean unique;
        public final List<String> columns;

        public d_2(String name, boolean unique, List<String> columns) {
            this.name = name;
            this.unique = unique;
            this.columns = columns;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof d_2)) {
                return false;
            }
            d_2 other = (d_2) o;
            return name.equals(other.name) && unique == other.unique && columns.equals(other.columns);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, unique, columns);
        }

        @Override
        public String toString() {
            return "Index{name='" + name + "', unique=" + unique + ", columns=" + columns + "}";
        }
    }
}
