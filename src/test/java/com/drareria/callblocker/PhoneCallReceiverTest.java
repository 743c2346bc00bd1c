/*
 * Tests PhoneCallReceiver with a shadowed TelephonyManager whose ITelephony counts endCall in
 * ShadowTM.ended. Before each test two numbers are listed, one with only the call flag and one
 * with only the message flag. The tests check which ringing calls are expected to end, and what an
 * idle state is expected to start.
 */
package com.drareria.callblocker;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.telephony.TelephonyManager;

import com.drareria.mobilelocator.OutgoingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(TelephonyTestRunner.class)
@Config(shadows = TelephonyTestRunner.ShadowTM.class)
public class PhoneCallReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void listNumbers() {
        // ended is static, so it is reset before each test; otherwise counts from earlier tests
        // would carry over.
        TelephonyTestRunner.ShadowTM.ended = 0;
        DatabaseClass dc = new DatabaseClass(app);
        dc.open();
        // Stored with +91 but rung below as ten digits, so the test expects the two forms to
        // match.
        dc.insert("+919876543210", "0", "1");
        dc.insert("9810012345", "1", "0");
        dc.close();
    }

    private void phoneState(String state, String number) {
        Intent i = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state);
        if (number != null) i.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
        // onReceive is called directly, with no broadcast delivery in between.
        new PhoneCallReceiver().onReceive(app, i);
    }

    @Test
    public void ringingFromListedNumberIsEndedAndRingerUnmuted() {
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "9876543210");
        assertEquals(1, TelephonyTestRunner.ShadowTM.ended);
        AudioManager am = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // After the call is ended, the ring stream is expected to be unmuted.
        assertFalse(am.isStreamMute(AudioManager.STREAM_RING));
    }

    @Test
    public void messageFlagOnlyOrUnlistedRingsOnUnlessAllBlocked() {
        // A number flagged only for messages and an unlisted number are both expected to keep
        // ringing.
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "+919810012345");
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "9000000000");
        assertEquals(0, TelephonyTestRunner.ShadowTM.ended);
        // With "isenabled" on, even an unlisted number is expected to be ended.
        app.getSharedPreferences("call_setings", 0).edit().putBoolean("isenabled", true).commit();
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "9000000000");
        assertEquals(1, TelephonyTestRunner.ShadowTM.ended);
    }

    @Test
    public void idleWithNumberOpensPanelWithoutNumberNothing() {
        // Idle with no number is expected to start no activity.
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        assertNull(shadowOf(app).getNextStartedActivity());
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, "9876543210");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(OutgoingActivity.class.getName(), next.getComponent().getClassName());
        // The number is expected under the extra "_PHONE_NUMBER".
        assertEquals("9876543210", next.getStringExtra("_PHONE_NUMBER"));
    }
}
