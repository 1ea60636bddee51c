/*
 * Holds a device's display name and address for one list row.
 */
package app.bluetooth;

public class DeviceInfo {
    public String name;
    public String address;

    public DeviceInfo(String name, String address) {
        this.name = name;
        this.address = address;
    }
}
