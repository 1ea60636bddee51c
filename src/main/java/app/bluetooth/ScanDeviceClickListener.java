/*
 * Passes the position captured at bind time to the ScanDevicesAdapter's listener when a scan row's
 * button is pressed.
 */
package app.bluetooth;

import android.view.View;

public class ScanDeviceClickListener implements View.OnClickListener {
    public final ScanDevicesAdapter adapter;
    public final int position;

    public ScanDeviceClickListener(ScanDevicesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener.onDeviceSelected(this.position);
    }
}
