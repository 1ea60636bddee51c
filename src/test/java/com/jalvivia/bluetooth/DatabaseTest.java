/*
 * Exercises the device history database through the same openDatabase call the screens use. One
 * test writes, reads and updates rows, then reopens the file with a new instance to see the data
 * survive; the other plants a file whose Devices table has another shape and checks that the first
 * query fails with a message naming what was expected and what was found.
 */
package com.jalvivia.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.bluetooth.DeviceDao;
import app.bluetooth.DeviceEntity;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void storesDevicesAndUpdatesConnectedDateByName() {
        DeviceDao dao = AppHelpers.openDatabase(context).getDeviceDao();
        dao.insert(new DeviceEntity("Speaker", "00:11:22:33:44:55", "2024-01-01", "Audio"));
        // Every column except the id accepts null.
        dao.insert(new DeviceEntity(null, null, null, null));

        List<DeviceEntity> devices = dao.getAllDevices();
        assertEquals(2, devices.size());
        DeviceEntity speaker = devices.get(0);
        DeviceEntity unnamed = devices.get(1);
        // Ids follow insert order, starting from 1 in this fresh database.
        assertEquals(1, speaker.deviceId);
        assertEquals("Speaker", speaker.name);
        assertEquals("00:11:22:33:44:55", speaker.address);
        assertEquals("2024-01-01", speaker.connected);
        assertEquals("Audio", speaker.type);
        // available and paired are not constructor arguments and read back as false.
        assertFalse(speaker.available);
        assertFalse(speaker.paired);
        assertEquals(2, unnamed.deviceId);
        assertNull(unnamed.name);
        assertNull(unnamed.address);
        assertNull(unnamed.connected);
        assertNull(unnamed.type);
        assertFalse(unnamed.available);
        assertFalse(unnamed.paired);

        dao.updateConnected("2024-06-30", "Speaker");
        // A name with no row changes nothing and raises no error.
        dao.updateConnected("2024-07-01", "Nobody");

        // A second instance reopens the existing file, passing the hash and schema checks.
        devices = AppHelpers.openDatabase(context).getDeviceDao().getAllDevices();
        assertEquals("2024-06-30", devices.get(0).connected);
        // Only the row with the matching name took the new date; the unnamed row keeps null.
        assertNull(devices.get(1).connected);
    }

    @Test
    public void devicesTableOfAnotherShapeFailsOnFirstUse() {
        File file = context.getDatabasePath("devices_database");
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.execSQL("CREATE TABLE Devices (id INTEGER PRIMARY KEY NOT NULL, name TEXT)");
        // The master table holds the identity hash the open code compares, so this file gets past
        // the hash check and fails on the table shape instead.
        db.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY, identity_hash TEXT)");
        db.execSQL("INSERT INTO room_master_table VALUES (42, '4909b7868e3326be934aa27d14f92610')");
        // A nonzero version keeps SQLiteOpenHelper from treating the file as new and creating its
        // tables.
        db.setVersion(1);
        db.close();

        // Building the instance opens nothing; the first query does.
        DeviceDao dao = AppHelpers.openDatabase(context).getDeviceDao();
        IllegalStateException e = assertThrows(IllegalStateException.class, dao::getAllDevices);

        String message = e.getMessage();
        assertTrue(message, message.contains("Expected:"));
        assertTrue(message, message.contains("Found:"));
        // The text after Found: describes the planted table: it has the name column and lacks
        // pair.
        String found = message.substring(message.indexOf("Found:"));
        assertTrue(message, found.contains("name="));
        assertFalse(message, found.contains("pair="));
    }
}
