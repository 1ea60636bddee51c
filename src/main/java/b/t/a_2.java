package b.t;

import android.content.Context;
import android.util.Log;

import com.jalvivia.bluetooth.DatabaseInstance;
import com.jalvivia.bluetooth.DatabaseInstance_Impl;

/**
 * The app's start-up helpers: the device history database and error logging.
 */
public class a_2 {

    /**
     * Opens the device history database, kept in one named file.
     */
    public static DatabaseInstance w(Context context) {
        DatabaseInstance database = new DatabaseInstance_Impl();
        database.j(new b.q.c_2(context.getApplicationContext(), "devices_database"));
        return database;
    }

    public static void T2(String message, Throwable cause) {
        Log.e("Bluetooth", message, cause);
    }
}
