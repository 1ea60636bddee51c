/*
 * Builds test devices through Robolectric's shadows and delivers the broadcasts the screens listen
 * for, running them to completion before returning.
 */
package com.jalvivia.bluetooth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.shadows.ShadowBluetoothDevice;

/**
 * Devices and the broadcasts a radio sends about them, for the screen tests.
 */
class Devices {
    /**
     * Name and class go onto the shadow; the class number is passed through unchanged.
     */
    static BluetoothDevice device(String address, String name, int deviceClass) {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(address);
        shadowOf(device).setName(name);
        shadowOf(device).setBluetoothClass(new BluetoothClass(deviceClass));
        // createBond and removeBond then change the bond state.
        shadowOf(device).setCreatedBond(true);
        return device;
    }

    static void send(Activity activity, Intent intent) {
        activity.sendBroadcast(intent);
        // Idling the main looper runs every registered receiver before send returns, so callers
        // can assert right after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void found(Activity activity, BluetoothDevice device) {
        send(activity, new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
    }

    /**
     * Sends both the new and the previous bond state, as a real bond change carries both.
     */
    static void bondChanged(Activity activity, BluetoothDevice device, int previous, int state) {
        send(activity, new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, previous).putExtra(BluetoothDevice.EXTRA_BOND_STATE, state));
    }

    /**
     * Reads the shown text of the TextView with the given id inside one row.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
