/*
 * Lists the phone's bonded Bluetooth devices and shows an adaptive banner ad. onCreate fills two
 * parallel lists in the bonded set's iteration order: DeviceInfo entries built from each device's
 * name and address, and the BluetoothDevice objects themselves. Both lists go to
 * PairedDevicesAdapter, which is also given a PairedDeviceRemover. The banner is built after
 * layout so its width is known, and it is paused and resumed with the activity.
 */
package com.jalvivia.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bluetooth.DeviceInfo;
import app.bluetooth.PairedDevicesAdapter;
import app.bluetooth.PairedDeviceRemover;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class PairedActivity extends AppCompatActivity {

    public BluetoothAdapter bluetoothAdapter;
    public Set<BluetoothDevice> bondedDevices;
    public RecyclerView devicesRecycler;
    public PairedDevicesAdapter deviceAdapter;
    public List<DeviceInfo> deviceList;
    public DeviceInfo currentDevice;
    public TextView noDevicesText;
    public ImageView backButton;
    public AdView adView;
    public FrameLayout adContainer;
    /**
     * Kept in the same order as deviceList, so a position in one list refers to the same device in
     * the other; the adapter reads it through its devices field.
     */
    public ArrayList<BluetoothDevice> devices = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.paireddeviceactivity);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        adContainer = findViewById(R.id.container);

        // Posted so it runs after the container is laid out, when the container's measured width
        // can size the banner.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                adView = new AdView(PairedActivity.this);
                adView.setAdUnitId(getString(R.string.smartbanner));
                // The container is cleared first, so this banner is the only view in it.
                adContainer.removeAllViews();
                adContainer.addView(adView);
                // banner width in dp: the container's width, or the screen width before layout
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                float density = outMetrics.density;
                float adWidthPixels = adContainer.getWidth();
                if (adWidthPixels == 0f) {
                    adWidthPixels = outMetrics.widthPixels;
                }
                // Pixels are converted to dp. Example: a 1080 px wide container at density 2.625
                // gives 411.43, and the cast truncates it to 411 dp.
                int adWidth = (int) (adWidthPixels / density);
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(PairedActivity.this, adWidth);
                adView.setAdSize(adSize);
                AdRequest adRequest = new AdRequest.Builder().build();

                adView.loadAd(adRequest);
            }
        });

        noDevicesText = findViewById(R.id.no_pairdevice_text);
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        devicesRecycler = findViewById(R.id.paird_rv);
        deviceList = new ArrayList<>();

        deviceAdapter = new PairedDevicesAdapter(deviceList, this, new PairedDeviceRemover(this));

        devicesRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        // The lists are filled only while an adapter exists and is on.
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            bondedDevices = bluetoothAdapter.getBondedDevices();
            // The adapter is attached and notified inside the loop, once per device. With no
            // bonded devices it is never attached to the recycler. Assigning devices on each pass
            // sets the same list again.
            for (BluetoothDevice bt : bondedDevices) {

                deviceAdapter.devices = devices;
                devices.add(bt);

                    currentDevice = new DeviceInfo(bt.getName(), bt.getAddress());

                Log.d("myjfdsgjndsf","listPairedDevices: "+bt.getName());
                deviceList.add(currentDevice);
                devicesRecycler.setAdapter(deviceAdapter);
                deviceAdapter.notifyDataSetChanged();
            }

        }else {
            Toast.makeText(getApplicationContext(), "Bluetooth not on", Toast.LENGTH_SHORT).show();
        }


            // The text shows whenever no device was listed, including when Bluetooth is off.
            // INVISIBLE rather than GONE keeps its space in the layout when devices are listed.
            noDevicesText.setVisibility(deviceList.size() == 0 ? View.VISIBLE : View.INVISIBLE);
    }


    @Override
    public void onPause() {
        // adView stays null until the posted runnable runs, so a pause before that skips the
        // banner.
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
}
