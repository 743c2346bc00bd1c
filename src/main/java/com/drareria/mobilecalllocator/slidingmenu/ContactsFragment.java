/*
 * Lists the device's contacts that have a phone number, with an operator and state looked up in a
 * local database for Indian numbers, and opens ContactInfo when a row is tapped. onCreateView
 * starts CallData, whose background step runs fetchContacts to fill data; only afterwards does
 * onPostExecute attach DisplayAda, which reads data by position. fetchContacts passes each
 * number's series to CheckState, which writes its result into the static telecomcircle and
 * statename fields that fetchContacts then copies into a User. Those static fields act as scratch
 * state shared between the two methods.
 */
package com.drareria.mobilecalllocator.slidingmenu;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.drareria.mobilelocator.DBAdapters;
import com.prisazo.location.gps.numbertracker.finder.callblocker.caller.R;

import java.util.ArrayList;

public class ContactsFragment extends Fragment {


	/**
	 * These static fields are shared by every instance and end up holding values from the last
	 * contact processed.
	 * Static, so shared by every instance of this fragment.
	 */
	public static String id = null;
    public static String phNum =  null;
	public static String name = null;
	public static String number = null;
    public static String prefixnum = null;
    public static String countryname = null;
    public static String prefixstate = null;
    public static String statename = null;
    public static String telecomcircle = null;
    public static String nm;
    public static String gett;
    public ListView contactList;
    public static String phonenumbers;

    /**
     * Filled on the background thread by fetchContacts, and read by the adapter and the click
     * listener once onPostExecute has set the adapter.
     */
    ArrayList<User> data = new ArrayList<User>();
    DBAdapters ad;

	/** Draws each contact row with its operator logo. */
	class DisplayAda extends BaseAdapter {

		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// A new row view is inflated on every call; convertView is not reused.
			View v = getActivity().getLayoutInflater().inflate(
					R.layout.contacts_list_item, null);
			ImageView im = (ImageView) v.findViewById(R.id.icon);
			TextView contactText, stateText, operatorText;

			contactText = (TextView) v.findViewById(R.id.textView1);
			operatorText = (TextView) v.findViewById(R.id.tv4);
			stateText = (TextView) v.findViewById(R.id.tv5);
			// getCount keeps position within 0 to data.size()-1. getName must not return null, since
			// every check below calls contains on it.
			User u = data.get(position);
			operatorText.setText(u.getName());
			contactText.setText(u.getNumber());
			stateText.setText(u.getState());

			// The checks run in order and none returns early, so when a name matches several
			// strings the last match wins; with no match the icon stays as the layout sets it.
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
			// Any name with BSNL but not the GSM text ends on the CDMA logo: "BSNL - CellOne GSM"
			// keeps bsnlgsm from above, while "BSNL - CellOne CDMA" is set to bsnlcdma three
			// times.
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

