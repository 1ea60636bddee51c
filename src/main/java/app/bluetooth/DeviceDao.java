/*
 * Storage calls for saved devices: insert one, read all, update connected by name.
 */
package app.bluetooth;

import java.util.List;

public interface DeviceDao {
    void insert(DeviceEntity device);

    List<DeviceEntity> getAllDevices();

    public void updateConnected(String date, String name);
}
