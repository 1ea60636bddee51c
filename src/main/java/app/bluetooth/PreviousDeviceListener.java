package app.bluetooth;

public interface PreviousDeviceListener {
    /**
     * position is the row whose pair/unpair button was clicked.
     */
    void onPairClicked(int position);
}
