/*
 * Shows a full-screen splash layout and, on Android 6.0 and later, opens the system screen for the
 * draw-over-other-apps permission if it is not yet granted. It then starts loading an interstitial
 * ad and posts a delayed Runnable. When the delay ends, the Runnable shows the ad if it has
 * loaded, and the ad's onAdClosed callback opens HomePage; otherwise it opens HomePage directly.
 * In both cases the splash activity finishes itself in that same Runnable.
 */
package com.drareria.mobilecalllocator.slidingmenu;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.prisazo.location.gps.numbertracker.finder.callblocker.caller.HomePage;
import com.prisazo.location.gps.numbertracker.finder.callblocker.caller.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Splashscreen extends Activity {
	protected boolean _active = true;
	protected int _splashTime = 2000;
	private InterstitialAd mInterstitialAd;
	/**
	 * Delay in milliseconds before the posted Runnable decides between the ad and HomePage.
	 */
	private static int SPLASH_TIME_OUT = 5000;
	private static final int OVERLAY_PERMISSION_REQUEST_CODE = 2;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.splash);
		// The permission screen is started before the ad load and the timer, so the 5000 ms
		// countdown keeps running while that settings screen is open.
		_askForOverlayPermission();
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_inter_id));
		AdRequest adRequest = new AdRequest.Builder().build();		
		mInterstitialAd.loadAd(adRequest);
		// The listener is attached after loadAd, but the only callback with work is onAdClosed,
		// which fires after show(), so the late attachment does not lose it.
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {

			}

			@Override
			public void onAdClosed() {
				Intent in = new Intent(getApplicationContext(), HomePage.class);
				startActivity(in);
				super.onAdClosed();
			}
		});
		ProgressBar bar = (ProgressBar) findViewById(R.id.progressBar);
		// Handler().postDelayed() is used to control Splash screen for
		// Specified time.
		new Handler().postDelayed(new Runnable() {
			 
            @Override 
            public void run() {
                // This method will be executed once the timer is over
                // Start your app main activity
            	   if (mInterstitialAd.isLoaded()) { 
           			// HomePage is not started here; onAdClosed starts it once the user dismisses
           			// the ad.
           			mInterstitialAd.show();
           		} else {
           			Intent i = new Intent(Splashscreen.this, HomePage.class);
           			startActivity(i);
           		}
            	   // Runs on both branches, so the splash leaves the back stack whether the ad is
            	   // shown or HomePage is started directly.
            	   finish();
                // close this activity
            }
        }, SPLASH_TIME_OUT);

	}

	@TargetApi(Build.VERSION_CODES.M)
	private void _askForOverlayPermission() {
		// canDrawOverlays only exists from API 23 (M), so the version check must come first; on
		// older versions nothing is requested.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
			startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
					Uri.parse("package:" + getPackageName())), OVERLAY_PERMISSION_REQUEST_CODE);
		}
	}

}
