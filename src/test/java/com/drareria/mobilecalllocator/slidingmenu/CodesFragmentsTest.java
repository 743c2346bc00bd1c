/*
 * Checks the two code-list screens that FragmentHolder shows when it is launched with a "num"
 * extra naming a menu item. Each test builds the holder, takes the view of the fragment placed in
 * R.id.container as a ListView, and reads rows straight from its adapter. Because rows are built
 * through the adapter rather than by scrolling, rows that would sit off screen are still checked.
 */
package com.drareria.mobilecalllocator.slidingmenu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.prisazo.location.gps.numbertracker.finder.callblocker.caller.FragmentHolder;
import com.prisazo.location.gps.numbertracker.finder.callblocker.caller.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CodesFragmentsTest {

    /**
     * Robolectric's setup() drives the activity through create, start and resume, so the fragment
     * transaction has run and its view exists when findFragmentById is called. The cast fails if
     * that view is not a ListView.
     */
    private static ListView open(int num) {
        Activity a = Robolectric.buildActivity(FragmentHolder.class,
                new Intent().putExtra("num", num)).setup().get();
        return (ListView) a.getFragmentManager().findFragmentById(R.id.container).getView();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void stdCodesListCitiesWithCodes() {
        ListView l = open(R.id.std_codes);
        assertEquals(30, l.getAdapter().getCount());
        // Rows 0 and 29 are the two ends of the 30-row list, so the order of the data is pinned at
        // both ends. Each standard-code row is itself a single TextView.
        assertEquals("Delhi - 011", ((TextView) l.getAdapter().getView(0, null, l)).getText().toString());
        assertEquals("Shimla - 0177", ((TextView) l.getAdapter().getView(29, null, l)).getText().toString());
    }

    @Test
    public void isdCodesListCountriesEachWithItsFlag() {
        ListView l = open(R.id.isd_codes);
        int n = l.getAdapter().getCount();
        assertEquals(30, n);
        View first = l.getAdapter().getView(0, null, l);
        assertEquals("Afghanistan|AF|+93", text(first, R.id.isd_country) + "|"
                + text(first, R.id.isd_iso) + "|" + text(first, R.id.isd_code));
        for (int i = 0; i < n; i++) {
            View row = l.getAdapter().getView(i, null, l);
            // The expected flag is found by name: "flag_" followed by the lower-cased ISO text, so
            // AF gives flag_af. getIdentifier returns 0 when no such drawable exists, and the next
            // line rejects that.
            int expected = l.getResources().getIdentifier("flag_" + text(row, R.id.isd_iso).toLowerCase(),
                    "drawable", l.getContext().getPackageName());
            assertNotEquals(0, expected);
            assertEquals(expected, shadowOf(((ImageView) row.findViewById(R.id.isd_flag)).getDrawable()).getCreatedFromResId());
        }
    }
}
