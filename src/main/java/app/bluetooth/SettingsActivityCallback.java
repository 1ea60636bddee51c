package app.bluetooth;

import c.d.b.a.a.z.b_2;

import com.jalvivia.bluetooth.SettingsActivity;

/**
 * Only keeps the settings activity; it declares no methods of its own.
 */
public class SettingsActivityCallback implements b_2.c_2 {

    public final SettingsActivity activity;

    public SettingsActivityCallback(SettingsActivity activity) {
        this.activity = activity;
    }

}
