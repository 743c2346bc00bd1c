/*
 * Checks the contacts screen from end to end. Contacts are written into ContactsProviderStandIn,
 * FragmentHolder is opened on the contacts item, and each row of the list is compared with the
 * expected name, number, operator, region and logo. The test then taps the first row and builds
 * ContactInfo from the intent that the tap started, which also checks the data the list passes on.
 * The list's adapter is set asynchronously, so the test waits for it before reading any row.
 */
package com.drareria.mobilecalllocator.slidingmenu;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.providers.contacts.ContactsProviderStandIn;
import com.prisazo.location.gps.numbertracker.finder.callblocker.caller.AppStart;
import com.prisazo.location.gps.numbertracker.finder.callblocker.caller.FragmentHolder;
import com.prisazo.location.gps.numbertracker.finder.callblocker.caller.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContactsFragmentTest {

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void listsContactsWithOperatorStateLogoAndTapOpensContactInfo() throws Exception {
        // Registering the provider under the contacts authority sends every ContentResolver call
        // for that authority to ContactsProviderStandIn. This covers the calls made by addContact
        // and those made by the screen.
        Robolectric.setupContentProvider(ContactsProviderStandIn.class, ContactsContract.AUTHORITY);
        // Each row holds the name, number, operator, region and logo resource id as text. The
        // numbers cover five forms: a +91 prefix, bare ten digits, a 91 prefix without the plus, a
        // leading 0, and a +92 number that must fall back to "Not found" and the notavailable
        // logo.
        String[][] rows = {
                {"Asha", "+919876543210", "IDEA", "Mumbai  Telecom Region", "" + R.drawable.idea},
                {"Ravi", "9811012345", "Bharti Airtel", "Delhi Telecom Region", "" + R.drawable.airtel},
                {"Kiran", "919821012345", "Vodafone India", "Maharashtra Telecom Region", "" + R.drawable.vodafone},
                {"Mona", "09331012345", "Reliance Mobile GSM", "Kolkata Telecom Region", "" + R.drawable.reliancemobilegsm},
                {"Ali", "+923001234567", "Not found", "Not Found", "" + R.drawable.notavailable}};
        for (String[] r : rows)
            AppStart.addContact(r[0], r[1]);
        // This contact has a name but no phone data row. The count check below expects it to be
        // left out, so the list holds only the five contacts that have numbers.
        ContentValues nobody = new ContentValues();
        nobody.put(ContactsContract.Contacts.DISPLAY_NAME, "Nobody");
        RuntimeEnvironment.getApplication().getContentResolver()
                .insert(ContactsContract.Contacts.CONTENT_URI, nobody);
        Activity a = Robolectric.buildActivity(FragmentHolder.class,
                new Intent().putExtra("num", R.id.contacts)).setup().get();
        ListView list = (ListView) a.findViewById(R.id.log_list);
        // Polls for up to 1000 rounds of 10 ms each, about ten seconds, running queued main-looper
        // tasks every round so that a background load can post its result and set the adapter. If
        // the adapter is never set, the getCount call below throws NullPointerException.
        for (int i = 0; i < 1000 && list.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(rows.length, list.getAdapter().getCount());
        for (int i = 0; i < rows.length; i++) {
            View v = list.getAdapter().getView(i, null, list);
            // The first TextView carries the name and the number on two lines, joined by a
            // newline.
            assertEquals(rows[i][0] + "\n" + rows[i][1], text(v, R.id.textView1));
            assertEquals(rows[i][2], text(v, R.id.tv4));
            assertEquals(rows[i][3], text(v, R.id.tv5));
            ImageView logo = (ImageView) v.findViewById(R.id.icon);
            assertEquals(Integer.parseInt(rows[i][4]), shadowOf(logo.getDrawable()).getCreatedFromResId());
        }

        // performItemClick with a null view fires the list's item click listener for position 0.
        // getNextStartedActivity then returns the intent that the listener started, without
        // launching it.
        list.performItemClick(null, 0, 0);
        Intent info = shadowOf(a).getNextStartedActivity();
        assertEquals(ContactInfo.class.getName(), info.getComponent().getClassName());
        View c = Robolectric.buildActivity(ContactInfo.class, info).setup().get().findViewById(android.R.id.content);
        // ContactInfo puts the operator in info_number, the name plus number in info_data and the
        // region in info_state. The expected string is those three texts joined with bars.
        assertEquals("IDEA|Asha\n+919876543210|Mumbai  Telecom Region", text(c, R.id.info_number) + "|"
                + text(c, R.id.info_data) + "|" + text(c, R.id.info_state));
    }
}
