/*
 * Provides a runner and a shadow that let tests observe attempts to end a ringing call. ShadowTM
 * replaces TelephonyManager's getITelephony with an object whose endCall increments the static
 * ended counter. The runner keeps ITelephony out of Robolectric's sandbox loader so that this
 * anonymous implementation can be built against it.
 */
package com.drareria.callblocker;

import android.telephony.TelephonyManager;

import com.android.internal.telephony.ITelephony;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowTelephonyManager;

/** Lets the app's ITelephony stand-in through the sandbox; ShadowTM hands out a recording one. */
public class TelephonyTestRunner extends RobolectricTestRunner {
    public TelephonyTestRunner(Class<?> c) throws InitializationError {
        super(c);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Marks ITelephony as not acquired, so the parent loader supplies it instead of the
        // sandbox instrumenting it.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass("com.android.internal.telephony.ITelephony").build();
    }

    @Implements(TelephonyManager.class)
    public static class ShadowTM extends ShadowTelephonyManager {
        public static int ended;

        @Implementation
        protected static ITelephony getITelephony() {
            // A new object on each call, all sharing the one static counter.
            return new ITelephony() {
                public boolean endCall() {
                    ended++;
                    return true;
                }

                // Does nothing, so silencing the ringer has no effect in the tests.
                public void silenceRinger() {
                }
            };
        }
    }
}
