/*
 * Shows paired devices in a RecyclerView, one row per DeviceInfo. Each row reads two parallel
 * lists at the same position: deviceInfos gives the name and address, and devices gives the
 * Bluetooth class that picks the icon. The constructor does not set devices, so it must be
 * assigned before binding. Each row's button reports its current position to the
 * DeviceSelectListener, which decides what the press does.
 */
package app.bluetooth;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvivia.bluetooth.R;

import java.util.List;

public class PairedDevicesAdapter extends RecyclerView.Adapter<PairedDevicesAdapter.PairedViewHolder> {

    public List<DeviceInfo> deviceInfos;

    public Context context;
    public DeviceSelectListener listener;
    /**
     * Needs at least as many entries as deviceInfos, in the same order, since onBindViewHolder
     * reads both lists at one position.
     */
    public List<BluetoothDevice> devices;

    public PairedDevicesAdapter(List<DeviceInfo> deviceInfos, Context context, DeviceSelectListener listener) {
        this.deviceInfos = deviceInfos;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public PairedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.pairedlist, parent, false);
        return new PairedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PairedViewHolder pairedViewHolder, int position) {

        // binding views
        DeviceInfo deviceInfo = this.deviceInfos.get(position);
        BluetoothClass bluetoothClass = this.devices.get(position).getBluetoothClass();

        // setting images
        //Laptop
        if (bluetoothClass.getDeviceClass() == 268) {
            pairedViewHolder.iconView.setImageResource(R.drawable.ic_laptop_o);

        } else if (
                //Headsets
                bluetoothClass.getDeviceClass() == 1032 ||
                        bluetoothClass.getDeviceClass() == 1028 ||
                        bluetoothClass.getDeviceClass() == 1048 ||
                        bluetoothClass.getDeviceClass() == 1044 ||
                        bluetoothClass.getDeviceClass() == 1040) {
            pairedViewHolder.iconView.setImageResource(R.drawable.ic_headphone_symbol_o);
        }
        //Watch
        else if (bluetoothClass.getDeviceClass() == 1796) {
            pairedViewHolder.iconView.setImageResource(R.drawable.ic_smart_watch_o);
        }
        //rest all other devices not in this list
        else {
            pairedViewHolder.iconView.setImageResource(R.drawable.ic_bluetooth_close_o);
        }

        pairedViewHolder.nameView.setText(deviceInfo.name);
        pairedViewHolder.addressView.setText(deviceInfo.address);
        // Runs after the name is set, so a row whose name comes out empty shows "Unknown Device";
        // the address is shown as given.
        if (pairedViewHolder.nameView.getText().equals("") || pairedViewHolder.nameView.getText() == null) {
            pairedViewHolder.nameView.setText("Unknown Device");
        }
    }

    @Override
    public int getItemCount() {
        // deviceInfos alone sets the row count.
        return this.deviceInfos.size();
    }

    public class PairedViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView addressView;
        public Button pairButton;
        public ImageView iconView;

        public PairedViewHolder(View itemView) {
            super(itemView);
            this.nameView = (TextView) itemView.findViewById(R.id.name_bt_p);
            this.addressView = (TextView) itemView.findViewById(R.id.address_bt_p);
            this.pairButton = (Button) itemView.findViewById(R.id.paireddevices);
            this.iconView = (ImageView) itemView.findViewById(R.id.image_device_p);

            // The listener is attached once per holder, and the adapter's listener field is read
            // at click time. Assigning a new listener to the adapter therefore affects rows
            // already on screen.
            pairButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position comes from getAdapterPosition() at click time, not from the bind.
                    getOuterAdapter().listener.onDeviceSelected(getAdapterPosition());
                }
            });
        }

        /**
         * Returns the enclosing adapter instance, giving the click handler access to its listener.
         */
        final PairedDevicesAdapter getOuterAdapter() {
            return PairedDevicesAdapter.this;
        }
    }
}
