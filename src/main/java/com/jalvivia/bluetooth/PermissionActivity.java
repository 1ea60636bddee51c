/*
 * Keeps the user on this screen until four runtime permissions are granted: write and read
 * external storage, and fine and coarse location. A button tap checks all four. If each one is
 * already granted, the tap opens MainActivity and finishes. Otherwise it requests the set under
 * code 300, and onRequestPermissionsResult applies the same all-or-nothing test to the answer.
 * Separately, an anchored adaptive banner is built after layout and sized from its container's
 * width, and the pause and resume overrides pass those lifecycle calls to the banner once it
 * exists.
 */
package com.jalvivia.bluetooth;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class PermissionActivity extends AppCompatActivity {

    public static final int defaultRequestCode = 0;
    /**
     * Stays null until the runnable posted in onCreate runs, which is why onPause and onResume
     * check it first.
     */
    public AdView adView;
    public FrameLayout adContainer;
    public RelativeLayout permissionButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitypermission);

        // The completion callback is empty, and nothing below waits for initialization before
        // requesting the banner.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {}
        });

        adContainer = findViewById(R.id.container);
        // Posting defers the banner setup until after the container's layout pass, so the width
        // read below is normally its measured size rather than 0.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        adView = new AdView(PermissionActivity.this);
                        adView.setAdUnitId(getString(R.string.smartbanner));
                        // Clearing first leaves the new AdView as the container's only child.
                        adContainer.removeAllViews();
                        adContainer.addView(adView);

                        // Determine the screen width (less decorations) to use for the ad width.
                        Display display = getWindowManager().getDefaultDisplay();
                        DisplayMetrics outMetrics = new DisplayMetrics();
                        display.getMetrics(outMetrics);

                        float density = outMetrics.density;

                        float adWidthPixels = adContainer.getWidth();

                        // If the ad hasn't been laid out, default to the full screen width.
                        if (adWidthPixels == 0) {
                            adWidthPixels = outMetrics.widthPixels;
                        }

                        // Converts pixels to density-independent units, which the adaptive size
                        // call takes; for example, a 1080 px container at density 2.75 gives
                        // 392.7, which the cast truncates to 392.
                        int adWidth = (int) (adWidthPixels / density);

                        // The SDK chooses the banner height for the current orientation from this
                        // width.
                        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(PermissionActivity.this, adWidth);
                        // Set the adaptive ad size on the ad view.
                        adView.setAdSize(adSize);

                        // Create an ad request.
                        AdRequest adRequest = new AdRequest.Builder().build();

                        // Start loading the ad.
                        adView.loadAd(adRequest);
                    }
                });

        permissionButton = findViewById(R.id.permissionallowed);

        permissionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each check reads the app's current grant state, and all four must be
                // PERMISSION_GRANTED for the tap to skip the system prompt.
                boolean hasWriteStoragePermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED;
                boolean hasReadStoragePermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                boolean hasFineLocationPermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)== PackageManager.PERMISSION_GRANTED;
                boolean hasCoarseLocationPermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION)== PackageManager.PERMISSION_GRANTED;

                if(hasWriteStoragePermission && hasReadStoragePermission && hasFineLocationPermission && hasCoarseLocationPermission){
                    Toast.makeText(PermissionActivity.this, "All Permissions Successfully", Toast.LENGTH_LONG).show();
                    // Calling finish after starting MainActivity takes this screen off the back
                    // stack, so Back from MainActivity does not return here.
                    Intent i = new Intent(PermissionActivity.this, MainActivity.class);
                    startActivity(i);
                    finish();

                }else {
                    // Code 300 links this request to the case in onRequestPermissionsResult, and
                    // the array order fixes which grantResults index holds which permission.
                    ActivityCompat.requestPermissions(PermissionActivity.this, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE  , Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION },300);
                }
            }


        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Only code 300 is handled, and any other request code does nothing.
        switch (requestCode) {
            case 300: {
                // An empty results array produces neither a toast nor navigation.
                if (grantResults.length > 0) {
                    // Indexes 0 to 3 follow the order passed to requestPermissions: write, read,
                    // fine location, coarse location.
                    boolean hasWriteStoragePermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean hasReadStoragePermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean getLocationPermissionFine = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                    boolean getLocationPermissionCoarse = grantResults[3] == PackageManager.PERMISSION_GRANTED;

                    if(hasWriteStoragePermission && hasReadStoragePermission && getLocationPermissionFine && getLocationPermissionCoarse){
                        Toast.makeText(PermissionActivity.this, "All Permissions Successfully", Toast.LENGTH_LONG).show();
                        Intent i = new Intent(PermissionActivity.this, MainActivity.class);
                        startActivity(i);
                        finish();
                    }else {
                        // After any denial the user stays here and can tap the button again, which
                        // repeats the check and the request.
                        Toast.makeText(PermissionActivity.this, "Permission Denied", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }
    @Override
    public void onPause() {
        // The AdView may not exist yet if the activity pauses before the posted runnable has run.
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