		/**
		 * Created in onPreExecute and dismissed in onPostExecute, both of which run on the main
		 * thread.
		 */
		ProgressDialog pd;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd = new ProgressDialog(getActivity());
			pd.setCancelable(true);
			pd.setMessage("Loading.. Please wait...");
			pd.show();
		}
		@Override
		protected Void doInBackground(Void... arg0) {
			// Runs off the main thread; fetchContacts calls getActivity, so the fragment must
			// still be attached while it runs.
			fetchContacts();
			return null;
		}
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			pd.dismiss();
			// The adapter is attached only here, after data is complete, so getCount never sees a
			// half-filled list.
			contactList.setAdapter(new DisplayAda());
		}
	}
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_contacts, container,

                false);
        contactList=(ListView) rootView.findViewById(R.id.log_list);
        // The task runs asynchronously, so the list has no adapter and no clickable rows until
        // onPostExecute.
        new CallData().execute();

        contactList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                Intent ii=new Intent(getActivity(),ContactInfo.class);
                // position indexes data in the same order DisplayAda shows it; concatenating with
                // "" turns a null value into the text "null".
                User u=data.get(position);
                // Extra "number" carries getName and extra "data" carries getNumber, so
                // ContactInfo must read these keys.
                ii.putExtra("number", ""+u.getName());
                ii.putExtra("data", ""+u.getNumber());
                ii.putExtra("state", ""+u.getState());

                startActivity(ii);
            }
        });

        return rootView;
    }
    private void fetchContacts() {

        ContentResolver con = getActivity().getContentResolver();
        Cursor c = con.query(
                ContactsContract.Contacts.CONTENT_URI,
                null, null, null, null);
        // moveToFirst is called before the count check; with a count of zero the loop is skipped
        // and only close runs.
        c.moveToFirst();
        if (c.getCount() > 0) {
            do {
                id = c.getString(c.getColumnIndex(ContactsContract.Contacts._ID));
                name = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                nm = name;
                // Reset per contact so the previous contact's phone value does not carry over into
                // the next one.
                phonenumbers = null;
                // Contacts without a phone number are skipped and produce no User.
                if (c.getInt(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) == 1) {
                    Cursor phc = con.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "="
                                    + id, null, null);
                    // A contact may have several phone rows; each overwrites number, telecomcircle
                    // and statename, so the User built after the loop holds the last row's values.
                    while (phc.moveToNext()) {
                        phonenumbers = phc
                                .getString(phc
                                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

                        number = phonenumbers;
                        // Defaults set before each lookup; CheckState replaces them only when the
                        // database has a row for the series.
                        telecomcircle= "Not found";
                        statename= "Not Found";

                        Log.v("phionr:",""+phNum);

                        // Numbers longer than 10 characters are checked for an Indian prefix. The
                        // series is the four digits before the last six: "+919876543210",
                        // "919876543210" and "09876543210" all give prefixstate "9876".
                        if (number.length() > 10) {
                            prefixnum = number.substring(0, 3).trim();
                            Log.v("preficx:",""+prefixnum);
                            // phNum holds the first two characters so numbers starting "91"
                            // without a plus are recognized; "+14155550123" gives "+14" and "+1",
                            // matches nothing and keeps the defaults.
                            phNum = number.substring(0,2);
                            // Only numbers with an Indian prefix get a state lookup
                            if (prefixnum.equals("+91") || prefixnum.startsWith("0") || phNum.equals("91")) {

                                prefixstate = number.substring(number.length() - 10, number.length() - 6).trim();
                                Log.v("stateprefix:",""+prefixstate);
                                countryname= "india";
                                Log.v("countrynmae:",""+countryname);
                                CheckState(prefixstate);
                            }
                        } else if (number.length() == 10) {
                            // A bare ten-digit number such as "9876543210" gives series "9876";
                            // numbers under ten characters get no lookup and keep the defaults.
                            prefixstate = number.substring(0, 4).trim();
                            CheckState(prefixstate);
                        }

                    }

                    phc.close();


                    // The contact's display name and its last number are joined by a newline into
                    // one text.
                    User u = new User(name+"\n"+number, telecomcircle, statename);

                    data.add(u);
                    Log.v("data",data.size()+statename);
                }
            } while (c.moveToNext());
        }
        c.close();

    }

    // Operator (column 3) and state (column 4) of an Indian series; without a row the values set
    // before the call stay.
    private void CheckState(String series) {
        // The database adapter is created, prepared and opened on the first lookup and kept in ad
        // for later calls; createDatabase runs before open.
        if (ad == null) {
            ad = new DBAdapters(getActivity());
            ad.createDatabase();
            ad.open();
        }
        // The cursor is closed after every lookup, whether or not it had a row.
        Cursor c = ad.get_details(series, "91");
        if (c.moveToFirst()) {
            telecomcircle = c.getString(3);
            statename = c.getString(4);
        }
        c.close();
    }
}
