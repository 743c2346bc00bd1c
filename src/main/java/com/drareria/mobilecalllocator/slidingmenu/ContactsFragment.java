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
import android.widget.ListView;

import com.prisazo.location.gps.numbertracker.finder.callblocker.caller.R;

import java.util.ArrayList;

public class ContactsFragment extends Fragment {


	/**
	 * These static fields are shared by every instance and end up holding values from the last
	 * contact processed.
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
    public ListView outputText;
    public static String phonenumbers;

    ArrayList<User> data = new ArrayList<User>();
	class CallData extends AsyncTask<Void, Void, Void> {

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
			fetchContacts();
			return null;
		}
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			pd.dismiss();
			// This runs on the UI thread only after fetchContacts has finished filling data.
			outputText.setAdapter(new DisplayAda());
		}
	}
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_contacts, container,

                false);
        outputText=(ListView) rootView.findViewById(R.id.log_list);
        new CallData().execute();

        outputText.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int arg2, long arg3) {

                Intent ii=new Intent(getActivity(),ContactInfo.class);
                // The clicked position indexes data in the order the contacts were added.
                User u=data.get(arg2);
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
        c.moveToFirst();
        // getCount is checked before the do-while, because the loop reads the first row before
        // testing for more.
        if (c.getCount() > 0) {
            do {
                id = c.getString(c.getColumnIndex(ContactsContract.Contacts._ID));
                name = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                nm = name;
                phonenumbers = null;
                // Contacts without a phone number are skipped and never reach data.
                if (c.getInt(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) == 1) {
                    Cursor phc = con.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "="
                                    + id, null, null);
                    while (phc.moveToNext()) {
                        phonenumbers = phc
                                .getString(phc
                                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

                        number = phonenumbers;
                        // These are reset for each number, so a number that gets no lookup does
                        // not inherit the previous number's results.
                        telecomcircle= "Not found";
                        statename= "Not Found";

                        Log.v("phionr:",""+phNum);

                        // Numbers longer than 10 characters are checked for an Indian prefix. For
                        // example, "+919876543210" gives prefixnum "+91" and prefixstate "9876".
                        if (number.length() > 10) {
                            prefixnum = number.substring(0, 3).trim();
                            Log.v("preficx:",""+prefixnum);
                            phNum = number.substring(0,2);
                            // Only numbers with an Indian prefix get a state lookup
                            if (prefixnum.equals("+91") || prefixnum.contains("0") || phNum.equals("91")) {

                                prefixstate = number.substring(3, 7).trim();
                                Log.v("stateprefix:",""+prefixstate);
                                countryname= "india";
                                Log.v("countrynmae:",""+countryname);
                                CheckState(prefixstate);
                            }
                        } else if (number.length() == 10) {
                            prefixstate = number.substring(0, 4).trim();
                            CheckState(prefixstate);
                        }

                    }

                    phc.close();


                    // One User is added per contact after its phone loop, so it carries the last
                    // number read and the circle and state set for that number.
                    User u = new User(name+"\n"+number, telecomcircle, statename);

                    data.add(u);
                    Log.v("data",data.size()+statename);
                }
            } while (c.moveToNext());
        }
        c.close();

    }
}
