/*
 * Checks the paired-devices screen: it lists the adapter's bonded devices, shows a placeholder
 * name for an unnamed one, unbonds and drops a row when its button is tapped, and shows the
 * no-devices text when the list is empty, the radio is off or there is no adapter.
 */
package com.jalvivia.bluetooth;

import static com.jalvivia.bluetooth.Devices.device;
import static com.jalvivia.bluetooth.Devices.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PairedActivityTest {
    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

    @Test
    public void listsBondedDevicesAndUnpairsThem() {
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice phone = device("00:11:22:33:44:01", "Phone", 1796);
        // An empty name is shown as Unknown Device.
        BluetoothDevice unnamed = device("00:11:22:33:44:02", "", 268);
        phone.createBond();
        unnamed.createBond();
        // Set.of has no fixed order, so the rows are located through activity.devices below.
        shadowOf(adapter).setBondedDevices(Set.of(phone, unnamed));
        PairedActivity activity = Robolectric.setupActivity(PairedActivity.class);

        RecyclerView list = activity.findViewById(R.id.paird_rv);
        assertEquals(2, list.getChildCount());
        int phoneRow = activity.devices.indexOf(phone);
        assertEquals("Phone", text(list.getChildAt(phoneRow), R.id.name_bt_p));
        // With two rows, 1 - phoneRow is the other one: 0 gives 1 and 1 gives 0.
        assertEquals("Unknown Device", text(list.getChildAt(1 - phoneRow), R.id.name_bt_p));
        assertEquals(View.INVISIBLE, activity.noDevicesText.getVisibility());

        // The tap unbonds and removes the row at once, without waiting for a bond broadcast.
        list.getChildAt(phoneRow).findViewById(R.id.paireddevices).performClick();
        assertEquals(BluetoothDevice.BOND_NONE, phone.getBondState());
        assertEquals(1, list.getChildCount());
        // The unnamed device is the only row left.
        assertEquals("00:11:22:33:44:02", text(list.getChildAt(0), R.id.address_bt_p));

        list.getChildAt(0).findViewById(R.id.paireddevices).performClick();
        assertEquals(0, list.getChildCount());
        // With the last row gone the no-devices text shows again.
        assertEquals(View.VISIBLE, activity.noDevicesText.getVisibility());

        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bluetoothOffListsNothing() {
        shadowOf(adapter).setEnabled(false);
        PairedActivity activity = Robolectric.setupActivity(PairedActivity.class);
        assertEquals("Bluetooth not on", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.noDevicesText.getVisibility());
    }

    @Test
    public void noAdapterListsNothing() {
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        PairedActivity activity = Robolectric.setupActivity(PairedActivity.class);
        assertEquals(View.VISIBLE, activity.noDevicesText.getVisibility());
    }
}
