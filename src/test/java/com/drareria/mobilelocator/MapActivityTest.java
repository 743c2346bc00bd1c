/*
 * Checks that MapActivity turns a region name into a geo: view intent and finishes at once. Known
 * regions get their own coordinates, and an unknown region gets the default 21.0,78.0. Every
 * Indian row of the numbers.csv asset must map to something other than that default.
 */
package com.drareria.mobilelocator;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {

    /**
     * Builds the activity with the region extra, checks that it finished during setup, and returns
     * the URI of the view intent it started.
     */
    private static String geo(String region) {
        Activity a = Robolectric.buildActivity(MapActivity.class,
                new Intent().putExtra("region", region)).setup().get();
        assertTrue(a.isFinishing());
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view.getDataString();
    }

    @Test
    public void regionOpensItsGeoUriWithLabelAndFinishes() {
        // The label is URL-encoded in the q part: the comma between the coordinates becomes %2C
        // and spaces become %20. z=16 is the zoom.
        assertEquals("geo:28.6139,77.209?q=28.6139%2C77.209(Delhi%20Telecom%20Region)&z=16",
                geo("Delhi Telecom Region"));
    }

    @Test
    public void unknownRegionGetsDefaultAndEveryIndianLocationIsKnown() throws Exception {
        assertEquals("geo:21.0,78.0?q=21.0%2C78.0(Nowhere)&z=16", geo("Nowhere"));
        BufferedReader r = new BufferedReader(new InputStreamReader(
                RuntimeEnvironment.getApplication().getAssets().open("numbers.csv"), "UTF-8"));
        for (String line; (line = r.readLine()) != null; ) {
            // Splitting with limit 4 keeps any commas after the third field inside f[3], so a
            // location name containing commas stays whole. Rows whose second field is 91 are the
            // Indian ones checked here, and the location is used as the assertion message.
            String[] f = line.split(",", 4);
            if (f[1].equals("91"))
                assertFalse(f[3], geo(f[3]).startsWith("geo:21.0,78.0?"));
        }
    }
}
