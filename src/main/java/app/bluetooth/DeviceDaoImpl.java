/*
 * Implements DeviceDao with SQL on the Devices table, using two anonymous statement classes
 * created once in the constructor: insertAdapter binds a DeviceEntity's seven fields, and
 * updateStatement holds the reusable update. Both writes call database.b, a and g before the work,
 * call l only after the work succeeds, and call h in a finally block. getAllDevices maps each row
 * of a full-table query back into a DeviceEntity.
 */
package app.bluetooth;

import android.database.Cursor;

import b.q.e;
import b.q.i;
import b.q.k;
import b.q.m;
import b.q.o.b_2;
import b.s.a.f;

import java.util.ArrayList;
import java.util.List;

public final class DeviceDaoImpl implements DeviceDao {
    public final i database;

    public final e<DeviceEntity> insertAdapter;

    public final m updateStatement;

    public DeviceDaoImpl(i database) {
        this.database = database;
        this.insertAdapter = new e<DeviceEntity>(database) {
            @Override
            public String c() {
                // nullif sends a deviceId of 0, the default for a new entity, as NULL instead of
                // 0; OR ABORT makes a constraint conflict abort the statement.
                return "INSERT OR ABORT INTO `Devices` (`id`,`name`,`address`,`connected`,`type`,`available`,`pair`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void e(f stmt, DeviceEntity value) {
                // Indexes are 1-based and follow the column order in c(): id, name, address,
                // connected, type, available, pair. A null string takes the k branch and any other
                // string the f branch.
                stmt.r(1, (long) value.deviceId);
                if (value.name == null) {
                    stmt.k(2);
                } else {
                    stmt.f(2, value.name);
                }
                if (value.address == null) {
                    stmt.k(3);
                } else {
                    stmt.f(3, value.address);
                }
                if (value.connected == null) {
                    stmt.k(4);
                } else {
                    stmt.f(4, value.connected);
                }
                if (value.type == null) {
                    stmt.k(5);
                } else {
                    stmt.f(5, value.type);
                }
                // Booleans are stored as 1 or 0; getAllDevices reads any nonzero value back as
                // true.
                stmt.r(6, (long) (value.available ? 1 : 0));
                stmt.r(7, (long) (value.paired ? 1 : 0));
            }
        };
        this.updateStatement = new m(database) {
            @Override
            public String c() {
                // Every row with an equal name is updated, so saved devices sharing a name all
                // change; a name with no match changes no row.
                return "Update Devices set connected = ? WHERE name = ?";
            }
        };
    }

    @Override
    public void insert(DeviceEntity device) {
        this.database.b();
        this.database.a();
        this.database.g();
        try {
            this.insertAdapter.f(device);
            this.database.l();
        } finally {
            this.database.h();
        }
    }

    @Override
    public void updateConnected(String date, String name) {
        this.database.b();
        f stmt = this.updateStatement.a();
        if (date == null) {
            stmt.k(1);
        } else {
            stmt.f(1, date);
        }
        if (name == null) {
            stmt.k(2);
        } else {
            stmt.f(2, name);
        }
        this.database.a();
        this.database.g();
        try {
            stmt.h();
            this.database.l();
        } finally {
            this.database.h();
            this.updateStatement.d(stmt);
        }
    }

    @Override
    public List<DeviceEntity> getAllDevices() {
        k _statement = k.x("Select * from Devices", 0);
        this.database.b();
        Cursor _cursor = b_2.c(this.database, _statement, false, null);
        try {
            // Columns are found by name once, before the loop, so the mapping does not rely on the
            // table's column order.
            int _cursorIndexOfId = b.i.b.e.w(_cursor, "id");
            int _cursorIndexOfName = b.i.b.e.w(_cursor, "name");
            int _cursorIndexOfAddress = b.i.b.e.w(_cursor, "address");
            int _cursorIndexOfConnected = b.i.b.e.w(_cursor, "connected");
            int _cursorIndexOfType = b.i.b.e.w(_cursor, "type");
            int _cursorIndexOfAvailable = b.i.b.e.w(_cursor, "available");
            int _cursorIndexOfPaired = b.i.b.e.w(_cursor, "pair");
            // Sized to the row count; an empty table gives an empty list, not null.
            List<DeviceEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                String _tmpAddress;
                if (_cursor.isNull(_cursorIndexOfAddress)) {
                    _tmpAddress = null;
                } else {
                    _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                }
                String _tmpConnected;
                if (_cursor.isNull(_cursorIndexOfConnected)) {
                    _tmpConnected = null;
                } else {
                    _tmpConnected = _cursor.getString(_cursorIndexOfConnected);
                }
                String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                DeviceEntity _item = new DeviceEntity(_tmpName, _tmpAddress, _tmpConnected, _tmpType);
                // The constructor takes only the four strings, so the id and both flags are set
                // after it.
                _item.deviceId = _cursor.getInt(_cursorIndexOfId);
                _item.available = _cursor.getInt(_cursorIndexOfAvailable) != 0;
                _item.paired = _cursor.getInt(_cursorIndexOfPaired) != 0;
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even when mapping a row throws.
            _cursor.close();
            _statement.B();
        }
    }
}
