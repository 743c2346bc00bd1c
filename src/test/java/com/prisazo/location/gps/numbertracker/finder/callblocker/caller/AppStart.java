/*
 * Runs the whole app from its launcher and prints what ends up on screen. It also supplies
 * addContact, which the other tests use to put a named contact with one phone number into the
 * contacts provider. start collects every activity started from the application after the delay
 * and builds each one that names a component. It then prints the visible text of the last one
 * built by walking its view tree.
 */
package com.prisazo.location.gps.numbertracker.finder.callblocker.caller;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.providers.contacts.ContactsProviderStandIn;
import com.drareria.mobilecalllocator.slidingmenu.Splashscreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the launcher under Robolectric as the host would. It registers the contacts
 * stand-in with two contacts, starts Splashscreen, lets its 5 seconds pass, builds the activity it
 * opened and prints that activity's name and texts. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Robolectric.setupContentProvider(ContactsProviderStandIn.class, ContactsContract.AUTHORITY);
        addContact("Asha", "+919876543210");
        addContact("Ravi", "9822012345");

        Robolectric.buildActivity(Splashscreen.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        Application app = RuntimeEnvironment.getApplication();
        Deque<Intent> started = new ArrayDeque<>();
        // getNextStartedActivity returns the most recent start first, and pushing each intent onto
        // the deque reverses that. The loop below therefore sees the starts in the order they
        // happened, and showing ends up as the last one that has a component.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            started.push(i);
        }
        Activity showing = null;
        for (Intent i : started) {
            System.out.println("started: " + i);
            // Intents without a component, such as the overlay permission request, are only
            // printed, since there is no class to build.
            if (i.getComponent() != null) {
                showing = Robolectric.buildActivity(activityClass(i), i).setup().get();
            }
        }
        System.out.println("showing: " + (showing == null ? "nothing" : showing.getClass().getName()));
        if (showing != null) {
            printTexts(showing.getWindow().getDecorView());
        }
    }

    /**
     * Inserts the contact row, takes its id from the last segment of the returned URI, then
     * inserts a Phone data row for that id. A null URI from the first insert would throw
     * NullPointerException, and a non-numeric segment would throw NumberFormatException.
     */
    public static void addContact(String name, String number) {
        ContentResolver cr = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues c = new ContentValues();
        c.put(ContactsContract.Contacts.DISPLAY_NAME, name);
        long id = Long.parseLong(cr.insert(ContactsContract.Contacts.CONTENT_URI, c).getLastPathSegment());
        ContentValues d = new ContentValues();
        d.put(ContactsContract.Data.CONTACT_ID, id);
        d.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        d.put(ContactsContract.CommonDataKinds.Phone.NUMBER, number);
        cr.insert(ContactsContract.Data.CONTENT_URI, d);
    }

    /**
     * The cast is unchecked, so a component class that is not an Activity only fails when
     * Robolectric builds it. A class that cannot be loaded is rethrown as IllegalStateException,
     * so start fails with the cause attached.
     */
    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Walks the view tree depth-first. It prints each visible TextView, including subclasses such
     * as Button, with its simple class name, then descends into a ViewGroup's children in index
     * order. Visibility is checked per view only, so a visible text inside a hidden parent is
     * still printed.
     */
    private static void printTexts(View v) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            System.out.println("  " + v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                printTexts(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
