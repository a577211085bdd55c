/*
 * Shows a full-screen fake incoming-call screen in one of two looks, and also serves as the picker
 * for that look. When its intent has extras, it fills in the name, the number and the current
 * time, hides both buttons, and starts the ringtone and vibration. The "mode" extra marks a call
 * fired by the alarm: leaving such a screen stops the scheduling service and clears the saved
 * START flag, unless the static mRepeat says calls repeat. With no extras nothing rings, and the
 * two buttons let the user swap the background and save the choice under SELECT_VIEW, which the
 * next onCreate reads to pick the layout.
 */
package com.dream.toolkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import java.util.Calendar;

public class ShowIncomingCall extends Activity implements View.OnClickListener {
	
	public static final String INFO = "info";
	public static final String SELECT_VIEW = "select_view";
	private TextView mName;
	private TextView mNumber;
	private TextView mTime;
	private Button mChangeView;
	private Button mConfirm;
	private View mRootView;
	private MediaPlayer mMediaPlayer;
	private Vibrator mVibrator;
	/**
	 * Static so the service can set it before the alarm opens this screen. When true, closing a
	 * real call leaves the service and its repeating alarm running.
	 */
	public static boolean mRepeat = false;
	/**
	 * Holds which look is selected. It starts from the saved preference, is flipped by the style
	 * button, and is written back only on confirm.
	 */
	private boolean mSelectView2 = false;
	/**
	 * True only for an alarm-fired call. A preview leaves it false, so closing the screen does not
	 * touch the service or the START flag.
	 */
	private boolean mRealMode = false;
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before setContentView, because window features cannot be requested once
        // content is set.
        setFullScreen();
        SharedPreferences settings = getSharedPreferences(INFO, MODE_PRIVATE);
        mSelectView2 = settings.getBoolean(SELECT_VIEW, false);
        if(mSelectView2)
        setContentView(R.layout.incomingcall2);
        else
        setContentView(R.layout.incomingcall1);
        mName = (TextView)findViewById(R.id.name);
        mNumber = (TextView)findViewById(R.id.number);
        mTime = (TextView)findViewById(R.id.time);
        mChangeView = (Button)findViewById(R.id.changeeffect);
        mChangeView.setOnClickListener(this);
        mConfirm = (Button)findViewById(R.id.justthis);
        mConfirm.setOnClickListener(this);
        mRootView = findViewById(R.id.rootview);
        Intent intent = getIntent();
        Bundle bundle;
        bundle = intent.getExtras();  
        // A null bundle means the style chooser was opened: the buttons stay visible and nothing
        // rings or vibrates.
        if(bundle!=null)
        {
	        mName.setText(bundle.getString("name"));
	        mNumber.setText(bundle.getString("number"));
	        setTime();
	        mChangeView.setVisibility(View.INVISIBLE);
	        mConfirm.setVisibility(View.INVISIBLE);
	        mRealMode = bundle.getBoolean("mode");
	        startRingAndVibrate();
        }
    }
    
    private void startRingAndVibrate() {
    	 // An exception anywhere in the player setup lands in the empty catch below; the vibration
    	 // after it starts either way.
    	 try {
	         Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
	         mMediaPlayer = new MediaPlayer();
	         mMediaPlayer.setDataSource(this, uri);
	         AudioManager manager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
	         // If the alarm stream is muted, the player is created but never prepared or started,
	         // so only vibration runs.
	         if (manager.getStreamVolume(AudioManager.STREAM_ALARM) != 0) {
	             mMediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
	             mMediaPlayer.setLooping(true);
	             mMediaPlayer.prepare();
	             mMediaPlayer.start();
	         }
         } catch (Exception e)
         {}
	         
	     mVibrator = (Vibrator)getApplication().getSystemService(VIBRATOR_SERVICE);
	     //Vibrator 震动模式：先等待1秒，再震动1秒，从头循环
	     mVibrator.vibrate(new long[]{1000, 1000}, 0);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Uses the same teardown as the back key. It also runs after the back-key and confirm
		// paths call finish().
		if(mRealMode)
		{
			if(!mRepeat)
			{
				Intent intent = new Intent();
		        intent.setClass(this, SimulateIncomingCallService.class);
		    	stopService(intent);
		    	 SharedPreferences settings = getSharedPreferences(INFO, MODE_PRIVATE);
		    	 settings.edit().putBoolean(SimulateIncomingCall.START, false).commit();
			}
		}
		// A player that never started (muted alarm stream, no ringtone) must not be stopped.
		if (mMediaPlayer != null) {
	        if (mMediaPlayer.isPlaying()) mMediaPlayer.stop();
	        mMediaPlayer.release();
	    }
		
		if(mVibrator != null)
			mVibrator.cancel();
	}

	private void setFullScreen() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window win = getWindow();
        win.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}
	
	private void setTime()
	{

		Calendar c = Calendar.getInstance();
		int hour = c.get(Calendar.HOUR_OF_DAY);
		int min = c.get(Calendar.MINUTE);
		
		String temp = new String();
		// Pads both parts to two digits: 9:05 gives "09:05", and 14:30 stays "14:30".
		if(hour > 9)
		{
			temp += hour;
		}else
		{
			temp += "0";
			temp += hour;
		}
		temp += ":";
		if(min > 9)
		{
			temp += min;
		}else
		{
		    temp += "0";
			temp += min;
		}
		mTime.setText(temp);
	}

	@Override
	public void onClick(View v) {
		if(v == mChangeView)
		{
			// Each press swaps between the two background drawables and flips mSelectView2 to
			// match. The inflated layout is not reloaded.
			if(mSelectView2)
			{
				mSelectView2 = mSelectView2 ? false : true;
				mRootView.setBackgroundResource(R.drawable.incoming1);
			}else
			{
				mSelectView2 = mSelectView2? false : true;
				mRootView.setBackgroundResource(R.drawable.incoming2);
			}
		}else if(v == mConfirm)
		{
			SharedPreferences settings = getSharedPreferences(INFO, MODE_PRIVATE);
			// The saved value decides which layout onCreate inflates the next time this screen
			// opens.
			settings.edit().putBoolean(SELECT_VIEW, mSelectView2).commit();
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(mRealMode)
			{
				if(!mRepeat)
				{
					Intent intent = new Intent();
			        intent.setClass(this, SimulateIncomingCallService.class);
			    	stopService(intent);
			    	 SharedPreferences settings = getSharedPreferences(INFO, MODE_PRIVATE);
			    	 settings.edit().putBoolean(SimulateIncomingCall.START, false).commit();
				}
			}
			// The player is only stopped here; its release happens in onDestroy once finish() has
			// run.
			if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
		        mMediaPlayer.stop();
		    }
			
			if(mVibrator != null)
				mVibrator.cancel();
			finish();
			return true;
		}else
			return super.onKeyDown(keyCode, event);
	}
	
	
}
