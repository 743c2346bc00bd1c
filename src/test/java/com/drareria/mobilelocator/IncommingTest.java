/*
 * Checks the incoming-call receiver Incomming. Each test sends it a ringing phone-state broadcast
 * and reads the view of the latest toast it shows. A number whose series is in the data gives an
 * operator, location and logo. Any other number, or no number at all, still gives a toast, but
 * with empty fields.
 */
package com.drareria.mobilelocator;

import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisazo.location.gps.numbertracker.finder.callblocker.caller.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IncommingTest {

    /**
     * The incoming_number extra is left out when number is null, to cover a broadcast that carries
     * no caller number. getLatestToast would return null if the receiver showed no toast, so every
     * call expects one.
     */
    private static View ring(String number) {
        Intent i = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING);
        if (number != null) i.putExtra("incoming_number", number);
        new Incomming().onReceive(RuntimeEnvironment.getApplication(), i);
        return ShadowToast.getLatestToast().getView();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void callerSeriesInDataToastsOperatorLocationAndLogo() {
        // The bare ten-digit and 91-prefixed forms are checked for the operator only; the +91 form
        // below also checks location and logo. The number is passed as the assertion message, so a
        // failure names the form that broke.
        for (String n : new String[]{"9876543210", "919876543210"})
            assertEquals(n, "IDEA", text(ring(n), R.id.privider));
        View v = ring("+919876543210");
        assertEquals("IDEA", text(v, R.id.privider));
        assertEquals("Mumbai  Telecom Region", text(v, R.id.location));
        assertEquals(R.drawable.idea, shadowOf(((ImageView) v.findViewById(R.id.privider_image))
                .getDrawable()).getCreatedFromResId());
    }

    @Test
    public void unknownSeriesShortOrNoNumberToastsEmptyLayout() {
        // An unmatched series, a five-digit number and a missing number must each give empty texts
        // and no logo drawable.
        for (String n : new String[]{"+919000000000", "12345", null}) {
            View v = ring(n);
            assertEquals("", text(v, R.id.privider) + text(v, R.id.location));
            assertNull(((ImageView) v.findViewById(R.id.privider_image)).getDrawable());
        }
    }
}
