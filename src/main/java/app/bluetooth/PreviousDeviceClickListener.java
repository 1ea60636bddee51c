/*
 * Forwards a pair-button press to the PreviousDevicesAdapter's listener, passing the position
 * captured when the row was bound; the listener field is read at click time.
 */
package app.bluetooth;

import android.view.View;

public class PreviousDeviceClickListener implements View.OnClickListener {
    public final PreviousDevicesAdapter parent;
    public final int position;

    public PreviousDeviceClickListener(PreviousDevicesAdapter parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // forward the pair/unpair click to the adapter's listener
        parent.listener.onPairClicked(position);
    }
}
