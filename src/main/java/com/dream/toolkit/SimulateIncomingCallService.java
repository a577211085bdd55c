package com.dream.toolkit;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;

import java.util.Calendar;

/**
 * Holds a bright-screen wake lock and schedules ShowIncomingCall through AlarmManager. Stopping
 * the service releases the lock and cancels the alarm.
 */
public class SimulateIncomingCallService extends Service {
	private PowerManager.WakeLock mWakeLock = null;
	private PendingIntent mPendingIntent;
	private Calendar mCalendar = Calendar.getInstance();
	private AlarmManager mAlarmManager = null;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mWakeLock != null) {
			mWakeLock.release();
			mWakeLock = null;
		}
		if (mAlarmManager != null) {
			mAlarmManager.cancel(mPendingIntent);
		}
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		// Acquired once per service life, released in onDestroy.
		if (mWakeLock == null) {
			PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
			mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK,
					 "SimulateIncomingCall");
			mWakeLock.acquire();
		}
		// A sticky restart after the process was killed brings no intent; the alarm set before
		// is still held by the system.
		if (intent == null) return;
		mAlarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

		Bundle bundle = intent.getExtras();
		String name = bundle.getString("name");
		String number = bundle.getString("number");
		int time = bundle.getInt("time");
		boolean repeat =  bundle.getBoolean("repeat");
		int gaptime = bundle.getInt("gaptime");
		// Decodes hour*100+minute: 1435 becomes 14:35:00. Only the time of day changes; the date
		// stays as mCalendar holds it, unless that minute is already over: then it is the next day.
		mCalendar.set(Calendar.HOUR_OF_DAY, time/100);
		mCalendar.set(Calendar.MINUTE, time%100);
		mCalendar.set(Calendar.SECOND, 0);
		if (mCalendar.getTimeInMillis() + 60 * 1000 <= System.currentTimeMillis())
			mCalendar.add(Calendar.DAY_OF_MONTH, 1);
		
		Intent showIntent = new Intent(this, ShowIncomingCall.class);
		Bundle showBundle = new Bundle();
		showBundle.putString("name", name);
		showBundle.putString("number", number);
		showBundle.putBoolean("mode", true);
		// Tells the call screen whether closing it should stop this service.
		ShowIncomingCall.mRepeat = repeat;
		showIntent.putExtras(showBundle);
		// An earlier alarm's pending intent matches this one, so its extras are replaced.
		mPendingIntent = PendingIntent.getActivity(this, 0, showIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		if(repeat)
		{
			// Interval in milliseconds: a gaptime of 10 gives 600000.
			mAlarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
					mCalendar.getTimeInMillis(), gaptime*60*1000, mPendingIntent);
		}else
		{
			mAlarmManager.set(AlarmManager.RTC_WAKEUP,
					mCalendar.getTimeInMillis(), mPendingIntent);
		}
	}

}
