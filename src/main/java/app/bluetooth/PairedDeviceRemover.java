/*
 * Unpairs the chosen device and removes its row from PairedActivity's list, showing the empty-list
 * text once no rows remain.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.view.View;
import android.widget.TextView;

import com.jalvivia.bluetooth.PairedActivity;

public final class PairedDeviceRemover implements DeviceSelectListener {
    public final PairedActivity activity;

    public PairedDeviceRemover(PairedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDeviceSelected(int position) {
        PairedActivity activity = this.activity;
        // removeBond is reached through reflection. On a failure the device is still paired, so
        // its row stays.
        BluetoothDevice d = activity.devices.get(position);

        try {
            d.getClass().getMethod("removeBond", null).invoke(d, null);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // devices and deviceList lose the same index, so they stay aligned with each other.
        // position must be a valid index, as the get above throws otherwise.
        activity.devices.remove(position);
        activity.deviceList.remove(position);
        activity.deviceAdapter.notifyItemRangeRemoved(position, 1);

        // INVISIBLE hides the text but keeps its layout space.
        if (activity.deviceAdapter.getItemCount() == 0) {
            activity.noDevicesText.setVisibility(View.VISIBLE);
        } else {
            activity.noDevicesText.setVisibility(View.INVISIBLE);
        }

    }
}
