/*
 * Turns a telecom region name, passed as the "region" string extra, into a fixed latitude and
 * longitude. It then hands those coordinates to whatever app handles geo: URIs and finishes
 * itself. The layout and map fragment are set up first, but the coordinates are only used to build
 * the outgoing URI.
 */
package com.drareria.mobilelocator;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.prisazo.location.gps.numbertracker.finder.callblocker.caller.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;

public class MapActivity extends Activity {
	GoogleMap map;
	/**
	 * These defaults apply when no region name matches; the final else branch sets the same values
	 * again.
	 */
	double lattitude =21.00, longitude =78.00;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map);
		
		MapFragment fragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
	
		// The intent must carry a "region" extra, because each branch calls equalsIgnoreCase on
		// it. Matching is on the exact text, including the double spaces in the Mumbai and Madhya
		// Pradesh names, so the caller must send those strings unchanged.
		if(getIntent().getStringExtra("region").equalsIgnoreCase("Andhra Pradesh Telecom Region")){
			lattitude = 16.50;
			 longitude = 80.64;
			
		}else if(getIntent().getStringExtra("region").equalsIgnoreCase("WestBengal Telecom Region")){
			lattitude = 22.5667;
			 longitude = 88.3667; 
			
		}else if(getIntent().getStringExtra("region").equalsIgnoreCase("Uttar Pradesh(W) & Uttarakhand Telecom Region")){
			lattitude = 26.85;
			 longitude = 80.91;
			
		}else if(getIntent().getStringExtra("region").equalsIgnoreCase("Uttar Pradesh(E) Telecom Region")){
			lattitude = 26.85;
			 longitude = 80.91; 
			
		}else if(getIntent().getStringExtra("region").equalsIgnoreCase("TamilNadu Telecom Region")){
			lattitude = 13.09;
			 longitude = 80.27;
			
		}else if(getIntent().getStringExtra("region").equalsIgnoreCase("Rajasthan Telecom Region")){
			lattitude = 26.5727;
			 longitude = 73.839; 
			
		}else if(getIntent().getStringExtra("region").equalsIgnoreCase("Punjab Telecom Region")){
			lattitude = 30.79;
			 longitude = 76.78; 
			
		}else if(getIntent().getStringExtra("region").equalsIgnoreCase("Orissa Telecom Region")){
			lattitude = 20.15;
			 longitude = 85.5; 
			
		}else if(getIntent().getStringExtra("region").equalsIgnoreCase("NorthEastIndia Telecom Region")){
			lattitude = 26.00;
			 longitude = 92.70; 
			
		}else if(getIntent().getStringExtra("region").equalsIgnoreCase("Mumbai  Telecom Region")){
			lattitude = 18.975;
			 longitude = 72.8258; 
			
		}else if(getIntent().getStringExtra("region").equalsIgnoreCase("Maharashtra Telecom Region")){
			lattitude = 18.975;
			 longitude = 72.8258; 
			
		}else if(getIntent().getStringExtra("region").equalsIgnoreCase("Madhya Pradesh & Chhattisgarh Telecom  Region")){
			lattitude = 23.25;
			 longitude = 77.417; 
			
		}else if(getIntent().getStringExtra("region").equalsIgnoreCase("Kolkata Telecom Region")){
			lattitude = 22.5667;
			 longitude = 88.3667; 
			
		}else if(getIntent().getStringExtra("region").equalsIgnoreCase("Kerala Telecom Region")){
			lattitude = 8.5074;
			 longitude = 76.973; 
			
		}else if(getIntent().getStringExtra("region").equalsIgnoreCase("Karnataka Telecom Region")){
			lattitude = 12.9702;
			 longitude = 77.5603; 
			
		}else if(getIntent().getStringExtra("region").equalsIgnoreCase("Jammu&Kashmir Telecom Region")){
			lattitude = 33.45;
			 longitude = 76.24; 
			
		}else if(getIntent().getStringExtra("region").equalsIgnoreCase("Himachal Pradesh Telecom Region")){
			lattitude = 31.1033;
			 longitude = 77.1722; 
			
		}else if(getIntent().getStringExtra("region").equalsIgnoreCase("Haryana Telecom Region")){
			lattitude = 30.73;
			 longitude = 76.78; 
			
		}else if(getIntent().getStringExtra("region").equalsIgnoreCase("Gujarat Telecom Region")){
			lattitude = 23.2167;
			 longitude = 72.6833; 
			
		}else if(getIntent().getStringExtra("region").equalsIgnoreCase("Delhi Telecom Region")){
			lattitude = 28.6139;
			 longitude = 77.209; 
			
		}else if(getIntent().getStringExtra("region").equalsIgnoreCase("Chennai Telecom Region")){
			lattitude = 13.0827;
			 longitude = 80.2707; 
			
		}else if(getIntent().getStringExtra("region").equalsIgnoreCase("Bihar & Jharkhand Telecom Region")){
			lattitude = 25.37;
			 longitude = 85.13; 
			
		}else if(getIntent().getStringExtra("region").equalsIgnoreCase("Assam Telecom Region")){
			lattitude = 26.14;
			 longitude = 91.77; 
			
		}else{
			lattitude =21.00;
			 longitude = 78.00; 
		} 

		// Doubles print in Java's default form. For "Delhi Telecom Region" this gives
		// "geo:28.6139,77.209", and for an unmatched name it gives "geo:21.0,78.0".
		String uriBegin = "geo:" + lattitude + "," + longitude;
		// Coordinates followed by a parenthesised label form the query, so the map app can pin
		// that point and show the region name beside it.
		String query = lattitude + "," + longitude + "(" + getIntent().getStringExtra("region") + ")";

		// Uri.encode percent-encodes the comma and spaces, so "28.6139,77.209(Delhi Telecom
		// Region)" becomes "28.6139%2C77.209(Delhi%20Telecom%20Region)"; the parentheses stay as
		// they are.
		String encodedQuery = Uri.encode(query);
		// z=16 sets the zoom level in the geo URI.
		String uriString = uriBegin + "?q=" + encodedQuery + "&z=16";
		Uri uri = Uri.parse(uriString);
		// An implicit ACTION_VIEW intent lets the system pick the map app; if no app handles geo:
		// URIs, startActivity throws ActivityNotFoundException.
		Intent intent = new Intent(android.content.Intent.ACTION_VIEW, uri);
		startActivity(intent);
		// Finishing right after the hand-off keeps this activity off the back stack, so returning
		// from the map app skips it.
		finish();

	}

}
