// Stand-in for the platform's hidden ITelephony interface, as older Android versions declared
// it: the two calls the blocker makes. SDK 35 no longer has them; TelephonyTestRunner shows how tests
// hand the app an implementation.
package com.android.internal.telephony;

public interface ITelephony {
    boolean endCall();

    void silenceRinger();
}
