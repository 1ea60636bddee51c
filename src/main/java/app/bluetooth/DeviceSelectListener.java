/*
 * Callback receiving the position of the row whose button was pressed.
 */
package app.bluetooth;

public interface DeviceSelectListener {
    void onDeviceSelected(int position);
}
