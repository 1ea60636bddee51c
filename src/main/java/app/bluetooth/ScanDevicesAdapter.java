/*
 * Lists devices found by a scan, one row per DeviceInfo, with devices holding the matching
 * BluetoothDevice at the same index. Binding picks the icon from the device class and the button
 * label from the bond state, then copies in the name and address. Each bind attaches a
 * ScanDeviceClickListener that hands the row's position to the DeviceSelectListener. The
 * constructor does not set devices, so it must be assigned before the first bind.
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

public class ScanDevicesAdapter extends RecyclerView.Adapter<ScanDevicesAdapter.ScanViewHolder> {

    public List<DeviceInfo> deviceInfos;

    public Context context;
    public DeviceSelectListener listener;
    /**
     * Read at each bind at the same position as deviceInfos, so it needs at least as many entries,
     * in the same order.
     */
    public List<BluetoothDevice> devices;

    public ScanDevicesAdapter(List<DeviceInfo> deviceInfos, Context context, DeviceSelectListener listener) {
        this.deviceInfos = deviceInfos;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ScanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.scandevicelist, parent, false);
        return new ScanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ScanViewHolder scanViewHolder, int position) {

        // binding views
        // A fresh click listener carrying this position is attached on every bind.
        DeviceInfo deviceInfo = this.deviceInfos.get(position);
        BluetoothDevice bluetoothDevice = this.devices.get(position);
        BluetoothClass bluetoothClass = bluetoothDevice.getBluetoothClass();

        // setting images
        if (scanViewHolder.nameView.getText().equals("") && scanViewHolder.nameView.getText() == null) {
            // do nothing
        } else {
            //Laptop
            if (bluetoothClass.getDeviceClass() == 268) {
                scanViewHolder.iconView.setImageResource(R.drawable.ic_laptop_o);

            } else if (
                    //Headsets
                    bluetoothClass.getDeviceClass() == 1032 ||
                            bluetoothClass.getDeviceClass() == 1028 ||
                            bluetoothClass.getDeviceClass() == 1048 ||
                            bluetoothClass.getDeviceClass() == 1044 ||
                            bluetoothClass.getDeviceClass() == 1040) {
                scanViewHolder.iconView.setImageResource(R.drawable.ic_headphone_symbol_o);
            }
            //Watch
            else if (bluetoothClass.getDeviceClass() == 1796) {
                scanViewHolder.iconView.setImageResource(R.drawable.ic_smart_watch_o);
            }
            //rest all other devices not in this list
            else {
                scanViewHolder.iconView.setImageResource(R.drawable.ic_bluetooth_close_o);
            }

            // The label reflects the bond state at bind time; a device bonded later keeps "Pair"
            // until its row is bound again. BOND_BONDING is not BOND_BONDED, so a device in that
            // state also shows "Pair".
            if (bluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDED) {
                scanViewHolder.pairButton.setText("Un Pair");
            } else {
                scanViewHolder.pairButton.setText("Pair");
            }
            // The name is set without the "Unknown Device" fallback the paired list uses, so a
            // null name leaves the text empty.
            scanViewHolder.nameView.setText(deviceInfo.name);
            scanViewHolder.addressView.setText(deviceInfo.address);
        }
        //set button listener
        scanViewHolder.pairButton.setOnClickListener(new ScanDeviceClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // deviceInfos alone sets the row count.
        return this.deviceInfos.size();
    }

    public class ScanViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView addressView;
        public Button pairButton;
        public ImageView iconView;

        public ScanViewHolder(View itemView) {
            super(itemView);
            this.nameView = (TextView) itemView.findViewById(R.id.name_bt);
            this.addressView = (TextView) itemView.findViewById(R.id.address_bt);
            this.pairButton = (Button) itemView.findViewById(R.id.pair);
            this.iconView = (ImageView) itemView.findViewById(R.id.image_device);
        }
    }
}
