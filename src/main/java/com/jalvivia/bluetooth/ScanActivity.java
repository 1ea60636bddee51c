/*
 * Runs a discovery scan when the screen opens and lists each device the radio reports, one row per
 * device. The receiver registered in onCreate feeds two parallel lists that the adapter reads, and
 * saves a device to the history database once its bond state becomes bonded. Row clicks come back
 * through onDeviceSelected, which starts or removes a bond; the bond result arrives later through
 * the same receiver. onDestroy unregisters the receiver and stops discovery.
 */
package com.jalvivia.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bluetooth.DeviceDao;
import app.bluetooth.DeviceEntity;
import app.bluetooth.DeviceInfo;
import app.bluetooth.DeviceSelectListener;
import app.bluetooth.ScanDevicesAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Discovers nearby devices and lists them; a row's button pairs or unpairs its device, and every
 * device that becomes bonded is saved to the history.
 */
public class ScanActivity extends AppCompatActivity implements DeviceSelectListener {

    public BluetoothAdapter bluetoothAdapter;
    public RecyclerView devicesRecycler;
    public ScanDevicesAdapter deviceAdapter;
    /** Found devices and their rows, kept in step: index i is the same device in both. */
    public List<DeviceInfo> deviceInfos = new ArrayList<>();
    /**
     * Shared by reference with the adapter in onCreate, so devices added here show once the
     * adapter is notified.
     */
    public List<BluetoothDevice> devices = new ArrayList<>();
    public DatabaseInstance database;
    public AdView adView;
    public FrameLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scanactivity);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {}
        });

        adContainer = findViewById(R.id.container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.smartbanner));
        adContainer.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        database = AppHelpers.openDatabase(this);
        deviceAdapter = new ScanDevicesAdapter(deviceInfos, this, this);
        // The adapter gets this same list object, so the positions it reports to onDeviceSelected
        // index the same devices its rows show.
        deviceAdapter.devices = devices;
        devicesRecycler = findViewById(R.id.scan_rv);
        devicesRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        devicesRecycler.setAdapter(deviceAdapter);

        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        // Registered before startDiscovery so that no found-device broadcast from this scan goes
        // unheard.
        registerReceiver(scanReceiver, filter);

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        bluetoothAdapter.startDiscovery();
    }

    public final BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both registered actions carry the device under EXTRA_DEVICE.
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                // A device can be reported more than once during one discovery.
                if (!devices.contains(device)) {
                    devices.add(device);
                    // getName can return null for a device that has not reported a name; it is
                    // stored as given.
                    deviceInfos.add(new DeviceInfo(device.getName(), device.getAddress()));
                }
            } else if (intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR) == BluetoothDevice.BOND_BONDED) {
                // Only the move to bonded saves; bonding and none states fall through to the
                // refresh alone, and a missing state extra reads as ERROR, which never matches.
                saveToHistory(device);
            }
            // Rows are bound again, so the labels follow the bond states.
            deviceAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onDeviceSelected(int position) {
        // Relies on devices and deviceInfos being in step, since the position comes from the rows
        // built from deviceInfos.
        BluetoothDevice device = devices.get(position);
        try {
            if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
                // removeBond is a hidden API, reached through reflection.
                device.getClass().getMethod("removeBond").invoke(device);
            } else {
                // createBond only starts pairing; the bonded result comes later as
                // ACTION_BOND_STATE_CHANGED to scanReceiver.
                device.createBond();
            }
        } catch (Exception e) {
            // Any failure, including a platform without a removeBond method, is printed and the
            // refresh below still runs.
            e.printStackTrace();
        }
        // The label may still show the old state here; the bond broadcast triggers another refresh
        // when the state actually changes.
        deviceAdapter.notifyDataSetChanged();
    }

    /**
     * A device saved before under the same name gets the new date; any other is added.
     */
    public void saveToHistory(BluetoothDevice device) {
        // Day/month/year hour:minute in the default locale, two digits each except the four-digit
        // year.
        String date = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(new Date());
        String name = device.getName();
        DeviceDao dao = database.getDeviceDao();
        for (DeviceEntity saved : dao.getAllDevices()) {
            // Matching is by name only, and Objects.equals lets two unnamed devices match each
            // other.
            if (Objects.equals(saved.name, name)) {
                dao.updateConnected(date, name);
                // The first match ends the method, so a matched device never gets a second row.
                return;
            }
        }
        // A missing class falls back to "device"; only device class 268 is saved as "laptop".
        String type = device.getBluetoothClass() != null && device.getBluetoothClass().getDeviceClass() == 268 ? "laptop" : "device";
        dao.insert(new DeviceEntity(name, device.getAddress(), date, type));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(scanReceiver);
        // Discovery is cancelled here because it would otherwise keep running after the screen is
        // gone.
        bluetoothAdapter.cancelDiscovery();
    }
}
