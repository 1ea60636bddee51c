/*
 * Drives the scan screen through a full pairing cycle: found-device broadcasts fill the list, each
 * row's Pair button bonds or unbonds its device, and bond-change broadcasts refresh the labels and
 * store bonded devices through the DAO.
 */
package com.jalvivia.bluetooth;

import static com.jalvivia.bluetooth.Devices.bondChanged;
import static com.jalvivia.bluetooth.Devices.device;
import static com.jalvivia.bluetooth.Devices.found;
import static com.jalvivia.bluetooth.Devices.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import androidx.recyclerview.widget.RecyclerView;

import app.bluetooth.DeviceDao;
import app.bluetooth.DeviceEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    @Test
    public void listsFoundDevicesPairsThemAndSavesTheBondedOnes() {
        // The adapter is enabled before the activity is set up, and the assertion expects
        // discovery to be running once creation finishes.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        ScanActivity activity = Robolectric.setupActivity(ScanActivity.class);
        assertTrue(adapter.isDiscovering());

        BluetoothDevice laptop = device("00:11:22:33:44:01", "Laptop", 268);
        BluetoothDevice watch = device("00:11:22:33:44:02", "Watch", 1796);
        // The watch is bonded before it is found, so its row starts with the Un Pair label.
        watch.createBond();
        found(activity, laptop);
        found(activity, watch);
        // Finding the laptop a second time still leaves two rows, so a repeated device is not
        // listed twice.
        found(activity, laptop);

        RecyclerView list = activity.findViewById(R.id.scan_rv);
        assertEquals(2, list.getChildCount());
        assertEquals("Laptop", text(list.getChildAt(0), R.id.name_bt));
        assertEquals("00:11:22:33:44:01", text(list.getChildAt(0), R.id.address_bt));
        assertEquals("Pair", text(list.getChildAt(0), R.id.pair));
        assertEquals("Un Pair", text(list.getChildAt(1), R.id.pair));

        // The click bonds the laptop at once, but its label only changes after the bond-change
        // broadcast below is delivered.
        list.getChildAt(0).findViewById(R.id.pair).performClick();
        assertEquals(BluetoothDevice.BOND_BONDED, laptop.getBondState());
        bondChanged(activity, laptop, BluetoothDevice.BOND_BONDING, BluetoothDevice.BOND_BONDED);
        assertEquals("Un Pair", text(list.getChildAt(0), R.id.pair));

        DeviceDao dao = AppHelpers.openDatabase(activity).getDeviceDao();
        List<DeviceEntity> saved = dao.getAllDevices();
        assertEquals(1, saved.size());
        assertEquals("Laptop", saved.get(0).name);
        assertEquals("00:11:22:33:44:01", saved.get(0).address);
        assertEquals("laptop", saved.get(0).type);

        // Storing the marker earlier first lets the next check prove that a repeated bonded
        // broadcast rewrites the connected value of the one saved row instead of adding a second
        // row.
        dao.updateConnected("earlier", "Laptop");
        bondChanged(activity, laptop, BluetoothDevice.BOND_BONDING, BluetoothDevice.BOND_BONDED);
        saved = dao.getAllDevices();
        assertEquals(1, saved.size());
        assertNotEquals("earlier", saved.get(0).connected);

        // Unpairing needs no broadcast: the watch's bond is removed and its label reverts to Pair
        // right after the click.
        list.getChildAt(1).findViewById(R.id.pair).performClick();
        assertEquals(BluetoothDevice.BOND_NONE, watch.getBondState());
        assertEquals("Pair", text(list.getChildAt(1), R.id.pair));
    }
}
