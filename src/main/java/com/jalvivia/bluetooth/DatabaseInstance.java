/*
 * Abstract database type whose single member hands out the DeviceDao that DatabaseInstance_Impl
 * creates.
 */
package com.jalvivia.bluetooth;

import b.q.i;

import app.bluetooth.DeviceDao;

public abstract class DatabaseInstance extends i {
    public abstract DeviceDao getDeviceDao();

}
