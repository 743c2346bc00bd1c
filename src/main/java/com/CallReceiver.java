package com;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;

import com.drareria.mobilelocator.DBAdapters;

/**
 * Runs before Outgoing on the outgoing-call broadcast and leaves in the statics what Outgoing
 * shows: the contact name and the operator and location of the dialed number.
 */
public class CallReceiver extends BroadcastReceiver {
	public static SharedPreferences mpref;
	/** Null when no contact or no database row matches. */
	public static String name, networkname, locationname;

	@Override
	public void onReceive(Context context, Intent intent) {
		mpref = PreferenceManager.getDefaultSharedPreferences(context);
		name = networkname = locationname = null;
		String number = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
		if (number == null)
			return;

		Cursor people = context.getContentResolver().query(Uri.withAppendedPath(
				ContactsContract.CommonDataKinds.Phone.CONTENT_FILTER_URI, Uri.encode(number)),
				null, null, null, null);
		if (people != null) {
			if (people.moveToFirst())
				name = people.getString(people.getColumnIndex(
						ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
			people.close();
		}

		// Same split as Outgoing: "+919876543210", "919876543210" and "9876543210" all give
		// country code "91" and series "9876"; other lengths find no row.
		String code = null, series = number;
		if (number.length() == 13) {
			code = number.substring(1, 3);
			series = number.substring(3, 7);
		} else if (number.length() == 10) {
			code = "91";
			series = number.substring(0, 4);
		} else if (number.length() == 12) {
			code = number.substring(0, 2);
			series = number.substring(2, 6);
		}
		DBAdapters ad = new DBAdapters(context);
		ad.createDatabase();
		ad.open();
		Cursor c = ad.get_details(series, code);
		if (c.moveToFirst()) {
			networkname = c.getString(3);
			locationname = c.getString(4);
		}
		c.close();
		ad.close();
	}
}
