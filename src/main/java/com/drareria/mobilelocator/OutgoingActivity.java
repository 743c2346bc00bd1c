/*
 * Shows a bottom overlay panel about a phone number passed in the launching intent, then dismisses
 * it and finishes when the user acts or leaves. onCreate splits the number into a country part and
 * a four-digit prefix and looks them up through DBAdapters. It also looks up a matching device
 * contact for a name, photo and group titles. Createpanel fills a layout from both results, adds
 * it to the WindowManager and starts a native ad load with a fallback. The panel view and window
 * manager are fields shared with the click, touch and lifecycle handlers, which each remove the
 * view and finish the activity.
 */
package com.drareria.mobilelocator;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.MainActivityCallLocater;
import com.prisazo.location.gps.numbertracker.finder.callblocker.caller.HomePage;
import com.prisazo.location.gps.numbertracker.finder.callblocker.caller.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.drareria.callblocker.MainActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the overlay view separately from its own content; the activity itself only carries a
 * transparent, untitled, fullscreen window whose touches and lifecycle events close the overlay.
 */
public class OutgoingActivity extends Activity implements View.OnClickListener {

    private TextView _call_name;
    private LayoutInflater li;
    private WindowManager wm;
    private ImageView _close;
    String country_code;
    TextView location_name;
    TextView provider_name;
    /**
     * Open only during onCreate; it is opened before the lookup and closed after the panel is
     * built.
     */
    DBAdapters ad;
    /**
     * Lookup result from get_details; Createpanel reads its first row, columns 3 and 4, so it is
     * closed only after the panel is built.
     */
    Cursor c;
    /**
     * The raw number from the intent, shown when no contact name is found and used for the contact
     * lookup and the call action.
     */
    private String phoneNumber;
    ImageView image;
    /**
     * Stays null until Createpanel inflates it, so every removal path checks it (or wm) before
     * calling removeView.
     */
    private View myview;
    private Button _track_button, _call_button, _sms_button;
    private Button _block_button, _search_button;
    private LinearLayout nativeAdContainer;
    //native ad start
    private LinearLayout adView;
    private NativeAd nativeAd;

    // Member variables representing the Native AdLayout views.
    private Button nativeAdCallToAction;
    private CircleImageView _profilepic;
    private String contactId, photoUri, name, groups;
    private LinearLayout ll;
    /**
     * Static, so the last connectivity result is shared across instances; it is rewritten each
     * time a panel is built.
     */
    static Boolean isInternetPresent;
    private final static String TAG = "Lifecycle";
    //native ad end
    //================= Admob Native Ad Implementation==============================//
    private static final String ADMOB_AD_UNIT_ID = "YOUR_ADMOB_AD_UNIT_ID";
    private static final String ADMOB_APP_ID = "YOUR_ADMOB_APP_ID";

