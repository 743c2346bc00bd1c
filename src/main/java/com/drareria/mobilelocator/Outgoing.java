/*
 * Handles outgoing-call broadcasts. It first ends the call if the dialed number equals the one
 * saved under "phoneno" in CallReceiver.mpref. It then splits the number into a country code and a
 * four-digit prefix by its length. If the full number matches a contact, it floats an overlay
 * window over other apps with the contact photo, name, network and location and with call, block,
 * message and close buttons; with no match, no window is added. Network and location start from
 * CallReceiver's static fields and are replaced by the row DBAdapters returns for the prefix and
 * country code, which also picks the carrier logo.
 */
package com.drareria.mobilelocator;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.CallReceiver;
import com.android.internal.telephony.ITelephony;
import com.prisazo.location.gps.numbertracker.finder.callblocker.caller.R;
import com.prisazo.location.gps.numbertracker.finder.callblocker.caller.databinding.OverlayBinding;

import java.lang.reflect.Method;

/**
 * The click listeners created in onReceive read outgoingnumber, context, totallayout and
 * windowManager from this instance after onReceive returns, so those fields must keep the values
 * set during that call.
 */
public class Outgoing extends BroadcastReceiver {
    TextView provider_name,location_name,name;
    public static String groups = null;
    public static String preferences = null;

    private static final String TAG = Outgoing.class.getSimpleName();
    FrameLayout totallayout;
    private Uri uriContact;
    private String contactID;
    Intent intentnew;
    WindowManager windowManager;
    String numberout,country_code;
    DBAdapters ad;
    WindowManager.LayoutParams params;
    Cursor c,phonesCursor;
    Bitmap bitmap = null;
    String outgoingnumber;
    Context context;
   /**
    * Static, so it keeps the last matched contact's photo URI across broadcasts; if reading the
    * column throws, the value from an earlier call is what gets shown.
    */
   public static String photoUri = null;
    ImageView privider_image_new, image, call_image, block_image, msg_image,closeimage,photo;
    private static final int REQUEST_CODE_PICK_CONTACTS = 1;
    public static final String NO_IMAGE = "empty";
    public static String contactId= null;
    public static String locationname=null;
    public static String networkname=null;
    String stateStr;
    TelephonyManager telephony;
    private PopupWindow mPopupWindow;
    /**
     * Holds a data-bound inflation of the overlay layout, separate from the view that is added to
     * the window.
     */
    private static OverlayBinding overlay;
    @Override
    public void onReceive(Context context, Intent intent) {
        // The whole dialed number stays here for the block check, the contacts lookup and the
        // button intents, while numberout is cut down to a prefix below.
        outgoingnumber = intent
                .getStringExtra(Intent.EXTRA_PHONE_NUMBER);
        numberout = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
        // A number saved by the overlay's Block button (CallReceiver runs first and sets mpref)
        // has its call ended.
        this.context = context;
        // getString returns null when nothing has been saved, so the comparison is false until a
        // number is blocked; outgoingnumber must be non-null here or equals throws.
        if (outgoingnumber.equals(CallReceiver.mpref.getString("phoneno", null)))
            endCallIfBlocked("getITelephony");
        // Example: "+919876543210" (13 chars) gives country_code "91" and numberout "9876";
        // "9876543210" (10) gives "91" and "9876"; "919876543210" (12) gives "91" and "9876". Any
        // other length leaves country_code as it was and numberout as the whole number.
        if (numberout.length() == 13) {
            country_code = numberout.substring(1, 3);
            numberout = numberout.substring(3, 7);

        } else if (numberout.length() == 10) {
            country_code = "91";
            numberout = numberout.substring(0, 4);
        } else if (numberout.length() == 12) {
            country_code = numberout.substring(0, 2);
            numberout = numberout.substring(2, 6);
        }
        LayoutInflater inflater = LayoutInflater.from(context);

        // This view is never attached to a window; its TextViews are replaced below by those found
        // in the second inflation.
        View v = inflater.inflate(R.layout.overlay, null);
        provider_name = (TextView) v.findViewById(R.id.privider_new);
        location_name = (TextView) v.findViewById(R.id.location_new);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        LayoutInflater inflater2 = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // This second inflation is the view that gets added to the window, so all widgets and
        // listeners used later come from it.
        View view = inflater2.inflate(R.layout.overlay,null);
         overlay=DataBindingUtil.inflate(inflater, R.layout.overlay, null, false);
         overlay.name.setText(CallReceiver.name);
        totallayout = (FrameLayout) view.findViewById(R.id.totallayout);
        provider_name = (TextView) view.findViewById(R.id.privider_new);
        location_name = (TextView) view.findViewById(R.id.location_new);
        name = (TextView) view.findViewById(R.id.name);
        privider_image_new = (ImageView)view.findViewById(R.id.privider_image_new);
        image = (ImageView) view.findViewById(R.id.photo);

        ContentResolver cr = context.getContentResolver();
        // The contacts filter is matched against the full dialed number, not the four-digit prefix.
        Uri uri = Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_FILTER_URI,
                Uri.encode(outgoingnumber));
      // A null projection returns every column; the cursor may be null, which is checked next.
      Cursor people = cr.query(uri, null,
                null, null, null);

