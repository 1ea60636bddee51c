/*
 * Shows the devices stored in the local database and marks which ones Bluetooth discovery finds
 * nearby and whether they are bonded, and a tap on a row bonds or unbonds it. onCreate loads the
 * stored entries, clears their available and paired flags, binds them to the list, starts
 * discovery behind a search dialog and registers two receivers. discoveryReceiver records each
 * found BluetoothDevice and updates the stored entry with the same address, and it closes the
 * dialog when discovery finishes. onItemClick looks up the tapped row's BluetoothDevice among the
 * discovered ones and calls the hidden bonding methods through reflection. bondStateReceiver
 * reports bonding progress. An adaptive banner ad is sized from its container after layout.
 */
package com.jalvivia.bluetooth;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bluetooth.devices.DeviceClickListener;
import app.bluetooth.DeviceEntity;
import app.bluetooth.PreviousDevicesAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PreviousConnectedActivity extends AppCompatActivity implements DeviceClickListener {

    public FrameLayout containerLayout;
    public RecyclerView previousList;
    public DatabaseInstance database;
    /**
     * Shared by the adapter, both receivers and onItemClick, whose flag changes are what the list
     * shows; this class writes none of those changes back to the database.
     */
    public List<DeviceEntity> deviceItems;
    public ProgressDialog progressDialog;
    public ImageView backButton;
    public BluetoothDevice foundDevice;
    /**
     * Each ACTION_FOUND broadcast appends one entry without checking for an earlier one.
     * onItemClick finds the device to bond here by address, so a stored row can only be bonded or
     * unbonded after discovery has reported its device.
     */
    public ArrayList<BluetoothDevice> discoveredDevices = new ArrayList<>();
    public AdView adView;
    public PreviousDevicesAdapter adapter;
    public BluetoothAdapter bluetoothAdapter;
    /**
     * Holds the search dialog that is shown while discovery runs; discoveryReceiver dismisses it
     * on ACTION_DISCOVERY_FINISHED.
     */
    public SearchDialogHolder searchDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.previousconnectedactivity);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {}
        });

        containerLayout = (FrameLayout) findViewById(R.id.container);
        // Deferred until after layout, so the width used for the banner is normally the
        // container's measured size.
        containerLayout.post(
                new Runnable() {
                    @Override
                    public void run() {
                        adView = new AdView(PreviousConnectedActivity.this);
                        adView.setAdUnitId(getString(R.string.smartbanner));
                        containerLayout.removeAllViews();
                        containerLayout.addView(adView);

                        // Determine the screen width (less decorations) to use for the ad width.
                        Display display = getWindowManager().getDefaultDisplay();
                        DisplayMetrics outMetrics = new DisplayMetrics();
                        display.getMetrics(outMetrics);

                        float density = outMetrics.density;

                        float adWidthPixels = containerLayout.getWidth();

                        // If the ad hasn't been laid out, default to the full screen width.
                        if (adWidthPixels == 0) {
                            adWidthPixels = outMetrics.widthPixels;
                        }

                        // For example, a 720 px container at density 2.0 gives 360.
                        int adWidth = (int) (adWidthPixels / density);

                        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(PreviousConnectedActivity.this, adWidth);
                        // Set the adaptive ad size on the ad view.
                        adView.setAdSize(adSize);

                        // Create an ad request.
                        AdRequest adRequest = new AdRequest.Builder().build();

                        // Start loading the ad.
                        adView.loadAd(adRequest);
                    }
                });

        searchDialog = new SearchDialogHolder(this);
        // The dialog is built on the holder's activity, which is this one, and because touches
        // outside it do not cancel it, it normally stays up until discovery finishes.
        searchDialog.dialog = new Dialog(searchDialog.activity);
        searchDialog.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        searchDialog.dialog.setContentView(R.layout.searchdialog);
        searchDialog.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        searchDialog.dialog.show();
        searchDialog.dialog.setCanceledOnTouchOutside(false);


        database = AppHelpers.openDatabase(this);
        progressDialog = new ProgressDialog(this);

        previousList = findViewById(R.id.previouslist);
        deviceItems = database.getDeviceDao().getAllDevices();

        // Every stored device starts as not available and not paired, and keeps both flags false
        // until discovery reports it or a tap changes paired.
        if (deviceItems.size()>0) {
            for (int i = 0; i< deviceItems.size(); i++) {
                deviceItems.get(i).available = false;
                deviceItems.get(i).paired = false;
            }
        }

        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // This activity is both the context and the click listener, so a tap arrives at
        // onItemClick with the row position, which indexes deviceItems.
        adapter = new PreviousDevicesAdapter(deviceItems, this, this::onItemClick);
        previousList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        previousList.setAdapter(adapter);

        database.getDeviceDao().getAllDevices();

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Discovery runs asynchronously; results arrive through discoveryReceiver, registered
        // below. Without an adapter there is nothing to discover.
        if (bluetoothAdapter != null) {
            bluetoothAdapter.startDiscovery();
        }

        // One receiver is registered for four actions, but its onReceive acts only on ACTION_FOUND
        // and ACTION_DISCOVERY_FINISHED; it ignores state changes and discovery start.
        IntentFilter filter = new IntentFilter();

        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);

        registerReceiver(discoveryReceiver, filter);

        // Bond changes have a separate receiver, so bonding progress is reported for every device,
        // including devices bonded or unbonded from onItemClick.
        IntentFilter filter4 = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        registerReceiver(bondStateReceiver, filter4);

        Toast.makeText(this, "register", Toast.LENGTH_SHORT).show();
    }

    public final BroadcastReceiver discoveryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                foundDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                discoveredDevices.add(foundDevice);
                // Stored entries are matched to the found device by hardware address. A bonded
                // match is marked available and paired, and a match in any other bond state is
                // marked available and not paired. A device with no stored entry is kept in
                // discoveredDevices but changes no row.
                for (int i = 0; i< deviceItems.size();i++) {
                    if (foundDevice.getAddress().equals(deviceItems.get(i).address)) {
                        if (foundDevice.getBondState()==BluetoothDevice.BOND_BONDED) {
                            deviceItems.get(i).available = true;
                            deviceItems.get(i).paired = true;
                        } else {
                            deviceItems.get(i).available = true;
                            deviceItems.get(i).paired = false;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                // The search dialog is dismissed only here in this class.
                searchDialog.dialog.dismiss();
            }
        }
    };

    public final BroadcastReceiver bondStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();

            if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                // ERROR is the fallback when an extra is missing; it matches none of the branches
                // below, so only the list refresh runs.
                final int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR);
                final int prevState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.ERROR);

                // Three transitions are reported. NONE to BONDING opens the progress dialog,
                // BONDING to BONDED shows "Paired", and BONDED to NONE shows "Not Paired", and the
                // last two close the dialog.
                if (state == BluetoothDevice.BOND_BONDING && prevState == BluetoothDevice.BOND_NONE) {
                    progressDialog.setTitle("Connecting");
                    progressDialog.show();
                } else if (state == BluetoothDevice.BOND_BONDED && prevState == BluetoothDevice.BOND_BONDING) {
                    Toast.makeText(context, "Paired", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                } else if (state == BluetoothDevice.BOND_NONE && prevState == BluetoothDevice.BOND_BONDED) {
                    Toast.makeText(context, "Not Paired", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
                // The list is refreshed on every bond change, whether or not a branch above
                // matched.
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public void onItemClick(int position) {
        // The row's paired flag, not the system bond state, chooses the action: a paired row is
        // unbonded and any other row is bonded. If no discovered device has the row's address,
        // neither loop acts and the tap changes nothing.
        if (deviceItems.get(position).paired) {
            for (int i = 0; i< discoveredDevices.size(); i++) {
                if (deviceItems.get(position).address.equals(discoveredDevices.get(i).getAddress())) {
                    BluetoothDevice device = discoveredDevices.get(i);
                    try {
                        // removeBond is a hidden API, reached through reflection
                        Method removeBondMethod = device.getClass().getMethod("removeBond");
                        removeBondMethod.invoke(device);
                        // The flag is flipped as soon as the reflective call returns, before any
                        // bond broadcast confirms it. If the call throws, the flag keeps its old
                        // value and the stack trace is printed.
                        deviceItems.get(position).paired = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    adapter.notifyDataSetChanged();
                    // Stops at the first discovered device with this address.
                    break;
                }
            }
        } else {
            for (int i = 0; i< discoveredDevices.size(); i++) {
                if (deviceItems.get(position).address.equals(discoveredDevices.get(i).getAddress())) {
                    BluetoothDevice device = discoveredDevices.get(i);
                    try {
                        // createBond is reached through reflection in the same way as removeBond
                        // above, and the flag is updated on the same terms.
                        Method createBondMethod = device.getClass().getMethod("createBond");
                        createBondMethod.invoke(device);
                        deviceItems.get(position).paired = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both receivers are registered in onCreate, and an IllegalArgumentException from
        // unregistering is caught and ignored.
        try {
            unregisterReceiver(discoveryReceiver);
            unregisterReceiver(bondStateReceiver);
        }catch (IllegalArgumentException e) {

        }
    }

    @Override
    public void onPause() {
        // The AdView exists only once the posted runnable has run, so it may still be null here.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Pairs the search dialog with the activity that shows it. onCreate assigns the dialog right
     * after construction, so it is null until then.
     */
    public static class SearchDialogHolder {
        public Activity activity;
        public Dialog dialog;

        public SearchDialogHolder(Activity activity) {
            this.activity = activity;
        }
    }
}