    //============================ AdMob Implemantation Finished===================//


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content is set, so this comes straight
        // after super.onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // A colour value of 0 is fully transparent, so only the overlay panel is visible over
        // whatever is behind the activity.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Expects the extra to be present. Lengths other than 10 to 13 leave country_code null, so
        // no lookup runs, no panel is shown and the activity finishes.
        phoneNumber = getIntent().getStringExtra("_PHONE_NUMBER");
        // Reassigned below to the four-digit prefix that is looked up; for unhandled lengths it
        // keeps the whole number, but the guard then skips the lookup because country_code is
        // null.
        String clean_phone = phoneNumber;
        // For 13 characters a leading symbol is skipped: "+121234567890" gives country_code "12"
        // and prefix "3456".
        if (phoneNumber.length() == 13) {
            country_code = clean_phone.substring(1, 3);
            clean_phone = clean_phone.substring(3, 7);
            Log.d("Receiver", country_code + "\n" + clean_phone);
        } else if (phoneNumber.length() == 10) {
            country_code = "91";
            clean_phone = clean_phone.substring(0, 4);
        } else if (phoneNumber.length() == 11) {
            country_code = "91";
            clean_phone = clean_phone.substring(1, 5);
        } else if (phoneNumber.length() == 12) {
            country_code = clean_phone.substring(0, 2);
            clean_phone = clean_phone.substring(2, 6);
        }
        // The database is created and opened before any query; get_details needs an open adapter.
        ad = new DBAdapters(this);
        ad.createDatabase();
        ad.open();
        // Runs both lookups only when a country part was derived; otherwise nothing is shown and
        // onCreate ends by finishing.
        if (clean_phone.length() > 0 && country_code != null && country_code.length() > 0) {
            c = ad.get_details(clean_phone, country_code);
            if (c.getCount() > 0) {
                ContentResolver cr = getContentResolver();
                // Filter URI matches the full number against the device's contacts, not just the
                // prefix used for the database.
                Uri uri = Uri.withAppendedPath(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_FILTER_URI,
                        Uri.encode(phoneNumber));
                Cursor cursor = cr.query(uri, null, null, null, null);
                // moveToFirst also fails on an empty cursor, so that case goes to the branch
                // without contact details.
                if (cursor != null && cursor.moveToFirst()) {
                    try {
                        contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.CONTACT_ID));
                        name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        photoUri = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_URI));
                        // Returns null when the contact has no group memberships or no matching
                        // groups.
                        groups = getGroups(cr, contactId);
                    } catch (CursorIndexOutOfBoundsException e) {

                    }
                    cursor.close();
                    // Database row and contact both found: the panel shows the provider, the
                    // location and the contact's name, photo and groups.
                    Createpanel(c, this, name, photoUri, groups);
                } else {
                    if (cursor != null) cursor.close();
                    // Database row but no contact: the panel falls back to the raw number and the
                    // default picture.
                    Createpanel(c, this, null, null, null);
                }
            } else {

                // No database row: a panel is still shown when the number belongs to a contact,
                // with "Unknown" for provider and location.
                ContentResolver cr = getContentResolver();
                Uri uri = Uri.withAppendedPath(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_FILTER_URI,
                        Uri.encode(phoneNumber));
                Cursor cursor = cr.query(uri, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    try {
                        contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.CONTACT_ID));
                        name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        Log.v("contact_name", "" + name);
                        photoUri = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_URI));
                        groups = getGroups(cr, contactId);
                    } catch (CursorIndexOutOfBoundsException e) {

                    }
                    cursor.close();
                    // c has no rows here, so Createpanel takes its "Unknown" branch.
                    Createpanel(c, this, name, photoUri, groups);
                } else if (cursor != null) {
                    cursor.close();
                }
            }
            // Closed only after Createpanel, which reads the first row of c.
            c.close();
        }
        // Closed on every path, including when no lookup ran.
        ad.close();
        // Without a panel (no database row and no contact, or an unhandled length) the transparent
        // activity would stay over the screen and swallow every touch.
        if (myview == null) finish();
    }


    /**
     * Builds a comma-separated list of the titles of the groups a contact belongs to, in two
     * queries: the membership rows give group ids, then a Groups query with an IN clause gives
     * their titles. Returns null when either query returns nothing and an empty string when every
     * group is filtered out.
     */
    private String getGroups(ContentResolver cr, String contactId) {
        Cursor cursorGroup = cr.query(ContactsContract.Data.CONTENT_URI, new String[]{
                        ContactsContract.Data.CONTACT_ID,
                        ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID},
                ContactsContract.Data.MIMETYPE + "=? AND " + ContactsContract.Data.CONTACT_ID + "=?",
                new String[]{ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE, contactId},
                null);


        // Concat group IDs for the query
        String[] groupIDs = null;
        String inGroupQuery = "";
        if (cursorGroup != null && cursorGroup.moveToFirst()) {
            // One slot per membership row, so the array length equals the number of "?"
            // placeholders built next.
            groupIDs = new String[cursorGroup.getCount()];
            for (int i = 0; i < groupIDs.length; i++) {
                // Query for title of the group based on ids below
                groupIDs[i] = cursorGroup.getString(cursorGroup.getColumnIndex("data1"));
                // Builds one bind placeholder per id: three memberships give "?,?,?", matching
                // groupIDs passed as selection arguments.
                inGroupQuery += "?";
                if (i < groupIDs.length - 1) {
                    inGroupQuery += ",";
                }
                // Advances so the next pass reads the next membership row; the loop count, not
                // isAfterLast, bounds it.
                cursorGroup.moveToNext();
            }
        } else {
            if (cursorGroup != null) cursorGroup.close();
            // A contact with no group memberships returns null here without running the second
            // query.
            return null;
        }

        cursorGroup.close();


        // Select group name using concatenated query/ids
        cursorGroup = cr.query(ContactsContract.Groups.CONTENT_URI, new String[]{
                        ContactsContract.Groups._ID,
                        ContactsContract.Groups.TITLE,
                        ContactsContract.Groups.AUTO_ADD,
                        ContactsContract.Groups.FAVORITES},
                ContactsContract.Groups._ID + " IN (" + inGroupQuery + ")",
                groupIDs, null);

        // List names of groups
        String groupNames = "";
        if (cursorGroup != null && cursorGroup.moveToFirst()) {
            while (!cursorGroup.isAfterLast()) {
                // Groups flagged auto-add or favourites are skipped, so only the other group
                // titles appear.
                if (cursorGroup.getInt(cursorGroup.getColumnIndex("auto_add")) == 1 || cursorGroup.getInt(cursorGroup.getColumnIndex("favorites")) == 1) {
                    cursorGroup.moveToNext();
                    continue;
                }
                // Separate group names with commas, put before every title but the first, so
                // none trails the final title even when skipped groups come last.
                if (!groupNames.isEmpty()) groupNames += ", ";
                groupNames += cursorGroup.getString(cursorGroup.getColumnIndex("title"));
                cursorGroup.moveToNext();
            }
        } else {
            if (cursorGroup != null) cursorGroup.close();
            return null;
        }

        cursorGroup.close();
        // An empty string here means groups exist but all were skipped.
        return groupNames;
    }

    /**
     * Inflates the overlay layout, fills it from the contact details and the first row of c, wires
     * the buttons to onClick and adds the view to the window manager as a bottom-anchored,
     * non-focusable overlay. Shows the ad area and starts an ad load only when a network is
     * connected.
     */
    private void Createpanel(Cursor c, OutgoingActivity _context, String name, String photoUri, String groups) {
        li = (LayoutInflater) _context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        wm = (WindowManager) _context.getSystemService(Context.WINDOW_SERVICE);

        int LAYOUT_FLAG;
        // API 26 and above need TYPE_APPLICATION_OVERLAY for overlay windows; earlier levels use
        // the phone priority type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PRIORITY_PHONE;
        }
        // FLAG_NOT_FOCUSABLE leaves key input to the window behind; FLAG_WATCH_OUTSIDE_TOUCH lets
        // the overlay hear touches outside it.
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, LAYOUT_FLAG,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSPARENT);

        // Overrides the full-screen height from the constructor so the panel wraps its content
        // and, with BOTTOM gravity, sits at the bottom edge.
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.BOTTOM;
        // Inflated without a parent because the view is attached directly to the window manager,
        // not to this activity's content.
        myview = li.inflate(R.layout.toast_custom_layout, null);
        //nativead implementation
        ll = (LinearLayout) myview.findViewById(R.id.native_ad_unit);
        // Checked before the ad area is made visible, so without a connected network the ad
        // container keeps its layout visibility.
        isInternetPresent = isConnectingToInternet();
        if (isInternetPresent) {
            Log.d("State", isInternetPresent + "  executing");
            ll.setVisibility(View.VISIBLE);
            // Starts an asynchronous load; the ad views are filled later in the listener
            // callbacks.
            showNativeAd(myview);
        }
        //nativead implementation

        _profilepic = (CircleImageView) myview.findViewById(R.id.profile_pic);
        // Uses the contact's photo URI when there is one, otherwise the bundled user drawable.
        if (!TextUtils.isEmpty(photoUri)) {
            _profilepic.setImageURI(Uri.parse(photoUri));
        } else {
            _profilepic.setImageDrawable(getResources().getDrawable(R.drawable.user));
        }
        _call_name = (TextView) myview.findViewById(R.id.caller_name);
        if (!TextUtils.isEmpty(name)) {
            _call_name.setText(name);
        } else {
            _call_name.setText(phoneNumber);
        }
        ((TextView) myview.findViewById(R.id.caller_groups)).setText(groups);

        image = (ImageView) myview.findViewById(R.id.privider_image);
        provider_name = (TextView) myview.findViewById(R.id.privider);
        location_name = (TextView) myview.findViewById(R.id.location);
        _call_button = (Button) myview.findViewById(R.id.pop_call);
        _block_button = (Button) myview.findViewById(R.id.pop_block);
        _track_button = (Button) myview.findViewById(R.id.pop_track);
        _search_button= (Button) myview.findViewById(R.id.pop_search);
        // All four buttons and the close icon share this activity's onClick, which dispatches on
        // the view id.
        _call_button.setOnClickListener(this);
        _block_button.setOnClickListener(this);
        _track_button.setOnClickListener(this);
        _search_button.setOnClickListener(this);
        _close = (ImageView) myview.findViewById(R.id.close);
        _close.setOnClickListener(this);

        // Only the first row of c is used; an empty cursor gives the "Unknown" labels.
        if (c.getCount() > 0) {
            c.moveToFirst();


            // Column 3 holds the provider name and is compared case-insensitively against known
            // names; the first matching branch picks the logo, and any name not listed gets the
            // notavailable drawable.
            if (c.getString(3).equalsIgnoreCase("idea")) {
                image.setImageResource(R.drawable.idea);
            } else if (c.getString(3).equalsIgnoreCase("airtel")) {
                image.setImageResource(R.drawable.airtel);
            } else if (c.getString(3).equalsIgnoreCase("vodafone")) {
                image.setImageResource(R.drawable.vodafone);
            } else if (c.getString(3).equalsIgnoreCase("aircel")) {
                image.setImageResource(R.drawable.aircel);
            } else if (c.getString(3).equalsIgnoreCase("RELIANCE CDMA")) {
                image.setImageResource(R.drawable.reliancemobilecdma);
            } else if (c.getString(3).equalsIgnoreCase("CELLONE GSM")) {
                image.setImageResource(R.drawable.bsnlgsm);
            } else if (c.getString(3).equalsIgnoreCase("LOOP MOBILE")) {
                image.setImageResource(R.drawable.loopmobile);
            } else if (c.getString(3).equalsIgnoreCase("TATA INDICOM")) {
                image.setImageResource(R.drawable.tataindicom);
            } else if (c.getString(3).equalsIgnoreCase("DATACOM")) {
                image.setImageResource(R.drawable.datacom);
            } else if (c.getString(3).equalsIgnoreCase("ETISALAT")) {
                image.setImageResource(R.drawable.etisalatindia);
            } else if (c.getString(3).equalsIgnoreCase("DOLPHIN")) {
                image.setImageResource(R.drawable.mtnldolphin);
            } else if (c.getString(3).equalsIgnoreCase("RELIANCE GSM")) {
                image.setImageResource(R.drawable.reliancemobilegsm);
            } else if (c.getString(3).equalsIgnoreCase("UNINOR")) {
                image.setImageResource(R.drawable.uninor);
            } else if (c.getString(3).equalsIgnoreCase("S TEL")) {
                image.setImageResource(R.drawable.stel);
            } else if (c.getString(3).equalsIgnoreCase("MTS CDMA")) {
                image.setImageResource(R.drawable.mtsindia);
            } else if (c.getString(3).equalsIgnoreCase("TATA DOCOMO")) {
                image.setImageResource(R.drawable.docomo);
            } else if (c.getString(3).equalsIgnoreCase("CELLONE GSM")) {
                image.setImageResource(R.drawable.reliancemobilegsm);
            } else if (c.getString(3).equalsIgnoreCase("PING CDMA")) {
                image.setImageResource(R.drawable.pingcdma);
            } else if (c.getString(3).equalsIgnoreCase("SPICE")) {
                image.setImageResource(R.drawable.spicecommunications);
            } else if (c.getString(3).equalsIgnoreCase("T24 (BIG BAZAAR)")) {
                image.setImageResource(R.drawable.ttewntyfour);
            } else if (c.getString(3).equalsIgnoreCase("VIRGIN MOBILE GSM")) {
                image.setImageResource(R.drawable.virginmobilegsm);
            } else if (c.getString(3).equalsIgnoreCase("WIND")) {
                image.setImageResource(R.drawable.wind);
            } else if (c.getString(3).equalsIgnoreCase("Vodafone")) {
                image.setImageResource(R.drawable.vodafone);
            } else if (c.getString(3).equalsIgnoreCase("H3G")) {
                image.setImageResource(R.drawable.h3g);
            } else if (c.getString(3).equalsIgnoreCase("Mobilink")) {
                image.setImageResource(R.drawable.moblink);
            } else if (c.getString(3).equalsIgnoreCase("Zong")) {
                image.setImageResource(R.drawable.zong);
            } else if (c.getString(3).equalsIgnoreCase("SCOM")) {
                image.setImageResource(R.drawable.scom);
            } else if (c.getString(3).equalsIgnoreCase("Isle of Man")) {
                image.setImageResource(R.drawable.ilse);
            } else if (c.getString(3).equalsIgnoreCase("Comcel")) {
                image.setImageResource(R.drawable.comcel);
            } else if (c.getString(3).equalsIgnoreCase("DiGi")) {
                image.setImageResource(R.drawable.digi);
            } else if (c.getString(3).equalsIgnoreCase("RighTel")) {
                image.setImageResource(R.drawable.rightel);
            } else if (c.getString(3).equalsIgnoreCase("MTN Irancell")) {
                image.setImageResource(R.drawable.irn);
            } else {
                image.setImageResource(R.drawable.notavailable);
            }
            // Column 4 is shown as the location and column 3 as the provider text, whatever logo
            // was chosen.
            location_name.setText(c.getString(4));
            provider_name.setText(c.getString(3));
            if (myview != null) {
                // The panel becomes visible only here; until this call the inflated view is not on
                // screen.
                wm.addView(myview, params);
            }
        } else {
            location_name.setText("Unknown");
            provider_name.setText("Unknown");
            if (myview != null) {
                wm.addView(myview, params);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The overlay is a separate window, so it is removed here as well as finishing the
        // activity through super.
        super.onBackPressed();
        if (wm != null) {
            wm.removeView(myview);

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "onsStop");
        // The isFinishing check skips paths where a click or touch already removed the view and
        // called finish.
        if (!isFinishing()) {
            if (wm != null) {
                if (myview != null) {
                    wm.removeView(myview);
                    finish();
                }

            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach the activity fall outside the overlay panel; any of them dismisses
        // the panel and finishes.
        if (!isFinishing()) {
            if (wm != null) {
                if (myview != null) {
                    wm.removeView(myview);
                    finish();
                }

            }
        }
        // Returns true so every touch is consumed, including ones after the panel is gone.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy");
        // Same guard as onStop, so the view is removed at most once when the activity is torn down
        // without finishing first.
        if (!isFinishing()) {
            if (wm != null) {
                if (myview != null) {
                    wm.removeView(myview);
                    finish();
                }

            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.close) {
            if (wm != null) {
                wm.removeView(myview);
                finish();
            }
        }
        if (view.getId() == R.id.pop_call) {
            // The panel is dismissed and the activity finished before the call starts, so the
            // overlay does not cover the call screen.
            if (myview != null) {
                wm.removeView(myview);
                finish();
            }
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" + phoneNumber));
            // Without the CALL_PHONE permission the method returns after the panel is gone, so the
            // click only closes it.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            startActivity(callIntent);
        }
        if (view.getId() == R.id.pop_block) {
            if (myview != null) {
                // Each navigation branch starts the target screen first, then removes the overlay
                // and finishes this activity.
                Intent i = new Intent(OutgoingActivity.this, MainActivity.class);
                startActivity(i);
                wm.removeView(myview);
                finish();

            }
        }
        if (view.getId() == R.id.pop_search) {
            if (myview != null) {
                Intent i = new Intent(OutgoingActivity.this, MainActivityCallLocater.class);
                startActivity(i);
                wm.removeView(myview);
                finish();

            }
        }

        if (view.getId() == R.id.pop_track) {
            if (myview != null) {
                Intent i = new Intent(OutgoingActivity.this, HomePage.class);
                startActivity(i);
                wm.removeView(myview);
                finish();

            }
        }

    }

    //====================Facebook Ad Implementation===================================//
    private void showNativeAd(final View _myview) {
        // Instantiate a NativeAd object.
        nativeAd = new NativeAd(OutgoingActivity.this, "YOUR_FACEBOOK_PLACEMENT_ID");
        // Set a listener to get notified on changes or when the native ad is loaded.
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                // Native ad failed to load due to error; fall back to AdMob.
                ll.setVisibility(View.GONE);

                showAdmobNativeAd(_myview);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed

                ImageView nativeAdIcon = (ImageView) _myview.findViewById(R.id.native_ad_icon);

                TextView nativeAdTitle = (TextView) _myview.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = (MediaView) _myview.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = (TextView) _myview.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = (TextView) _myview.findViewById(R.id.native_ad_body);
                Button nativeAdCallToAction = (Button) _myview.findViewById(R.id.native_ad_call_to_action);
                // Set the Text.
                nativeAdTitle.setText(nativeAd.getAdTitle());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                nativeAdBody.setText(nativeAd.getAdBody());
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                nativeAdCallToAction.setVisibility(View.VISIBLE);

                // Download and display the ad icon.
                NativeAd.Image adIcon = nativeAd.getAdIcon();

                // The SDK downloads the icon and sets it on the view once it arrives.
                NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);

                // Download and display the cover image.
                nativeAdMedia.setNativeAd(nativeAd);
                LinearLayout adChoicesContainer = (LinearLayout) _myview.findViewById(R.id.ad_choices_container);
                // The AdChoices view is added to its own container inside the panel.
                AdChoicesView adChoicesView = new AdChoicesView(OutgoingActivity.this, nativeAd, true);
                adChoicesContainer.addView(adChoicesView);

                // Register the Title and CTA button to listen for clicks.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                // Registers the whole panel for impressions, but only the title and the
                // call-to-action button respond to clicks.
                nativeAd.registerViewForInteraction(
                        _myview,
                        clickableViews);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        });

        // Request an ad
        nativeAd.loadAd();
    }

    //===================Admob Implementation============================//
    private void showAdmobNativeAd(final View _myview) {
        // Initialises the Mobile Ads SDK with the app id before the loader is built and used.
        MobileAds.initialize(this, ADMOB_APP_ID);
        AdLoader.Builder builder = new AdLoader.Builder(this, ADMOB_AD_UNIT_ID);
        // Only app-install native ads are requested; the listener inflates a fresh ad view for
        // each ad that loads.
        builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                FrameLayout frameLayout =
                        (FrameLayout) _myview.findViewById(R.id.fl_adplaceholder);
                NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                        .inflate(R.layout.admobapp_id, null);
                populateAppInstallAdView(ad, adView);
                // Clearing the placeholder first keeps at most one ad view in it when several ads
                // load.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });
        AdLoader adLoader = builder.withAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                // Failure is reported only as a short toast carrying the SDK's error code.
                Toast.makeText(getApplicationContext(), "failedtoload" + Integer.toString(i), Toast.LENGTH_SHORT).show();
            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Binds each asset view of the AdMob ad view, fills it from the ad and hands the ad to the
     * view last, so the SDK sees the populated assets. Optional assets that are null (price,
     * store, rating) are hidden but keep their space.
     */
    private void populateAppInstallAdView(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adViewN) {
        VideoController vc = nativeAppInstallAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });
        // Asset views are registered with the ad view before being filled, so the getters below
        // return them.
        adViewN.setHeadlineView(adViewN.findViewById(R.id.appinstall_headline));
        adViewN.setBodyView(adViewN.findViewById(R.id.appinstall_body));
        adViewN.setCallToActionView(adViewN.findViewById(R.id.appinstall_call_to_action));
        adViewN.setIconView(adViewN.findViewById(R.id.appinstall_app_icon));
        adViewN.setPriceView(adViewN.findViewById(R.id.appinstall_price));
        adViewN.setStarRatingView(adViewN.findViewById(R.id.appinstall_stars));
        adViewN.setStoreView(adViewN.findViewById(R.id.appinstall_store));

        ((TextView) adViewN.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());

        ((TextView) adViewN.getBodyView()).setText(nativeAppInstallAd.getBody());
        ((Button) adViewN.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        ((ImageView) adViewN.getIconView()).setImageDrawable(
                nativeAppInstallAd.getIcon().getDrawable());

        com.google.android.gms.ads.formats.MediaView mediaView =
                (com.google.android.gms.ads.formats.MediaView) adViewN.findViewById(R.id.appinstall_media);
        ImageView mainImageView = (ImageView) adViewN.findViewById(R.id.appinstall_image);

        // If the ad has a video asset, show it in the media view; otherwise show its first image.
        if (vc.hasVideoContent()) {
            // With video the media view is used and the still image hidden; otherwise the first
            // image asset is shown and the media view hidden.
            adViewN.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adViewN.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            List<com.google.android.gms.ads.formats.NativeAd.Image> images = nativeAppInstallAd.getImages();
            mainImageView.setImageDrawable(images.get(0).getDrawable());

        }
        if (nativeAppInstallAd.getPrice() == null) {
            // INVISIBLE, not GONE, keeps the layout the same whether or not the price exists.
            adViewN.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adViewN.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adViewN.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        if (nativeAppInstallAd.getStore() == null) {
            adViewN.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adViewN.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adViewN.getStoreView()).setText(nativeAppInstallAd.getStore());
        }

        if (nativeAppInstallAd.getStarRating() == null) {
            adViewN.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adViewN.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adViewN.getStarRatingView().setVisibility(View.VISIBLE);
        }
        // Called after all assets are set so the ad view is tied to a fully populated layout.
        adViewN.setNativeAd(nativeAppInstallAd);
    }

    //check for internet connection
    public boolean isConnectingToInternet() {

        // Returns true as soon as any network reports CONNECTED and false when there is no
        // service, no network list or no connected network.
        ConnectivityManager connectivity = (ConnectivityManager) getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }

            }
        }

        return false;
    }

}
