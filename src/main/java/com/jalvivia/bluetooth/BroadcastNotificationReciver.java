/*
 * Handles the broadcasts sent by notification actions and picks the step from the string extra
 * "value". "one" opens ScanActivity and "three" opens PairedActivity, both only while Bluetooth is
 * on. "two" asks the system to turn Bluetooth on, or turns it off. "four" removes the app's
 * notifications. The default adapter is read again on every broadcast.
 */
package com.jalvivia.bluetooth;

import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class BroadcastNotificationReciver extends BroadcastReceiver {

    public BluetoothAdapter bluetoothAdapter;
    public Context context;

    @Override
    public void onReceive(Context context, Intent intent) {

        // Both fields are overwritten on each onReceive call, so they only ever hold the latest
        // broadcast's adapter and context.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        this.context = context;
        // Every sender must put a "value" extra: without it data is null and the first equals call
        // throws.
        String data = intent.getStringExtra("value");
        if (data.equals("one")) {
            if(bluetoothAdapter != null && bluetoothAdapter.isEnabled()){
            Intent intent1 = new Intent(context, ScanActivity.class);
            // Starting an activity from a receiver's context needs FLAG_ACTIVITY_NEW_TASK, because
            // there is no calling activity whose task it could join.
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent1.putExtra("where","from");
            context.startActivity(intent1);
            // Closes system dialogs, such as an open notification panel, so the screen just
            // started is not hidden behind it.
            Intent it = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            context.sendBroadcast(it);}
            else{
                Toast.makeText(context, "Enabled Bluetooth", Toast.LENGTH_SHORT).show();
            }
        } else if (data.equals("two") && bluetoothAdapter != null) {

            // This branch is reached only when an adapter exists. A switched-off adapter gets the
            // system enable prompt; a switched-on one is disabled at once without a prompt.
            if (!bluetoothAdapter.isEnabled())
            {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                enableBtIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(enableBtIntent);
            }
            else{
                bluetoothAdapter.disable();
            }
            Intent it = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            context.sendBroadcast(it);
        } else if (data.equals("three")) {

            if(bluetoothAdapter != null && bluetoothAdapter.isEnabled()){
            Intent intent1 = new Intent(context, PairedActivity.class);
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent1.putExtra("where","from");
            context.startActivity(intent1);
            Intent it = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            context.sendBroadcast(it);}
            else{
                Toast.makeText(context, "Enable Bluetooth", Toast.LENGTH_SHORT).show();
            }
        } else if (data.equals("four")) {

            Toast.makeText(context,"closing",Toast.LENGTH_SHORT).show();

            //cancel
            NotificationManager manager =
                    (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            // cancelAll removes every notification this app has posted, not only the one whose
            // action was tapped.
            manager.cancelAll();
        }

    }
}
