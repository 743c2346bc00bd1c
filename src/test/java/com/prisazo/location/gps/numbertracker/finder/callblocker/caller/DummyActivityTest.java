/*
 * Robolectric tests of DummyActivity's promo screen. tap() starts it with an image path in "IMAGE"
 * and a package name in "KEY", checks the splash placeholder, clicks the image and returns the
 * next started intent. One test installs the package with a launcher activity and expects the
 * click to name that activity; it then expects the close button to start HomePage. The other test
 * leaves the package uninstalled and expects a Play Store details link.
 */
package com.prisazo.location.gps.numbertracker.finder.callblocker.caller;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DummyActivityTest {
    private static final String PKG = "com.example.promoted";
    private DummyActivity act;

    private Intent tap(String image) {
        act = Robolectric.buildActivity(DummyActivity.class, new Intent()
                .putExtra("IMAGE", image).putExtra("KEY", PKG)).setup().get();
        ImageView v = act.findViewById(R.id.imageView);
        // Both tests pass an image that cannot load (a missing file or null), so the view must
        // hold the splash resource.
        assertEquals(R.drawable.splash, shadowOf(v.getDrawable()).getCreatedFromResId());
        v.performClick();
        // The click must also finish the activity, not only start another one.
        assertTrue(act.isFinishing());
        return shadowOf(act).getNextStartedActivity();
    }

    @Test
    public void placeholderThenTapOpensInstalledAppAndCloseOpensHome() {
        ComponentName main = new ComponentName(PKG, PKG + ".Main");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo p = new PackageInfo();
        p.packageName = PKG;
        pm.installPackage(p);
        pm.addActivityIfNotPresent(main);
        IntentFilter f = new IntentFilter(Intent.ACTION_MAIN);
        f.addCategory(Intent.CATEGORY_LAUNCHER);
        // The MAIN/LAUNCHER filter makes main the package's launchable entry, and the intent from
        // the click must name it.
        pm.addIntentFilterForActivity(main, f);
        assertEquals(main, tap("file:///no/such.png").getComponent());
        act.findViewById(R.id.close).performClick();
        assertEquals(HomePage.class.getName(),
                shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tapOpensStorePageWhenNotInstalled() {
        // With nothing installed under PKG, the click must produce a VIEW intent for the store
        // page.
        Intent i = tap(null);
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + PKG, i.getDataString());
    }
}
