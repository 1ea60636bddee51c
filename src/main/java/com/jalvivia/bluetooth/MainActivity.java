/*
 * Runs the home screen. It shows whether Bluetooth is on through two swapping images, turns
 * Bluetooth on through the system prompt or off directly, and routes four tiles to the scan,
 * paired, history and settings screens. Each tile tap stores a code in pendingAction, adds to
 * adCounter and calls showAdAndOpenAction. That method either opens the screen at once, or first
 * shows a full-screen ad and opens the screen when the ad closes. The interstitialAd field is
 * shared by the load callbacks, the show logic and the ad's own callbacks, which load a fresh ad
 * after each close.
 */
package com.jalvivia.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class MainActivity extends AppCompatActivity {

    public BluetoothAdapter bluetoothAdapter;

    public RelativeLayout scanDevicesLayout, pairedDevicesLayout, historyDeviceLayout, settingsDeviceLayout;
    /**
     * Only one of the two images is visible at a time: enableImage while Bluetooth is off,
     * disableImage while it is on.
     */
    public ImageView enableImage,disableImage;
    public FrameLayout adContainer;
    /**
     * This is null whenever no ad is ready. It is set on load, and cleared on a load failure, by
     * onAdShowedFullScreenContent of a shown ad and by onAdFailedToShowFullScreenContent of an ad
     * that fails to show.
     */
    public InterstitialAd interstitialAd;

    /**
     * Counts tile taps since an ad was last shown. It is reset to 0 only when an ad is shown, so
     * taps made while no ad is loaded keep adding to it.
     */
    public int adCounter = 0;
    /**
     * Code of the last tapped tile: "one" scan, "two" paired, "three" history, "four" settings. It
     * is read when the screen opens, which may be later, from the ad's dismissal callback. It is
     * null until the first tap.
     */
    public String pendingAction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainactivity);

        // The ad load below starts without waiting for this initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adContainer = findViewById(R.id.container);

        AdRequest adRequest = new AdRequest.Builder().build();
        // A first load at start lets an ad be ready by the time the taps pass the threshold; the
        // result only lands in interstitialAd.
        InterstitialAd.load(this, getResources().getString(R.string.fullscreen), adRequest, new InterstitialAdLoadCallback() {

            @Override
            public void onAdLoaded(InterstitialAd loadedAd) {
                MainActivity.this.interstitialAd = loadedAd;}

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;

            }
        });

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        enableImage = findViewById(R.id.animation1);
        disableImage = findViewById(R.id.animation2);

        // With no adapter, neither image's visibility is changed from what the layout sets.
        if(bluetoothAdapter==null){
            Toast.makeText(this, "Bluetooth not found", Toast.LENGTH_SHORT).show();}
        else {
            if(!bluetoothAdapter.isEnabled()){
                enableImage.setVisibility(View.VISIBLE);
                disableImage.setVisibility(View.GONE);
            }else {
                enableImage.setVisibility(View.GONE);
                disableImage.setVisibility(View.VISIBLE);
            }
        }

        enableImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {

                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    // Request code 1 is the code onActivityResult checks before swapping the
                    // images once the user answers the prompt.
                    startActivityForResult(enableBtIntent, 1);
                    Toast.makeText(getApplicationContext(), "Bluetooth turned on", Toast.LENGTH_SHORT).show();
                }
            }
        });
        disableImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                    // The images are swapped right after disable() is called, without waiting for
                    // the adapter to report that it is off.
                    bluetoothAdapter.disable();
                    enableImage.setVisibility(View.VISIBLE);
                    disableImage.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "Bluetooth turned Off", Toast.LENGTH_SHORT).show();
                }
            }
        });
        //initialized 4 buttons
        scanDevicesLayout = findViewById(R.id.scandevices);
        pairedDevicesLayout = findViewById(R.id.paireddevices);
        historyDeviceLayout = findViewById(R.id.historydevice);
        settingsDeviceLayout = findViewById(R.id.settingsdevice);

        settingsDeviceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the paired and history tiles, the settings tile counts the tap whatever the
                // adapter state.
                pendingAction = "four";
                adCounter++;

                showAdAndOpenAction();

            }
        });

        scanDevicesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the scan tile checks the adapter state. When it is off or missing, the tap
                // is not counted.
                if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                    pendingAction = "one";
                    adCounter++;

                    showAdAndOpenAction();
                } else {
                    Toast.makeText(MainActivity.this, "Bluetooth not Enable", Toast.LENGTH_SHORT).show();
                }
            }
        });

        pairedDevicesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The paired tile opens PairedActivity even while Bluetooth is off; that screen
                // then shows its own toast and an empty list.
                pendingAction = "two";
                adCounter++;

                showAdAndOpenAction();

            }
        });
        historyDeviceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingAction = "three";
                adCounter++;

                showAdAndOpenAction();
            }
        });
    }

    // After more than three taps the loaded interstitial is shown instead;
    // the chosen screen is then opened from the ad's callback.
    public void showAdAndOpenAction(){

        // With an ad loaded and more than three taps, the ad is shown and the screen opens later
        // from onAdDismissedFullScreenContent(). With an ad loaded otherwise, the screen opens now. With no ad loaded,
        // a new load starts and the screen opens now.
        if (interstitialAd != null) {
            // Example with an ad loaded: taps one to three raise adCounter to 3 and open their
            // screens directly. The fourth tap makes it 4, shows the ad and resets the counter to
            // 0. If earlier taps came while no ad was loaded, the counter may already be above 3,
            // so the first tap after a load shows the ad.
            if(adCounter>3){
                interstitialAd.show(MainActivity.this);
                adCounter=0;
            }else {
                // Uses the same code-to-screen mapping as the dismissal and no-ad paths; only the
                // scan and paired screens get the extra "where" = "from".
                if (pendingAction.equals("one")) {
                    Intent intent = new Intent(getApplicationContext(), ScanActivity.class);
                    intent.putExtra("where", "from");
                    startActivity(intent);
                } else if (pendingAction.equals("two")) {
                    Intent intent = new Intent(getApplicationContext(), PairedActivity.class);
                    intent.putExtra("where", "from");
                    startActivity(intent);
                } else if (pendingAction.equals("three")) {
                    Intent intent = new Intent(getApplicationContext(), PreviousConnectedActivity.class);
                    startActivity(intent);
                }else if (pendingAction.equals("four")){
                    Intent intent = new Intent(this, SettingsActivity.class);
                    startActivity(intent);
                }
            }
            // The callback is attached whenever an ad exists, in both branches, but it only fires
            // for an ad that is actually shown.
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    // Cleared as soon as the ad shows, so taps made while it is on screen take the
                    // no-ad path and start a new load.
                    interstitialAd = null;
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // An ad that cannot be shown is dropped, and onAdDismissedFullScreenContent()
                    // loads the next one and opens the pending screen.
                    interstitialAd = null;
                    onAdDismissedFullScreenContent();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // A fresh load starts on every close, so a new ad can be ready for the next
                    // round of taps.
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(MainActivity.this, getResources().getString(R.string.fullscreen), adRequest, new InterstitialAdLoadCallback() {

                        @Override
                        public void onAdLoaded(InterstitialAd loadedAd) {
                            MainActivity.this.interstitialAd = loadedAd;}

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            interstitialAd = null;

                        }
                    });

                    // pendingAction still holds the tile that triggered the ad, so that tile's
                    // screen opens now that the ad is gone.
                    if(pendingAction.equals("one")){
                        Intent intent = new Intent(getApplicationContext(), ScanActivity.class);
                        intent.putExtra("where","from");
                        startActivity(intent);
                    }
                    else if(pendingAction.equals("two")){
                        Intent intent = new Intent(getApplicationContext(), PairedActivity.class);
                        intent.putExtra("where","from");
                        startActivity(intent);
                    }
                    else if(pendingAction.equals("three")){
                        Intent intent = new Intent(getApplicationContext(), PreviousConnectedActivity.class);
                        startActivity(intent);
                    }
                    else if(pendingAction.equals("four")){

                        Intent intent = new Intent(MainActivity.this, SettingsActivity.class);
                        startActivity(intent);
                    }

                }
            });

        }else {
            // Each tap with no ad loaded starts another load, and the screen opens without waiting
            // for the load; adCounter is not reset here.
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, getResources().getString(R.string.fullscreen), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd loadedAd) {
                    MainActivity.this.interstitialAd = loadedAd;
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    interstitialAd = null;
                }
            });

            if(pendingAction.equals("one")){
                Intent intent = new Intent(getApplicationContext(), ScanActivity.class);
                intent.putExtra("where","from");
                startActivity(intent);
            }
            else if(pendingAction.equals("two")){
                Intent intent = new Intent(getApplicationContext(), PairedActivity.class);
                intent.putExtra("where","from");
                startActivity(intent);
            }
            else if(pendingAction.equals("three")){
                Intent intent = new Intent(getApplicationContext(), PreviousConnectedActivity.class);
                startActivity(intent);
            }
            else if(pendingAction.equals("four")){
                Intent intent = new Intent(this, SettingsActivity.class);
                startActivity(intent);
            }

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled. RESULT_OK shows the disable image; any other result,
        // such as a refused prompt, keeps the enable image.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                enableImage.setVisibility(View.GONE);
                disableImage.setVisibility(View.VISIBLE);
                Toast.makeText(getApplicationContext(), "Bluetooth turned on", Toast.LENGTH_SHORT).show();
            } else {
                enableImage.setVisibility(View.VISIBLE);
                disableImage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
