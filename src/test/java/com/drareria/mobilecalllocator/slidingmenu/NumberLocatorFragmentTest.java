/*
 * Checks the number locator in two hosts: FragmentHolder opened on the caller location item, and
 * MainActivityCallLocater. Both tests use the locate helper, which types a number, presses the
 * locate button and reads back the operator and location joined by a bar. The first test then
 * presses show map and checks the region passed to MapActivity.
 */
package com.drareria.mobilecalllocator.slidingmenu;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.MainActivityCallLocater;
import com.drareria.mobilelocator.MapActivity;
import com.prisazo.location.gps.numbertracker.finder.callblocker.caller.FragmentHolder;
import com.prisazo.location.gps.numbertracker.finder.callblocker.caller.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NumberLocatorFragmentTest {
    /**
     * Each test sets this field before calling locate. locate reads its views from whichever host
     * activity the field holds.
     */
    private Activity a;

    private String locate(String number) {
        ((EditText) a.findViewById(R.id.locator_number)).setText(number);
        a.findViewById(R.id.locate).performClick();
        // getText returns a CharSequence, and concatenating it with a String uses its text. An
        // empty location therefore shows as nothing after the bar.
        return ((TextView) a.findViewById(R.id.locator_operator)).getText() + "|"
                + ((TextView) a.findViewById(R.id.locator_location)).getText();
    }

    @Test
    public void menuLocatorShowsOperatorAndLocationAndMapOpensIt() {
        Intent in = new Intent().putExtra("num", R.id.caller_location);
        a = Robolectric.buildActivity(FragmentHolder.class, in).setup().get();
        assertEquals("IDEA|Mumbai  Telecom Region", locate("9876543210"));
        a.findViewById(R.id.show_map).performClick();
        Intent map = shadowOf(a).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("Mumbai  Telecom Region", map.getStringExtra("region"));
    }

    @Test
    public void callLocaterSplitsEachFormAndHandlesUnknownAndEmpty() {
        a = Robolectric.buildActivity(MainActivityCallLocater.class).setup().get();
        // The four inputs cover four cases. A +91 number gives its operator and region. A
        // country-prefixed non-Indian number gives the country name as its location. A series with
        // no match gives Unknown in both fields. An empty field shows the nothing-found string
        // with an empty location.
        assertEquals("airtel|Delhi Telecom Region", locate("+919810012345"));
        assertEquals("Mobilink|Pakistan", locate("923001234567"));
        assertEquals("Unknown|Unknown", locate("+919000000000"));
        assertEquals(a.getString(R.string.locator_nothing_found) + "|", locate(""));
    }
}
