/*
 * Robolectric tests of the call blocker screen. Helpers fill the add form, read back what the list
 * adapter draws, and read the table through a second DatabaseClass, so each test checks both the
 * screen and the stored rows as "number,flag,flag;" strings. The second test also builds a fresh
 * activity to confirm that the toggled flags and the block-all switch come back from storage.
 */
package com.drareria.callblocker;

import android.app.Activity;
import android.database.Cursor;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.prisazo.location.gps.numbertracker.finder.callblocker.caller.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class CallBlockerMainActivityTest {

    /**
     * Fills the form and clicks add the way a user would, so the activity's trim and empty checks
     * apply.
     */
    private static void add(Activity a, String number, boolean msg, boolean call) {
        ((EditText) a.findViewById(R.id.cb_number)).setText(number);
        ((CheckBox) a.findViewById(R.id.cb_msg)).setChecked(msg);
        ((CheckBox) a.findViewById(R.id.cb_call)).setChecked(call);
        a.findViewById(R.id.cb_add).performClick();
    }

    private static String rows(Activity a) {
        ListView l = (ListView) a.findViewById(R.id.cb_list);
        String s = "";
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            // Asks the adapter for each row with no recycled view, so the boxes reflect the model
            // state only.
            View v = l.getAdapter().getView(i, null, l);
            s += ((TextView) v.findViewById(R.id.cb_item_number)).getText() + ","
                    + ((CheckBox) v.findViewById(R.id.cb_item_msg)).isChecked() + ","
                    + ((CheckBox) v.findViewById(R.id.cb_item_call)).isChecked() + ";";
        }
        return s;
    }

    /**
     * Opens its own helper on the same database file, so it sees the rows that the activity wrote.
     */
    private static String saved(Activity a) {
        DatabaseClass dc = new DatabaseClass(a);
        dc.open();
        Cursor c = dc.getData();
        String[] col = dc.columnName();
        String s = "";
        // Starting before the first row, moveToNext visits every row in _id order.
        while (c.moveToNext())
            s += c.getString(c.getColumnIndex(col[0])) + "," + c.getString(c.getColumnIndex(col[1]))
                    + "," + c.getString(c.getColumnIndex(col[2])) + ";";
        c.close();
        dc.close();
        return s;
    }

    @Test
    public void addedNumbersAreListedAndSavedForTheReceiver() {
        Activity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        add(a, "9876543210", false, true);
        // The spaces are trimmed, so the row is stored and listed as "+919810012345".
        add(a, " +919810012345 ", true, false);
        assertEquals("", ((EditText) a.findViewById(R.id.cb_number)).getText().toString());
        // Blanks only: trimmed to empty, so nothing is added, and the expected strings below hold
        // just two rows.
        add(a, "  ", true, true);
        assertEquals("9876543210,false,true;+919810012345,true,false;", rows(a));
        assertEquals("9876543210,0,1;+919810012345,1,0;", saved(a));
    }

    @Test
    public void toggledFlagsAndBlockAllAreSavedAndShownOnReopen() {
        Activity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        add(a, "9876543210", false, true);
        ListView l = (ListView) a.findViewById(R.id.cb_list);
        View row = l.getAdapter().getView(0, null, l);
        // Each click flips its box: msg goes from false to true and call from true to false, and
        // each flip writes both flags.
        row.findViewById(R.id.cb_item_msg).performClick();
        row.findViewById(R.id.cb_item_call).performClick();
        a.findViewById(R.id.cb_block_all).performClick();
        // After both toggles the stored flags are msg "1" and call "0".
        assertEquals("9876543210,1,0;", saved(a));
        assertTrue(a.getSharedPreferences("call_setings", 0).getBoolean("isenabled", false));

        // A new activity reads the table and the preference again, so what it shows can only come
        // from storage.
        Activity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("9876543210,true,false;", rows(again));
        assertTrue(((CompoundButton) again.findViewById(R.id.cb_block_all)).isChecked());
    }
}
