/*
 * Settings screen for scheduling a fake incoming call. The user types or picks a caller, then
 * chooses a delay of five or ten minutes or a clock time, plus an optional repeat gap in minutes.
 * Confirm passes these as extras to SimulateIncomingCallService and sets START in the shared
 * "info" preferences; the same button then cancels by stopping the service. onResume reads START
 * to label that button and restores the last name and number, so the label stays right after the
 * call screen clears START. Preview opens the call screen at once in non-alarm mode, and the view
 * button opens it with no extras as a style chooser.
 */
package com.dream.toolkit;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Contacts;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import java.util.Calendar;

import net.youmi.android.banner.AdSize;
import net.youmi.android.banner.AdView;

public class SimulateIncomingCall extends Activity implements
		View.OnClickListener, CompoundButton.OnCheckedChangeListener {
	private Button mContact;
	private Button mPreview;
	private Button mConfirm;
	private Button mSelectView;
	private RadioButton mRBFiveMin;
	private RadioButton mRBTenMin;
	private RadioButton mRBSelfDefMin;
	private EditText mCallName;
	private EditText mCallNumber;
	private TextView mSelfDefTime;
	private RadioGroup mRadioGroup;
	private CheckBox mRepeatedCall;
	private EditText mGapTime;
	/**
	 * Request code that lets onActivityResult recognise the result of the contact picker.
	 */
	private static final int PICK_CONTACT = 1;
	/**
	 * Set to 0 for five minutes and 1 for ten. It keeps its last value while a custom time is
	 * being chosen, so the earlier preset can be restored.
	 */
	private int mTimeSelect = 0;
	/**
	 * Custom time of day in 24-hour form. It is seeded with the current time in onCreate, updated
	 * by the time dialog, and used as the dialog's starting value.
	 */
	private int mHour, mMin;
    /**
     * This is the same file name as ShowIncomingCall.INFO, so both screens read and write the same
     * keys.
     */
    public static final String INFO = "info";
    public static final String NAME = "name";
    public static final String NUMBER = "number";
    public static final String START = "start";
    private TimePickerDialog.OnTimeSetListener mTimeSetListener =
        new TimePickerDialog.OnTimeSetListener() {
            // Stores the picked time and shows it zero-padded (7:05 gives "07:05"). Only at this
            // point is the custom radio button checked.
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                mHour = hourOfDay;
                mMin = minute;
                String temp = new String();
                if(mHour > 9)
        		{
        			temp += mHour;
        		}else
        		{
        			temp += "0";
        			temp += mHour;
        		}
        		temp += ":";
        		if(mMin > 9)
        		{
        			temp += mMin;
        		}else
        		{
        		    temp += "0";
        			temp += mMin;
        		}
                mSelfDefTime.setText(temp);
                mSelfDefTime.setVisibility(View.VISIBLE);
                mRadioGroup.check(mRBSelfDefMin.getId());
            }
        };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.simulateincomingcall);
		AdView adView = new AdView(this, AdSize.FIT_SCREEN);
		LinearLayout adLayout = (LinearLayout) findViewById(R.id.adLayout);
		adLayout.addView(adView);
		mCallName = (EditText) findViewById(R.id.callname);
		mCallNumber = (EditText) findViewById(R.id.callnum);
		mGapTime = (EditText) findViewById(R.id.gaptime);
		mSelfDefTime = (TextView) findViewById(R.id.selfdeftime);
		mRBFiveMin = (RadioButton) findViewById(R.id.fivemin);
		mRBFiveMin.setOnClickListener(this);
		mRBTenMin = (RadioButton) findViewById(R.id.tenmin);
		mRBTenMin.setOnClickListener(this);
		mRBSelfDefMin = (RadioButton) findViewById(R.id.selfdef);
		mRBSelfDefMin.setOnClickListener(this);
		mRadioGroup = (RadioGroup)findViewById(R.id.radiogroup);
		mContact = (Button) findViewById(R.id.contacts);
		mContact.setOnClickListener(this);
		mPreview = (Button) findViewById(R.id.preview);
		mPreview.setOnClickListener(this);
		mConfirm = (Button) findViewById(R.id.conformsetting);
		mConfirm.setOnClickListener(this);
		mSelectView = (Button) findViewById(R.id.selectview);
		mSelectView.setOnClickListener(this);
		mRepeatedCall = (CheckBox) findViewById(R.id.repeatedcall);
		mRepeatedCall.setOnCheckedChangeListener(this);
		Calendar c = Calendar.getInstance();
		mHour = c.get(Calendar.HOUR_OF_DAY);
		mMin = c.get(Calendar.MINUTE);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		SharedPreferences settings = getSharedPreferences(INFO, MODE_PRIVATE);
    	// START being true means a call is scheduled, so the confirm button acts as cancel.
    	boolean start = settings.getBoolean(START, false);
    	if(start)
    	{
    		mConfirm.setText(R.string.cancelsetting);
    	}else
    	{
    		mConfirm.setText(R.string.conformsetting);
    	}
    	// Falls back to string resources when no name or number has been saved yet.
    	String name = settings.getString(NAME, getString(R.string.simulatename));
    	String number = settings.getString(NUMBER, getString(R.string.simulatenumber));
    	mCallName.setText(name);
    	mCallNumber.setText(number);
	}

	@Override
	public void onClick(View v) {
		if (v == mContact) {
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_PICK);
			intent.setData(Contacts.People.CONTENT_URI);
			startActivityForResult(intent, PICK_CONTACT);
		} else if (v == mPreview) {
			ShowIncomingCall.mRepeat = false;
			SharedPreferences settings = getSharedPreferences(INFO, MODE_PRIVATE);
			settings.edit().putString(NAME, mCallName.getText().toString()).commit();
			settings.edit().putString(NUMBER, mCallNumber.getText().toString()).commit();
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putString("name", mCallName.getText().toString());
			bundle.putString("number", mCallNumber.getText().toString());
			// With mode false, the call screen rings but, when closed, does not stop the service
			// or clear START.
			bundle.putBoolean("mode", false);
			intent.putExtras(bundle);
			intent.setClass(this, ShowIncomingCall.class);
			startActivity(intent);
		} else if (v == mConfirm) {
			onButtonConfirm();
		} else if (v == mRBFiveMin) {
			mSelfDefTime.setVisibility(View.INVISIBLE);
			mTimeSelect = 0;
		} else if (v == mRBTenMin) {
			mSelfDefTime.setVisibility(View.INVISIBLE);
			mTimeSelect = 1;
		} else if (v == mRBSelfDefMin) {
			// The custom button is not left checked on click. The previous preset is checked
			// again, and the custom choice takes effect only in onTimeSet, so dismissing the
			// dialog keeps the old preset.
			if(mTimeSelect == 0)
			{
				mRadioGroup.check(mRBFiveMin.getId());
			}else if(mTimeSelect == 1)
			{
				mRadioGroup.check(mRBTenMin.getId());
			}
			new TimePickerDialog(this, mTimeSetListener, mHour,mMin, true)
			.show();
		}else if (v == mSelectView) {
			Intent intent = new Intent();
			intent.setClass(this, ShowIncomingCall.class);
			startActivity(intent);
		}
	}

	private void onButtonConfirm() {
		// Chooses the action from the button label, which onResume and this method keep in step
		// with the START preference.
		if(mConfirm.getText().equals(getString(R.string.cancelsetting)))
		{
			Intent intent = new Intent();
			intent.setClass(this, SimulateIncomingCallService.class);
	    	stopService(intent);
	    	mConfirm.setText(R.string.conformsetting);
	    	SharedPreferences settings = getSharedPreferences(INFO, MODE_PRIVATE);
	    	settings.edit().putBoolean(START, false).commit();
	    	Toast.makeText(this, R.string.callcancel,
					Toast.LENGTH_LONG).show();
		}else
		{
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putString("name", mCallName.getText().toString());
			bundle.putString("number", mCallNumber.getText().toString());
			Calendar c = Calendar.getInstance();
			int hour = c.get(Calendar.HOUR_OF_DAY);
			int min = c.get(Calendar.MINUTE);
			// Time is packed as hour*100+minute. At 14:57, the five-minute option gives 1462. The
			// service splits that into hour 14 and minute 62, which Calendar's default lenient
			// mode rolls over to 15:02.
			if(mRBFiveMin.isChecked())
			{
				bundle.putInt("time", hour*100+min+5);
			}else if(mRBTenMin.isChecked())
			{
				bundle.putInt("time", hour*100+min+10);
			}else
			{
				// The custom choice is a clock time, not a delay. The service moves it to the next
				// day if that minute has already passed.
				bundle.putInt("time", mHour*100+mMin);
			}
			if(mRepeatedCall.isChecked()){
				bundle.putBoolean("repeat", true);
				// The gap is in minutes. Text that does not parse, such as an empty field, keeps
				// the default of 10, and zero or a negative number becomes 1.
				int gaptime = 10;
				try
				{
					gaptime = Integer.parseInt(mGapTime.getText().toString());
					if(gaptime <= 0)
						gaptime = 1;
				}catch(Exception e){}
				bundle.putInt("gaptime", gaptime);
			}else
			{
				bundle.putBoolean("repeat", false);
			}
			intent.putExtras(bundle);
			intent.setClass(this, SimulateIncomingCallService.class);
			// If the service is already running, this start reaches its onStart again, and the
			// pending intent's extras are replaced.
			startService(intent);
			mConfirm.setText(R.string.cancelsetting);
			SharedPreferences settings = getSharedPreferences(INFO, MODE_PRIVATE);
			// Each commit is a separate write. Setting START to true makes onResume show the
			// cancel label when the user returns.
			settings.edit().putBoolean(START, true).commit();
			settings.edit().putString(NAME, mCallName.getText().toString()).commit();
			settings.edit().putString(NUMBER, mCallNumber.getText().toString()).commit();
			Toast.makeText(this, R.string.callconfirm,
							Toast.LENGTH_SHORT).show();
			Toast.makeText(this, R.string.calltip,
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		String num;
		String name;
		if (requestCode == PICK_CONTACT && resultCode == RESULT_OK) {
			// Reads the picked contact through the legacy Contacts.People provider; the cursor's
			// first row supplies the number and name.
			Uri contactData = data.getData();
			Cursor c = managedQuery(contactData, null, null, null, null);
			c.moveToFirst();
			num = c.getString(c.getColumnIndexOrThrow(Contacts.People.NUMBER));
			name = c.getString(c.getColumnIndexOrThrow(Contacts.People.NAME));
			mCallName.setText(name);
			mCallNumber.setText(num);
			SharedPreferences settings = getSharedPreferences(INFO, MODE_PRIVATE);
			settings.edit().putString(NAME, mCallName.getText().toString()).commit();
			settings.edit().putString(NUMBER, mCallNumber.getText().toString()).commit();
		}
		
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(buttonView == mRepeatedCall)
		{
			// The gap field can be edited only while repeating calls are checked.
			if(isChecked)
			{
				mGapTime.setEnabled(true);
			}else
			{
				mGapTime.setEnabled(false);
			}
		}
		
	}

}
