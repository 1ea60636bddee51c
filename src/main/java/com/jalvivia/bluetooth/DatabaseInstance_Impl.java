/*
 * Builds and describes the app's single table, Devices, for DatabaseInstance. d turns a
 * configuration into an open helper whose callback creates the table, drops it, and checks an
 * existing file's columns against the expected layout. On open, that callback stores the database
 * and hands it to each entry of g. c names the tables, e lists the type converters per DAO, and
 * getDeviceDao lazily creates one DeviceDaoImpl bound to this instance.
 */
package com.jalvivia.bluetooth;

import android.content.Context;

import b.q.h;
import b.q.j;

import app.bluetooth.DeviceDao;
import app.bluetooth.DeviceDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class DatabaseInstance_Impl extends DatabaseInstance {
    /**
     * Volatile, so a DeviceDaoImpl written under the lock in getDeviceDao is seen by threads that
     * read the field without locking.
     */
    public volatile DeviceDao _deviceDao;

    @Override
    public b.s.a.c_2 d(b.q.c_2 configuration) {
        final j _openCallback = new j(configuration, new j.a_2(1) {
            @Override
            public void a(b.s.a.b_2 _db) {
                // IF NOT EXISTS lets a repeated call leave the tables as they are, and INSERT OR
                // REPLACE keeps a single row for the identity hash under the same key.
                _db.e("CREATE TABLE IF NOT EXISTS `Devices` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `address` TEXT, `connected` TEXT, `type` TEXT, `available` INTEGER NOT NULL, `pair` INTEGER NOT NULL)");
                _db.e("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.e("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4909b7868e3326be934aa27d14f92610')");
            }

            @Override
            public void e(b.s.a.b_2 _db) {
            }

            @Override
            public void f(b.s.a.b_2 _db) {
                b.q.o.b_2.a(_db);
            }

            @Override
            public void c(b.s.a.b_2 _db) {
                // This only checks each entry of g for null; nothing else is done with the entries
                // here.
                if (DatabaseInstance_Impl.this.g != null) {
                    for (int _i = 0, _size = DatabaseInstance_Impl.this.g.size(); _i < _size; _i++) {
                        Objects.requireNonNull(DatabaseInstance_Impl.this.g.get(_i));
                    }
                }
            }

            @Override
            public void d(b.s.a.b_2 _db) {
                // The opened database is stored in a before it is passed to i and then, in list
                // order, to each entry of g.
                DatabaseInstance_Impl.this.a = _db;
                DatabaseInstance_Impl.this.i(_db);
                if (DatabaseInstance_Impl.this.g != null) {
                    for (int _i = 0, _size = DatabaseInstance_Impl.this.g.size(); _i < _size; _i++) {
                        DatabaseInstance_Impl.this.g.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void b(b.s.a.b_2 _db) {
                // Removes the Devices table together with every stored row; the entries of g are
                // then only checked for null.
                _db.e("DROP TABLE IF EXISTS `Devices`");
                if (DatabaseInstance_Impl.this.g != null) {
                    for (int _i = 0, _size = DatabaseInstance_Impl.this.g.size(); _i < _size; _i++) {
                        Objects.requireNonNull(DatabaseInstance_Impl.this.g.get(_i));
                    }
                }
            }

            @Override
            public j.b_2 g(b.s.a.b_2 _db) {
                // Expected layout of Devices, mirroring the CREATE statement in a. The three NOT
                // NULL columns get true, and only id, the primary key, gets 1 in the next
                // argument. A change to one must be made to the other, or g reports a mismatch on
                // an existing file.
                final HashMap<String, b.q.o.c_2.a_2> _columnsDevices = new HashMap<String, b.q.o.c_2.a_2>(7);
                _columnsDevices.put("id", new b.q.o.c_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsDevices.put("name", new b.q.o.c_2.a_2("name", "TEXT", false, 0, null, 1));
                _columnsDevices.put("address", new b.q.o.c_2.a_2("address", "TEXT", false, 0, null, 1));
                _columnsDevices.put("connected", new b.q.o.c_2.a_2("connected", "TEXT", false, 0, null, 1));
                _columnsDevices.put("type", new b.q.o.c_2.a_2("type", "TEXT", false, 0, null, 1));
                _columnsDevices.put("available", new b.q.o.c_2.a_2("available", "INTEGER", true, 0, null, 1));
                _columnsDevices.put("pair", new b.q.o.c_2.a_2("pair", "INTEGER", true, 0, null, 1));
                // Devices is declared without foreign keys or indices, so both sets stay empty; an
                // existing table that has any will not match.
                final HashSet<b.q.o.c_2.b_2> _foreignKeysDevices = new HashSet<b.q.o.c_2.b_2>(0);
                final HashSet<b.q.o.c_2.d_2> _indicesDevices = new HashSet<b.q.o.c_2.d_2>(0);
                final b.q.o.c_2 _infoDevices = new b.q.o.c_2("Devices", _columnsDevices, _foreignKeysDevices, _indicesDevices);
                final b.q.o.c_2 _existingDevices = b.q.o.c_2.a(_db, "Devices");
                // On a mismatch the message shows the expected and the found layout. On a match
                // the result carries true and no message.
                if (!_infoDevices.equals(_existingDevices)) {
                    return new j.b_2(false, "Devices(com.jalvivia.bluetooth.Devices).\n"
                            + " Expected:\n" + _infoDevices + "\n"
                            + " Found:\n" + _existingDevices);
                }
                return new j.b_2(true, null);
            }
        }, "4909b7868e3326be934aa27d14f92610", "3132ea60ecd49240531fd81b73ba21da");
        final Context _context = configuration.b;
        final String _name = configuration.c;
        // A null context stops here, before any helper exists, even though the callback object has
        // already been built.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final b.s.a.c_2 _helper = new b.s.a.g.b_2(_context, _name, _openCallback, false);
        return _helper;
    }

    @Override
    public h c() {
        // No shadow tables or views are declared, so both maps are empty and Devices is the only
        // table named.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new h(this, _shadowTablesMap, _viewTables, "Devices");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> e() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Every Devices column is TEXT or INTEGER, and DeviceDao is registered with no converters.
        _typeConvertersMap.put(DeviceDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public DeviceDao getDeviceDao() {
        // The unlocked read returns at once after the first creation. The second check inside the
        // lock stops two threads that both saw null from each creating a DeviceDaoImpl.
        if (_deviceDao != null) {
            return _deviceDao;
        } else {
            synchronized(this) {
                if(_deviceDao == null) {
                    _deviceDao = new DeviceDaoImpl(this);
                }
                return _deviceDao;
            }
        }
    }
}
