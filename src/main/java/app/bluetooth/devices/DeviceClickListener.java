package app.bluetooth.devices;

public interface DeviceClickListener {
    /**
     * position is the clicked row of the saved-devices list.
     */
    void onItemClick(int position);
}
