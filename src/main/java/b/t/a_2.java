package b.t;

import android.content.Context;
import android.util.Log;

import com.jalvivia.bluetooth.DatabaseInstance;
import com.jalvivia.bluetooth.DatabaseInstance_Impl;

/**
 * The app's start-up helpers: the ads start-up, the device history database and error logging.
 */
public class a_2 {

    /**
     * Starts the ads library; the stand-in has nothing to set up, so it reports completion at once.
     */
    public static void x(Context context, c.d.b.a.a.v.c_2 listener) {
        listener.a(new c.d.b.a.a.v.b_2());
    }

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
