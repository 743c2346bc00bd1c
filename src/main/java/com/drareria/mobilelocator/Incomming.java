/*
 * Receives a broadcast whose extras carry "incoming_number" and reduces that number to a two-digit
 * country code and a four-digit prefix. It looks both up through DBAdapters.get_details and shows
 * a long custom Toast with the operator logo, the operator name and the location from the first
 * matching row. The adapter is created, opened, queried and closed within one onReceive call. The
 * fields only hold the adapter, cursor and views for the length of that call.
 */
package com.drareria.mobilelocator;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.prisazo.location.gps.numbertracker.finder.callblocker.caller.R;

public class Incomming extends BroadcastReceiver {
	DBAdapters ad;
	Cursor c;
	String country_code;
	TextView location_name, provider_name;
	ImageView image;

	@Override
	public void onReceive(final Context context, Intent intent) {

		 
		// If the extra is absent, phonenumber stays null, the parsing block is skipped, and the
		// lookup below still runs with null values.
		String phonenumber = intent.getExtras().getString("incoming_number");

		if (phonenumber != null) {

			try {
				// Example: "+919876543210" gives country_code "91" and phonenumber "9876"
				// (characters 1-2 and 3-6). A number without the plus gets it first: "919876543210"
				// becomes "+919876543210", and a national "9876543210" or "09876543210" is read as
				// Indian. For numbers too short to split the exception is swallowed: country_code
				// may already be set while phonenumber keeps its full value.
				if (!phonenumber.startsWith("+"))
					phonenumber = phonenumber.length() > 11 ? "+" + phonenumber : "+91" + phonenumber.substring(phonenumber.length() - 10);
				country_code = phonenumber.substring(1, 3);
				phonenumber = phonenumber.substring(3, 7);
			} catch (Exception e) {
			}

		}
		// The view is inflated with no parent because a Toast, not an activity, hosts it.
		LayoutInflater li = LayoutInflater.from(context);
		View v = li.inflate(R.layout.toast_custom_layout1, null);
		image = (ImageView) v.findViewById(R.id.privider_image);
		provider_name = (TextView) v.findViewById(R.id.privider);
		location_name = (TextView) v.findViewById(R.id.location);
		ad = new DBAdapters(context);
		// createDatabase and open must both run before get_details; the query needs the opened
		// adapter.
		ad.createDatabase();
		// ** open database */
		ad.open();

		// Argument order is the prefix first, then the country code.
		c = ad.get_details(phonenumber, country_code);

		// With no matching row, the image and text views keep their layout defaults and the Toast
		// is still shown.
		if (c.getCount() > 0) {
			c.moveToFirst();
			// Column 3 holds the operator name, compared case-insensitively branch by branch; the
			// first match wins. Several names share one drawable, and any name not listed gets
			// notavailable.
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
				image.setImageResource(R.drawable.datacom);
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

			}

			else if (c.getString(3).equalsIgnoreCase("CELLONE GSM")) {
				image.setImageResource(R.drawable.bsnlgsm);

			} 	else if (c.getString(3).equalsIgnoreCase("PING CDMA")) {
				image.setImageResource(R.drawable.pingcdma);

			} 	else if (c.getString(3).equalsIgnoreCase("SPICE")) {
				image.setImageResource(R.drawable.spicecommunications);

			} 	else if (c.getString(3).equalsIgnoreCase("T24 (BIG BAZAAR)")) {
				image.setImageResource(R.drawable.ttewntyfour);

			} 	else if (c.getString(3).equalsIgnoreCase("VIRGIN MOBILE GSM")) {
				image.setImageResource(R.drawable.virginmobilegsm);

			} else if (c.getString(3).equalsIgnoreCase("WIND")) {
				image.setImageResource(R.drawable.warid);

			}  else if (c.getString(3).equalsIgnoreCase("Vodafone")) {
				image.setImageResource(R.drawable.vodafone);

			}  else if (c.getString(3).equalsIgnoreCase("H3G")) {
				image.setImageResource(R.drawable.warid);

			}  else if (c.getString(3).equalsIgnoreCase("Mobilink")) {
				image.setImageResource(R.drawable.moblink);

			}  else if (c.getString(3).equalsIgnoreCase("Zong")) {
				image.setImageResource(R.drawable.zong);

			}   else if (c.getString(3).equalsIgnoreCase("SCOM")) {
				image.setImageResource(R.drawable.spicecommunications);

			}   else if (c.getString(3).equalsIgnoreCase("Isle of Man")) {
				image.setImageResource(R.drawable.spicecommunications);

			}   else if (c.getString(3).equalsIgnoreCase("Comcel")) {
				image.setImageResource(R.drawable.spicecommunications);

			}  else if (c.getString(3).equalsIgnoreCase("DiGi")) {
				image.setImageResource(R.drawable.spicecommunications);

			} else if (c.getString(3).equalsIgnoreCase("RighTel")) {
				image.setImageResource(R.drawable.spicecommunications);

			}else if (c.getString(3).equalsIgnoreCase("MTN Irancell")) {
				image.setImageResource(R.drawable.spicecommunications);

			} else if (c.getString(3).equalsIgnoreCase("Reliance Jio")) {
				image.setImageResource(R.drawable.jeo);

			}else{
				image.setImageResource(R.drawable.notavailable);
			}

			// Column 4 is shown as the location and column 3 as the provider name.
			location_name.setText(c.getString(4));
			provider_name.setText(c.getString(3));
		}
		// Cursor and adapter are closed before the Toast appears, because the views already hold
		// the copied text and image.
		c.close();
		ad.close();
		// A Toast built with new and setView shows the inflated custom layout instead of plain
		// text.
		Toast toast = new Toast(context);
		toast.setView(v);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.show();

	}

}
