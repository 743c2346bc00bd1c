/*
 * Handles phone-state broadcasts. On ringing or off-hook it silences ring and vibration and
 * decides whether the number is blocked. If it is, it ends the call through the internal telephony
 * interface. When the state is idle and a number is present, it opens OutgoingActivity with that
 * number. The decision and the audio changes live in callBlocking, which restores the audio
 * settings after every check.
 */
package com.drareria.callblocker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.AudioManager;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.android.internal.telephony.ITelephony;
import com.drareria.mobilelocator.OutgoingActivity;

import java.lang.reflect.Method;

public class PhoneCallReceiver extends BroadcastReceiver {
	SharedPreferences sp;
	private boolean laststate;
	/**
	 * Holds the result of the latest check; it is reset to false before each lookup.
	 */
	Boolean block_number=false;
	
	@Override
	public void onReceive(Context context, Intent intent) 
	{
String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);

		Log.d("Receiving state", "" + state);

		String incomingNumber =
				intent.getStringExtra (TelephonyManager.EXTRA_INCOMING_NUMBER);
		//Phone state protocol follows Ringing -> offhook -> Idle
		if (state.equals (TelephonyManager.EXTRA_STATE_RINGING)) 
		{

			callBlocking(context, incomingNumber);
		
		}

		if (state.equals (TelephonyManager.EXTRA_STATE_OFFHOOK)) 
		{
			callBlocking(context, incomingNumber);
		}
		 
		if (state.equals (TelephonyManager.EXTRA_STATE_IDLE)) 
		{
			
			
			// OutgoingActivity is opened only when the broadcast carried a non-empty number; an
			// intent without EXTRA_INCOMING_NUMBER gives null, and nothing is started.
			if(incomingNumber != null && incomingNumber.length() > 0)
			{
			Log.d("state","CALL_STATE_IDLE0");
			// NEW_TASK is required because a receiver's context is not an Activity; SINGLE_TOP
			// reuses an instance already on top instead of stacking a new one.
			context.startActivity(new Intent(context, OutgoingActivity.class)
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
				.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
				.putExtra("_PHONE_NUMBER", incomingNumber));
			}
			

		}

		
	}
	private void callBlocking (Context context, String incomingNumber){

		Log.d("state","CALL_STATE_RINGING1");
		sp=context.getSharedPreferences("call_setings",0);
		AudioManager audioManager =
				(AudioManager) context.getSystemService(Context.AUDIO_SERVICE); 	
				// Muting happens before the decision, so the phone stays quiet while the
				// preferences and the database are read.
				audioManager.setStreamMute(AudioManager.STREAM_RING, true);
				audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER,
				AudioManager.VIBRATE_SETTING_OFF);
				audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION,
				AudioManager.VIBRATE_SETTING_OFF);

				TelephonyManager telephonyManager =
				(TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);

				try
				{

				// getITelephony is a hidden TelephonyManager method, so it is looked up by
				// reflection and made accessible. Any exception from here on is logged by the
				// catch, and the call is not ended.
				Class<?> c =
				Class.forName(telephonyManager.getClass().getName());
				Method m = c.getDeclaredMethod("getITelephony");
				m.setAccessible(true);
				ITelephony telephonyService =
				(ITelephony) m.invoke(telephonyManager); // Get the internal ITelephony object
			
				block_number=false;
				sp=context.getSharedPreferences("call_setings",0);
				  // If "isenabled" is true, the database is skipped and every call is blocked;
				  // otherwise rows are scanned for a match.
				  if(!(sp.getBoolean("isenabled",false)))
				  {
					  Log.d("state"," not blocked");
					  DatabaseClass dc= new DatabaseClass(context);
					  dc.open();
					  
					  Cursor csr = dc.getData();
					  int i=csr.getColumnIndex(dc.columnName()[0]);
					  int j=csr.getColumnIndex(dc.columnName()[2]);
					  
					 
					  for(csr.moveToFirst();!(csr.isAfterLast());csr.moveToNext())
					  {
						  // A row matches only if its third listed column reads "1" and
						  // PhoneNumberUtils.compare treats the numbers as the same, which allows
						  // for formatting differences. The first match stops the scan.
						  if(csr.getString(j).equals("1")&&(PhoneNumberUtils.compare(incomingNumber,csr.getString(i))))
						  {
							  block_number=true;  
							  break;
							  
						  }
						  else
							  block_number=false;
					  }
					  
					  csr.close();
					  dc.close();
					  Log.d("val",""+block_number);
				  }


				  else
					  
				  {
					 Log.d("state","blocked");
					 block_number=true;  
				  }
				
				 if(block_number){
					 audioManager.setStreamMute(AudioManager.STREAM_RING, true);
					 telephonyService = (ITelephony) m.invoke(telephonyManager); 
					 telephonyService.endCall();
					 audioManager.setStreamMute(AudioManager.STREAM_RING, false);
					
				 }


				}
				catch (Exception e) { Log.e("state", "call not ended", e); }
				// This runs after the try in every case, leaving the ringer unmuted and both
				// vibrate settings on, whatever they were before the call.
				audioManager.setStreamMute(AudioManager.STREAM_RING, false);
				audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER,
						AudioManager.VIBRATE_SETTING_ON);
						audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION,
						AudioManager.VIBRATE_SETTING_ON);
	}
}
