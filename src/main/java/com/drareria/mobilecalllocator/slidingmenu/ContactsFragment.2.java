package com.drareria.mobilecalllocator.slidingmenu;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.prisazo.location.gps.numbertracker.finder.callblocker.caller.R;

import java.util.ArrayList;

public class ContactsFragment extends Fragment {

	/**
	 * Static, so shared by every instance of this fragment.
	 */
	public static String id, name, number;
	ArrayList<User> data = new ArrayList<User>();
	public ListView outputText;

	/** Draws each contact row with its operator logo. */
	class DisplayAda extends BaseAdapter {

		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(int arg0, View arg1, ViewGroup arg2) {

			View v = getActivity().getLayoutInflater().inflate(
					R.layout.contacts_list_item, null);
			ImageView im = (ImageView) v.findViewById(com.facebook.ads.R.id.icon);
			TextView tv2, tv3, tv4;

			tv2 = (TextView) v.findViewById(R.id.textView1);
			tv4 = (TextView) v.findViewById(R.id.tv4);
			tv3 = (TextView) v.findViewById(R.id.tv5);
			// getCount keeps arg0 within 0 to data.size()-1. getName must not return null, since
			// every check below calls contains on it.
			User u = data.get(arg0);
			tv4.setText(u.getName());
			tv2.setText(u.getNumber());
			tv3.setText(u.getState());

			// These checks are not exclusive. Every matching substring sets the logo again, so the
			// last match in this sequence wins. A name matching none keeps the layout's default
			// image, and matching is case-sensitive.
			if (u.getName().contains("AIRCEL")) {
				im.setImageResource(R.drawable.aircel);
			}
			if (u.getName().contains("Bharti Airtel")) {
				im.setImageResource(R.drawable.airtel);
			}
			if (u.getName().contains("BSNL - CellOne CDMA")) {
				im.setImageResource(R.drawable.bsnlcdma);
			}
			if (u.getName().contains("BSNL - CellOne GSM")) {
				im.setImageResource(R.drawable.bsnlgsm);
			}
			if (u.getName().contains("Videocon")) {
				im.setImageResource(R.drawable.videoconmobile);
			}
			if (u.getName().contains("MTNL DOLPHIN")) {
				im.setImageResource(R.drawable.mtnldolphin);
			}
			if (u.getName().contains("Etisalat India")) {
				im.setImageResource(R.drawable.etisalatindia);
			}
			if (u.getName().contains("IDEA")) {
				im.setImageResource(R.drawable.idea);
			}
			if (u.getName().contains("Loop Mobile")) {
				im.setImageResource(R.drawable.loopmobile);
			}
			if (u.getName().contains("PING CDMA (HFCL Infotel Ltd.)")) {
				im.setImageResource(R.drawable.pingcdma);
			}
			if (u.getName().contains("Reliance Mobile CDMA")) {
				im.setImageResource(R.drawable.reliancemobilecdma);
			}
			if (u.getName().contains("Reliance Mobile GSM")) {
				im.setImageResource(R.drawable.reliancemobilegsm);
			}
			if (u.getName().contains("Spice Communications Limited.")) {
				im.setImageResource(R.drawable.spicecommunications);
			}
			if (u.getName().contains("S Tel")) {
				im.setImageResource(R.drawable.telenor);
			}
			// generic BSNL fallback, leaving the GSM logo set above in place
			if (u.getName().contains("BSNL - CellOne")
					&& !u.getName().contains("BSNL - CellOne GSM")) {
				im.setImageResource(R.drawable.bsnlcdma);
			}
			// Any name containing "BSNL", except the CellOne GSM one, ends up with the CDMA logo
			// here, even if an earlier check set another.
			if (u.getName().contains("BSNL")
					&& !u.getName().contains("BSNL - CellOne GSM")) {
				im.setImageResource(R.drawable.bsnlcdma);
			}
			if (u.getName().contains("T24 (BIG BAZAAR)")) {
				im.setImageResource(R.drawable.ttewntyfour);
			}
			if (u.getName().contains("TATA DOCOMO")) {
				im.setImageResource(R.drawable.tatadocomo);
			}
			if (u.getName().contains("Tata Indicom")) {
				im.setImageResource(R.drawable.tataindicom);
			}
			if (u.getName().contains("Uninor")) {
				im.setImageResource(R.drawable.uninor);
			}
			if (u.getName().contains("Virgin Mobile India CDMA")) {
				im.setImageResource(R.drawable.virginmobilecdma);
			}
			if (u.getName().contains("Virgin Mobile India GSM")) {
				im.setImageResource(R.drawable.virginmobilegsm);
			}
			if (u.getName().contains("Vodafone India")) {
				im.setImageResource(R.drawable.vodafone);
			}
			Log.v("state", "" + u.getState());
			return v;

		}

	}

	/** Shows a loading dialog while contacts are fetched, then fills the list. */
	class CallData extends AsyncTask<Void, Void, Void> {
		ProgressDialog pd;

		protected void onPreExecute() {
			super.onPreExecute();
			pd = new ProgressDialog(getActivity());
			// Cancelling only hides the dialog; the task keeps running and still sets the adapter.
			pd.setCancelable(true);
			pd.setMessage("Loading.. Please wait...");
			pd.show();

		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// Runs on a background thread, so nothing reached from here may touch views; the list
			// is bound only in onPostExecute.
			fetchContacts();
			return null;
		}

		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			pd.dismiss();

			outputText.setAdapter(new DisplayAda());

		}
	}
}