        if (people != null){
            // Everything from here to the database lookup, including adding the overlay, runs only
            // when at least one contact matches; otherwise the method just closes the cursor.
            if (people.moveToFirst()) {
                try {
                    // Only the first matching contact is read. Only
                    // CursorIndexOutOfBoundsException is caught, so photoUri then keeps its
                    // previous value.
                    photoUri = people.getString(people
                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI));
                }catch (CursorIndexOutOfBoundsException cio){}
                // isEmpty is true for both null and "", so a contact without a photo falls back to
                // the default image.
                if (!TextUtils.isEmpty(photoUri)) {
                    image.setImageURI(Uri.parse(photoUri));
                } else {
                    // No contact photo, show the default user image
                    image.setImageResource(R.drawable.user);
                }
                call_image = (ImageView) view.findViewById(R.id.call_image);
                call_image.setOnClickListener(new View.OnClickListener() {

                    @SuppressLint("MissingPermission")
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        // The context belongs to a broadcast receiver, not an Activity, and
                        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from such a
                        // context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setData(Uri.parse("tel:" + outgoingnumber));

                        // ACTION_CALL places the call directly and needs the CALL_PHONE
                        // permission; the SuppressLint annotation only silences the lint check and
                        // does not grant it.
                        context.startActivity(intent);
                        // The overlay is hidden and removed from the window manager, so none
                        // outlives its call.
                        totallayout.setVisibility(View.GONE);
                        windowManager.removeView(totallayout);
                    }
                });

                block_image = (ImageView) view
                        .findViewById(R.id.block_image);
                block_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Only one blocked number is kept: each press overwrites "phoneno". commit
                        // writes synchronously, so the check at the top of onReceive already sees
                        // the number on the next outgoing call.
                        SharedPreferences.Editor mSharedEditor = CallReceiver.mpref
                                .edit();

                        mSharedEditor.putString("phoneno", outgoingnumber);
                        mSharedEditor.commit();
                        totallayout.setVisibility(View.GONE);
                        windowManager.removeView(totallayout);
                    }
                });

                msg_image = (ImageView) view.findViewById(R.id.msg_image);
                msg_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The mms-sms type with an "address" extra opens the messaging app with
                        // this number filled in as the recipient.
                        sendIntent.setType("vnd.android-dir/mms-sms");
                        sendIntent.putExtra("address", outgoingnumber);
                        context.startActivity(sendIntent);
                        totallayout.setVisibility(View.GONE);
                        windowManager.removeView(totallayout);
                    }
                });
                closeimage = (ImageView) view.findViewById(R.id.closeimage);
                closeimage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        totallayout.setVisibility(View.GONE);
                        windowManager.removeView(totallayout);
                    }
                });


                // TYPE_PHONE draws the overlay above other apps, which needs the draw-over-apps
                // permission. FLAG_NOT_FOCUSABLE keeps key input going to the windows behind it
                // while touches on the overlay still reach its buttons.
                params = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.TYPE_PHONE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        PixelFormat.TRANSLUCENT);
                // Centered, with a zero offset.
                params.gravity = Gravity.CENTER;
                params.x = 0;
                params.y = 0;
                // The window is added before its texts are set; the setText calls below update the
                // view already on screen.
                windowManager.addView(view, params);

