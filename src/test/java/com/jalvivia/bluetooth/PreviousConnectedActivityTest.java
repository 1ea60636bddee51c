/*
 * Checks the history screen: it lists saved devices from the database, runs a search, and shows a
 * pair button only on rows whose device the search has found nearby. The first test walks one
 * saved device through found, bonding, bonded and unbonded broadcasts, checking toasts, the
 * progress dialog and the button label at each step, then ends discovery and destroys the screen
 * to see its receiver removed. The second shows the list still fills without an adapter.
 */
package com.jalvivia.bluetooth;

import static com.jalvivia.bluetooth.Devices.bondChanged;
import static com.jalvivia.bluetooth.Devices.device;
import static com.jalvivia.bluetooth.Devices.found;
import static com.jalvivia.bluetooth.Devices.send;
import static com.jalvivia.bluetooth.Devices.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.bluetooth.DeviceDao;
import app.bluetooth.DeviceEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PreviousConnectedActivityTest {

    @Test
    public void listsSavedDevicesAndPairsTheOnesFoundNearby() {
        // Rows are written before the screen opens, so they are in the list from its first load.
        DeviceDao dao = AppHelpers.openDatabase(RuntimeEnvironment.getApplication()).getDeviceDao();
        dao.insert(new DeviceEntity("Laptop", "00:11:22:33:44:01", "01/12/2026 10:00", "laptop"));
        dao.insert(new DeviceEntity("Watch", "00:11:22:33:44:02", "02/12/2026 11:00", "watch"));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The controller is kept so the screen can be destroyed at the end.
        ActivityController<PreviousConnectedActivity> screen = Robolectric.buildActivity(PreviousConnectedActivity.class).setup();
        PreviousConnectedActivity activity = screen.get();

        RecyclerView list = activity.findViewById(R.id.previouslist);
        assertEquals(2, list.getChildCount());
        assertEquals("Laptop", text(list.getChildAt(0), R.id.name_bt_pr));
        assertEquals("02/12/2026 11:00", text(list.getChildAt(1), R.id.date_time));
        // No device has been found yet, so every pair button starts hidden.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.pair).getVisibility());
        // The search dialog stays up while discovery runs.
        assertTrue(activity.searchDialog.dialog.isShowing());

        // Same address and name as the first saved row.
        BluetoothDevice laptop = device("00:11:22:33:44:01", "Laptop", 268);
        found(activity, laptop);
        View pair = list.getChildAt(0).findViewById(R.id.pair);
        assertEquals(View.VISIBLE, pair.getVisibility());
        assertEquals("pair", text(list.getChildAt(0), R.id.pair));
        // The watch was never found, so its button stays hidden.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.pair).getVisibility());

        pair.performClick();
        // setCreatedBond in Devices makes the bond take effect at once; the screen still relies on
        // the broadcasts below for its dialog and toasts.
        assertEquals(BluetoothDevice.BOND_BONDED, laptop.getBondState());
        bondChanged(activity, laptop, BluetoothDevice.BOND_NONE, BluetoothDevice.BOND_BONDING);
        // A bonding broadcast opens the progress dialog.
        assertTrue(activity.progressDialog.isShowing());
        bondChanged(activity, laptop, BluetoothDevice.BOND_BONDING, BluetoothDevice.BOND_BONDED);
        assertEquals("Paired", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.progressDialog.isShowing());
        // The row is bound again after the bonded broadcast, so the label now offers unpair.
        assertEquals("unpair", text(list.getChildAt(0), R.id.pair));

        list.getChildAt(0).findViewById(R.id.pair).performClick();
        assertEquals(BluetoothDevice.BOND_NONE, laptop.getBondState());
        bondChanged(activity, laptop, BluetoothDevice.BOND_BONDED, BluetoothDevice.BOND_NONE);
        // A move back to none reports the device as not paired and restores the pair label.
        assertEquals("Not Paired", ShadowToast.getTextOfLatestToast());
        assertEquals("pair", text(list.getChildAt(0), R.id.pair));

        send(activity, new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        // Discovery finishing closes the search dialog.
        assertFalse(activity.searchDialog.dialog.isShowing());
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
        screen.destroy();
        // Destroying the screen unregisters its bond receiver.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)));
    }

    @Test
    public void noAdapterStillListsTheHistory() {
        AppHelpers.openDatabase(RuntimeEnvironment.getApplication()).getDeviceDao()
                .insert(new DeviceEntity("Laptop", "00:11:22:33:44:01", "01/12/2026 10:00", "laptop"));
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        PreviousConnectedActivity activity = Robolectric.setupActivity(PreviousConnectedActivity.class);
        // The history comes from the database alone, so it is listed without an adapter.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.previouslist)).getChildCount());
    }
}
