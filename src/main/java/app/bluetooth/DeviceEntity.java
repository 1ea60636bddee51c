/*
 * One saved device: four strings from the constructor plus an id and two flags, which start at 0
 * and false and are filled in separately.
 */
package app.bluetooth;

public class DeviceEntity {

    public String name;

    public String address;
    public String connected;
    public String type;

    public DeviceEntity(String name, String address, String connected, String type) {
        this.name = name;
        this.address = address;
        this.connected = connected;
        this.type = type;
        this.available = false;
        this.paired = false;
    }

    public int deviceId;

    public boolean available = false;
    public boolean paired = false;
}
