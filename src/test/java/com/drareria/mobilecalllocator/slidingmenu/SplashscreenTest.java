/*
 * Checks the launch sequence. Splashscreen first asks for the overlay permission, then after a 5
 * second delay starts HomePage and finishes itself. The main looper is advanced by hand to pass
 * the delay, and HomePage is then built from the started intent so that its six menu buttons can
 * be checked.
 */
package com.drareria.mobilecalllocator.slidingmenu;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Button;

import com.prisazo.location.gps.numbertracker.finder.callblocker.caller.HomePage;
import com.prisazo.location.gps.numbertracker.finder.callblocker.caller.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashscreenTest {

    @Test
    public void launcherAsksForOverlayThenOpensHomePageWithSixLabelledButtons() {
        ActivityController<Splashscreen> splash = Robolectric.buildActivity(Splashscreen.class).setup();
        ShadowActivity shadow = shadowOf(splash.get());
        // getNextStartedActivity removes each intent it returns. The null check two lines down
        // therefore shows that the permission request is the only activity started during setup,
        // before the delay runs.
        Intent ask = shadow.getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.getAction());
        // A package: URI carrying this app's own package name points the settings screen at this
        // app.
        assertEquals("package:" + splash.get().getPackageName(), ask.getDataString());
        assertNull(shadow.getNextStartedActivity());

        // idleFor moves the paused main looper's clock forward and runs the posted task that opens
        // HomePage. Without it, no second intent would exist.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadow.getNextStartedActivity();
        assertEquals(HomePage.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        HomePage home = Robolectric.buildActivity(HomePage.class, next).setup().get();
        int[] ids = {R.id.caller_location, R.id.contacts, R.id.std_codes, R.id.isd_codes,
                R.id.call_blocker, R.id.settings};
        for (int id : ids) {
            Button b = (Button) home.findViewById(id);
            // Each of the six buttons must have a label that is not blank after trimming. A
            // missing id would make findViewById return null and fail with NullPointerException.
            assertFalse(b.getText().toString().trim().isEmpty());
        }
    }
}