// These are defaults from CallReceiver's static fields; network and location are overwritten below
// when the database has a row for the prefix.
name.setText(CallReceiver.name);
                provider_name.setText(CallReceiver.networkname);
                location_name.setText(CallReceiver.locationname);

                ad = new DBAdapters(context);

                // createDatabase and open are called in this order before get_details, and both
                // the cursor and the adapter are closed after the row is read.
                ad.createDatabase();
                ad.open();
                // For "+919876543210" this is get_details("9876", "91").
                c = ad.get_details(numberout, country_code);

                // Column 3 holds the carrier name and column 4 the location. The comparisons
                // ignore case and run top to bottom, so the first matching branch picks the logo;
                // a name matching none of them gets the notavailable image.
                if (c.getCount() > 0) {
                    c.moveToFirst();

                    if (c.getString(3).equalsIgnoreCase("idea"))
                        privider_image_new.setImageResource(R.drawable.idea);
                    else if (c.getString(3)
                            .equalsIgnoreCase("airtel"))
                        privider_image_new.setImageResource(R.drawable.airtel);
                    else if (c.getString(3)
                            .equalsIgnoreCase("vodafone"))
                        privider_image_new.setImageResource(R.drawable.vodafone);
                    else if (c.getString(3)
                            .equalsIgnoreCase("aircel"))
                        privider_image_new.setImageResource(R.drawable.aircel);
                    else if (c.getString(3)
                            .equalsIgnoreCase("RELIANCE CDMA"))
                        privider_image_new
                                .setImageResource(R.drawable.reliancemobilegsm);
                    else if (c.getString(3)
                            .equalsIgnoreCase("CELLONE GSM"))
                        privider_image_new
                                .setImageResource(R.drawable.bsnlgsm);
                    else if (c.getString(3)
                            .equalsIgnoreCase("LOOP MOBILE"))
                        privider_image_new.setImageResource(R.drawable.loopmobile);
                    else if (c.getString(3)
                            .equalsIgnoreCase("TATA INDICOM"))
                        privider_image_new
                                .setImageResource(R.drawable.tataindicom);
                    else if (c.getString(3)
                            .equalsIgnoreCase("DATACOM"))
                        privider_image_new.setImageResource(R.drawable.datacom);
                    else if (c.getString(3)
                            .equalsIgnoreCase("ETISALAT"))
                        privider_image_new
                                .setImageResource(R.drawable.etisalatindia);
                    else if (c.getString(3)
                            .equalsIgnoreCase("DOLPHIN"))
                        privider_image_new.setImageResource(R.drawable.docomo);
                    else if (c.getString(3)
                            .equalsIgnoreCase("RELIANCE GSM"))
                        privider_image_new
                                .setImageResource(R.drawable.reliancemobilegsm);
                    else if (c.getString(3)
                            .equalsIgnoreCase("UNINOR"))
                        privider_image_new.setImageResource(R.drawable.uninor);
                    else if (c.getString(3).equalsIgnoreCase("S TEL"))
                        privider_image_new.setImageResource(R.drawable.stel);
                    else if (c.getString(3)
                            .equalsIgnoreCase("MTS CDMA"))
                        privider_image_new
                                .setImageResource(R.drawable.mtsindia);
                    else if (c.getString(3)
                            .equalsIgnoreCase("TATA DOCOMO"))
                        privider_image_new.setImageResource(R.drawable.docomo);
                    else if (c.getString(3)
                            .equalsIgnoreCase("CELLONE GSM"))
                        privider_image_new.setImageResource(R.drawable.bsnlgsm);
                    else if (c.getString(3)
                            .equalsIgnoreCase("PING CDMA"))
                        privider_image_new.setImageResource(R.drawable.pingcdma);
                    else if (c.getString(3)
                            .equalsIgnoreCase("SPICE"))
                        privider_image_new
                                .setImageResource(R.drawable.spicecommunications);
                    else if (c.getString(3)
                            .equalsIgnoreCase("T24 (BIG BAZAAR)"))
                        privider_image_new
                                .setImageResource(R.drawable.ttewntyfour);
                    else if (c.getString(3)
                            .equalsIgnoreCase("VIRGIN MOBILE GSM"))
                        privider_image_new
                                .setImageResource(R.drawable.virginmobilegsm);
                    else if (c.getString(3).equalsIgnoreCase("WIND"))
                        privider_image_new.setImageResource(R.drawable.warid);
                    else if (c.getString(3)
                            .equalsIgnoreCase("Vodafone"))
                        privider_image_new.setImageResource(R.drawable.vodafone);
                    else if (c.getString(3)
                            .equalsIgnoreCase("H3G"))
                        privider_image_new.setImageResource(R.drawable.warid);
                    else if (c.getString(3).equalsIgnoreCase("Mobilink"))
                        privider_image_new.setImageResource(R.drawable.moblink);
                    else if (c.getString(3).equalsIgnoreCase("Zong"))
                        privider_image_new.setImageResource(R.drawable.zong);
                    else if (c.getString(3).equalsIgnoreCase("SCOM"))
                        privider_image_new.setImageResource(R.drawable.spicecommunications);
                    else if (c.getString(3).equalsIgnoreCase("Isle of Man"))
                        privider_image_new.setImageResource(R.drawable.spicecommunications);
                    else if (c.getString(3).equalsIgnoreCase("Comcel"))
                        privider_image_new.setImageResource(R.drawable.spicecommunications);
                    else if (c.getString(3).equalsIgnoreCase("DiGi"))
                        privider_image_new.setImageResource(R.drawable.spicecommunications);
                    else if (c.getString(3).equalsIgnoreCase("RighTel"))
                        privider_image_new.setImageResource(R.drawable.spicecommunications);
                    else if (c.getString(3).equalsIgnoreCase("MTN Irancell"))
                        privider_image_new.setImageResource(R.drawable.spicecommunications);
                    else if (c.getString(3).equalsIgnoreCase("Reliance"))
                        privider_image_new.setImageResource(R.drawable.jeo);
                    else
                        privider_image_new
                                .setImageResource(R.drawable.notavailable);



                    // These database values replace the network and location set from CallReceiver
                    // above.
                    location_name.setText(c.getString(4));
                    provider_name.setText(c.getString(3));

                }
                c.close();
                ad.close();


            }
            // The contacts cursor is closed whether or not a contact matched.
            people.close();
        }


    }

    /**
     * Ends the current call through the hidden telephony interface. It reflects on the runtime
     * TelephonyManager class, finds the method named by methodName, makes it accessible, and casts
     * what it returns to ITelephony. getDeclaredMethod only sees methods declared on that exact
     * class, not inherited ones.
     */
    private void endCallIfBlocked(String methodName) {
        try {
            // Get the TelephonyManager
            TelephonyManager telephonyManager =
                    (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);

            // Look up the method named by the argument
            Class classTelephony = Class.forName(telephonyManager.getClass().getName());
            // Throws NoSuchMethodException when the class has no such method; the catch below
            // turns that into a printed stack trace, and the call goes ahead.
            Method methodGetITelephony = classTelephony.getDeclaredMethod(methodName);

            // Ignore that the method may be private
            methodGetITelephony.setAccessible(true);

            // Invoke it to get the ITelephony interface
            ITelephony telephonyService = (ITelephony) methodGetITelephony.invoke(telephonyManager);

            // Silence the ringer and end the call
            telephonyService.silenceRinger();

            // The ringer is silenced before the call is ended; a failure in either one skips the
            // remaining steps.
            telephonyService.endCall();

        } catch (Exception e) {
            // Every failure (missing method, failed cast, denied access) is only logged, so
            // onReceive carries on and shows the overlay whether or not the call was ended.
            e.printStackTrace();
        }
    }

}
