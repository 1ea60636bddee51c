package com.jalvivia.bluetooth;

import android.content.Context;
import android.util.Log;

/**
 * The app's helpers: the device history database and error logging.
 */
public class AppHelpers {

    /**
     * Opens the device history database, kept in one named file.
     */
    public static DatabaseInstance openDatabase(Context context) {
        DatabaseInstance database = new DatabaseInstance_Impl();
        database.j(new b.q.c_2(context.getApplicationContext(), "devices_database"));
        return database;
    }

    public static void logError(String message, Throwable cause) {
        Log.e("Bluetooth", message, cause);
    }
}
