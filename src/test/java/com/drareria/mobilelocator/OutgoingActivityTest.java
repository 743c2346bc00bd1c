/*
 * Checks OutgoingActivity, which is started with a _PHONE_NUMBER extra and adds a caller panel to
 * its window. Before each test, contacts are written into ContactsProviderStandIn. panel builds
 * the activity and finds the added view through the shadow window manager, and group adds group
 * memberships for the first contact so that the panel's groups line can be checked. The tests
 * cover what the panel shows, which numbers get no panel at all, and what each button starts.
 * Every button press is expected to remove the panel and finish the activity.
 */
package com.drareria.mobilelocator;

import android.Manifest;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.provider.ContactsContract.Groups;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.MainActivityCallLocater;
import com.android.providers.contacts.ContactsProviderStandIn;
import com.drareria.callblocker.MainActivity;
import com.prisazo.location.gps.numbertracker.finder.callblocker.caller.AppStart;
import com.prisazo.location.gps.numbertracker.finder.callblocker.caller.HomePage;
import com.prisazo.location.gps.numbertracker.finder.callblocker.caller.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OutgoingActivityTest {
    /**
     * The number is stored with a +91 prefix. Another test dials the same series with a 0 or 91
     * prefix to check that lookup still finds it.
     */
    private static final String ASHA = "+919876543210";
    private final Application app = RuntimeEnvironment.getApplication();
    private OutgoingActivity act;

    /**
     * Runs before each test. group writes memberships for contact id 1, which assumes that the
     * first contact added here gets that id. The second contact's series matches no operator.
     */
    @Before
    public void contacts() {
        Robolectric.setupContentProvider(ContactsProviderStandIn.class, ContactsContract.AUTHORITY);
        AppStart.addContact("Asha", ASHA);
        AppStart.addContact("Nine", "+919000000000");
    }

    /**
     * Inserts a group with the given title and, when flag is not null, with that Groups column set
     * to 1. It then inserts a GroupMembership data row linking contact 1 to the new group, whose
     * id is parsed from the URI the insert returned.
     */
    private void group(String title, String flag) {
        ContentResolver cr = app.getContentResolver();
        ContentValues g = new ContentValues();
        g.put(Groups.TITLE, title);
        if (flag != null) g.put(flag, 1);
        ContentValues d = new ContentValues();
        d.put(ContactsContract.Data.CONTACT_ID, 1);
        d.put(ContactsContract.Data.MIMETYPE, GroupMembership.CONTENT_ITEM_TYPE);
        d.put(GroupMembership.GROUP_ROW_ID, ContentUris.parseId(cr.insert(Groups.CONTENT_URI, g)));
        cr.insert(ContactsContract.Data.CONTENT_URI, d);
    }

    private List<View> views() {
        return ((ShadowWindowManagerImpl) Shadow.extract(act.getWindowManager())).getViews();
    }

    private View panel(String number) {
        act = Robolectric.buildActivity(OutgoingActivity.class,
                new Intent().putExtra("_PHONE_NUMBER", number)).setup().get();
        View panel = null;
        // Keeps the last window view whose context is this activity and that contains caller_name.
        // A null result means no panel was added.
        for (View v : views()) if (v.getContext() == act && v.findViewById(R.id.caller_name) != null) panel = v;
        return panel;
    }

    private static String text(View p, int id) {
        return ((TextView) p.findViewById(id)).getText().toString();
    }

    @Test
    public void contactWithDataRowGetsPanelWithNameGroupsOperatorAndFailedAd() {
        // The auto-add and favorites groups are expected to be left out of the groups line. That
        // leaves Family and Friends, joined by a comma and a space in insertion order.
        group("My Contacts", Groups.AUTO_ADD);
        group("Family", null);
        group("Starred", Groups.FAVORITES);
        group("Friends", null);
        View p = panel(ASHA);
        assertEquals("Asha", text(p, R.id.caller_name));
        assertEquals("Family, Friends", text(p, R.id.caller_groups));
        assertEquals("IDEA", text(p, R.id.privider));
        assertEquals("Mumbai  Telecom Region", text(p, R.id.location));
        assertEquals(R.drawable.idea, shadowOf(((ImageView) p.findViewById(R.id.privider_image))
                .getDrawable()).getCreatedFromResId());
        // Running the main looper lets the ad load fail and show its toast; failedtoload2 is the
        // toast text expected for that failure.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("failedtoload2", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void skippedLastGroupLeavesNoTrailingSeparator() {
        // With the skipped group inserted last, the line must end at Family, with no trailing
        // separator.
        group("Family", null);
        group("My Contacts", Groups.AUTO_ADD);
        assertEquals("Family", text(panel(ASHA), R.id.caller_groups));
    }

    @Test
    public void trunkAndCountryPrefixedNumbersFindTheirSeries() {
        for (String n : new String[]{"09876543210", "919876543210"})
            assertEquals(n, "IDEA", text(panel(n), R.id.privider));
    }

    @Test
    public void noDataRowShowsUnknownForContactAndNothingForStranger() {
        // Two numbers must add no panel and still finish the activity: one that belongs to no
        // contact and matches no series, and a short one. The second contact's number has no
        // operator data but still gets a panel, showing Unknown.
        for (String n : new String[]{"+919000000001", "12345"}) {
            assertNull(panel(n));
            assertTrue(act.isFinishing());
        }
        View p = panel("+919000000000");
        assertEquals("Nine", text(p, R.id.caller_name));
        assertEquals("Unknown", text(p, R.id.privider));
        assertEquals("Unknown", text(p, R.id.location));
    }

    @Test
    public void callNeedsCallPhone() {
        // With CALL_PHONE denied, the call button starts nothing. After granting, a fresh activity
        // and panel are built, and the call then goes out as ACTION_CALL to the tel: URI of the
        // same number.
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        panel(ASHA).findViewById(R.id.pop_call).performClick();
        assertNull(shadowOf(act).getNextStartedActivity());
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        panel(ASHA).findViewById(R.id.pop_call).performClick();
        Intent call = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + ASHA, call.getDataString());
    }

    @Test
    public void blockSearchTrackCloseOpenTheirScreensAndRemovePanel() {
        // Each case pairs a button id with the activity class it should start, or with null for
        // close, which should start nothing. A new activity is built for each case, and each press
        // must remove the panel from the window and finish the activity.
        Object[][] cases = {{R.id.pop_block, MainActivity.class}, {R.id.pop_search,
                MainActivityCallLocater.class}, {R.id.pop_track, HomePage.class}, {R.id.close, null}};
        for (Object[] c : cases) {
            View p = panel(ASHA);
            p.findViewById((Integer) c[0]).performClick();
            Intent next = shadowOf(act).getNextStartedActivity();
            assertEquals(c[1] == null ? null : ((Class<?>) c[1]).getName(),
                    next == null ? null : next.getComponent().getClassName());
            assertFalse(views().contains(p));
            assertTrue(act.isFinishing());
        }
    }
}
