/*
 * Checks the outgoing-call overlay. dial sends a new-outgoing-call broadcast first to CallReceiver
 * and then to Outgoing, and returns the newest window view if the view count grew, or null
 * otherwise. TelephonyTestRunner's ShadowTM counts ended calls in its static field ended. The
 * tests check the overlay's contents for a known contact, what each of its four buttons does, and
 * that a number saved by the block button is ended on the next dial.
 */
package com.drareria.mobilelocator;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.CallReceiver;
import com.drareria.callblocker.TelephonyTestRunner;
import com.android.providers.contacts.ContactsProviderStandIn;
import com.prisazo.location.gps.numbertracker.finder.callblocker.caller.AppStart;
import com.prisazo.location.gps.numbertracker.finder.callblocker.caller.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(TelephonyTestRunner.class)
@Config(shadows = TelephonyTestRunner.ShadowTM.class)
public class OutgoingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void contact() {
        Robolectric.setupContentProvider(ContactsProviderStandIn.class, ContactsContract.AUTHORITY);
        AppStart.addContact("Asha", "+919876543210");
        // ended is static, so it is reset here to keep the counts of one test out of the next.
        TelephonyTestRunner.ShadowTM.ended = 0;
    }

    private View dial(String number) {
        Intent i = new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, number);
        // Comparing the view count before and after tells whether the broadcasts added an overlay.
        // The last view in the list is taken as that overlay.
        int before = views().size();
        new CallReceiver().onReceive(app, i);
        new Outgoing().onReceive(app, i);
        List<View> views = views();
        return views.size() > before ? views.get(views.size() - 1) : null;
    }

    private List<View> views() {
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void dialedContactGetsOverlayWithNameOperatorAndLocation() {
        View v = dial("9876543210");
        assertEquals("Asha", text(v, R.id.name));
        assertEquals("IDEA", text(v, R.id.privider_new));
        assertEquals("Mumbai  Telecom Region", text(v, R.id.location_new));
        assertEquals(R.drawable.idea, shadowOf(((ImageView) v.findViewById(R.id.privider_image_new))
                .getDrawable()).getCreatedFromResId());
    }

    @Test
    public void buttonsMessageCallCloseAndBlockThenHideAndBlockedNumberIsEnded() {
        int[] ids = {R.id.msg_image, R.id.call_image, R.id.closeimage, R.id.block_image};
        // Each button is pressed on a fresh overlay. Every press must hide totallayout and remove
        // the overlay from the window.
        for (int id : ids) {
            View v = dial("9876543210");
            v.findViewById(id).performClick();
            assertEquals(View.GONE, v.findViewById(R.id.totallayout).getVisibility());
            assertFalse(views().contains(v));
        }
        // After block_image is pressed, the number is stored under phoneno in CallReceiver's
        // static preferences.
        assertEquals("9876543210", CallReceiver.mpref.getString("phoneno", null));
        // No call was ended during the dials for the button presses, because the number was only
        // blocked by the last press. Dialing it again ends one call, while a different number ends
        // none.
        assertEquals(0, TelephonyTestRunner.ShadowTM.ended);
        dial("9876543210");
        assertEquals(1, TelephonyTestRunner.ShadowTM.ended);
        dial("9876000000");
        assertEquals(1, TelephonyTestRunner.ShadowTM.ended);
        // getNextStartedActivity hands back the most recent start first. So the call from
        // call_image comes out before the message screen opened earlier by msg_image, and nothing
        // else was started by close or block.
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9876543210", call.getDataString());
        Intent msg = shadowOf(app).getNextStartedActivity();
        assertEquals("vnd.android-dir/mms-sms", msg.getType());
        assertEquals("9876543210", msg.getStringExtra("address"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void numberOfNoContactAddsNothing() {
        // A number that matches no contact gets no overlay.
        assertNull(dial("9876000000"));
    }
}
