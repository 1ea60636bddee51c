/*
 * Shows previously seen devices from a list of DeviceEntity, one row per entry. Binding fills in
 * the name, address and connected text, sets the button label and the indicator from the paired
 * and available flags, and picks the icon from the type string. Button presses reach the
 * PreviousDeviceListener with the bound position through a PreviousDeviceClickListener.
 */
package app.bluetooth;

import android.annotation.SuppressLint;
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

public class PreviousDevicesAdapter extends RecyclerView.Adapter<PreviousDevicesAdapter.PreviousViewHolder> {

    public List<DeviceEntity> devices;

    public Context context;
    public PreviousDeviceListener listener;

    public PreviousDevicesAdapter(List<DeviceEntity> devices, Context context, PreviousDeviceListener listener) {
        this.devices = devices;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public PreviousViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.previousdevicelist, parent, false);
        return new PreviousViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PreviousViewHolder previousViewHolder, @SuppressLint("RecyclerView") int position) {

        // binding views
        // A new click listener carrying this position is attached on every bind, so a recycled
        // holder never keeps an old row's position.
        DeviceEntity device = this.devices.get(position);

        previousViewHolder.nameView.setText(device.name);
        previousViewHolder.addressView.setText(device.address);
        // The connected string is shown unformatted in the date view.
        previousViewHolder.dateView.setText(device.connected);

        previousViewHolder.pairButton.setVisibility(View.GONE);

        String deviceType = device.type;

        // Set Buttons
        if (device.paired) {
            previousViewHolder.pairButton.setText("unpair");
            previousViewHolder.pairButton.setVisibility(View.VISIBLE);
        } else if (device.available) {
            previousViewHolder.pairButton.setText("pair");
            previousViewHolder.pairButton.setVisibility(View.VISIBLE);
        } else {
            previousViewHolder.pairButton.setVisibility(View.GONE);
        }
        // The indicator follows available alone, whatever paired is.
        if(device.available){
            previousViewHolder.pairedIndicator.setVisibility(View.VISIBLE);
        }else{
            previousViewHolder.pairedIndicator.setVisibility(View.GONE);
        }
        // set device image
        if (deviceType.equals("laptop")) {
            previousViewHolder.iconView.setImageResource(R.drawable.ic_laptop_o);
        } else {
            previousViewHolder.iconView.setImageResource(R.drawable.ic_smart_watch_o);
        }

        //set button listener
        previousViewHolder.pairButton.setOnClickListener(new PreviousDeviceClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // The entity list size is the row count.
        return this.devices.size();
    }

    public class PreviousViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView addressView;
        public TextView dateView;
        public ImageView iconView;
        public Button pairButton;
        public View pairedIndicator;

        public PreviousViewHolder(View itemView) {
            super(itemView);
            this.nameView = (TextView) itemView.findViewById(R.id.name_bt_pr);
            this.addressView = (TextView) itemView.findViewById(R.id.address_bt_pr);
            this.dateView = (TextView) itemView.findViewById(R.id.date_time);

            this.iconView = (ImageView) itemView.findViewById(R.id.image_device_pr);
            this.pairButton = (Button) itemView.findViewById(R.id.pair);
            this.pairedIndicator = itemView.findViewById(R.id.my_view);
        }
    }
}
