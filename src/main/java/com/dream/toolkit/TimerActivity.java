/*
 * Stopwatch with a tenth-of-a-second display and a list of recorded times. Start spawns a worker
 * thread that keeps polling the clock and posts UPDATE_MSG to myHandler whenever at least 100 ms
 * have passed. The handler runs on the main thread, advances the counters by one tenth and redraws
 * the text. The worker loops only while mblinker points at it, so stopping clears that field,
 * appends the shown time to mRecord and rebuilds the list adapter. Reset zeroes the counters and
 * is disabled while the timer runs.
 */
package com.dream.toolkit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import net.youmi.android.banner.AdSize;
import net.youmi.android.banner.AdView;

public class TimerActivity extends Activity implements View.OnClickListener {
	private Button mbtnStart, mbtnReset,mbtnClearList,mbtnCancel;
	private ListView mlistRecord;
	private TextView mtextTimer;
	/**
	 * volatile so the worker thread sees the main thread clear it and then leaves its loop.
	 */
	private volatile Thread mblinker;
	private Thread mThread;
	private int mHour = 0;
	private int mMinute = 0;
	private int mSecond = 0;
	private int mTenth = 0;
	private ArrayList<String> mRecord = new ArrayList<String>();
	/**
	 * Message code that the worker posts and the handler switches on.
	 */
	public final int UPDATE_MSG = 1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = initView();
		setContentView(view);
		mbtnStart = (Button) findViewById(R.id.start);
		mbtnStart.setOnClickListener(this);
		mbtnReset = (Button) findViewById(R.id.reset);
		mbtnReset.setOnClickListener(this);
		mbtnClearList = (Button) findViewById(R.id.clear);
		mbtnClearList.setOnClickListener(this);
		mbtnCancel = (Button) findViewById(R.id.timercancel);
		mbtnCancel.setOnClickListener(this);
		mlistRecord = (ListView) findViewById(R.id.timerlist);
		mlistRecord.setAdapter(new ArrayAdapter<String>(this,
				R.layout.timerrecordlist, mRecord));
		mtextTimer = (TextView) findViewById(R.id.timerid);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 结束计时线程
		mblinker = null;
	}

	@Override
	public void onClick(View v) {
		if (v == mbtnStart) {
			String btnstart = mbtnStart.getText().toString();
			if (btnstart.equals(this.getResources().getString(
					R.string.timerstart))) {
				mThread = new Thread() {
					public void run() { // 重载Thread的方法，请仔细体会如何使用多线程，
						// 如何将线程的启动、暂停和停止综合在一起。
						Thread thisThread = Thread.currentThread();
						long time = System.currentTimeMillis();
						// The loop never sleeps; it only compares times. The displayed time counts
						// posted messages, one tenth each, rather than the measured clock delta.
						while (mblinker == thisThread) {
							long curtime = System.currentTimeMillis();
							if (curtime - time >= 100) {
								time = curtime; // 上一次事件所触发的时间
								Message message = new Message();
								message.what = UPDATE_MSG;
								myHandler.sendMessage(message);
							}
						}
					}
				};

				mblinker = mThread;// 此阶段需设为blinker, 让线程启动
				mThread.start();
				mbtnStart.setText(this.getResources().getString(
						R.string.timerstop));
				mbtnReset.setEnabled(false);
			} else {
				mblinker = null; // 由blinker为null而结束线程
				mThread.interrupt();
				mThread = null;
				mbtnStart.setText(this.getResources().getString(
						R.string.timerstart));
				mbtnReset.setEnabled(true);
				// Entries are numbered from 1, for example "3.\t\t00:01:12.4". The adapter is
				// rebuilt so the list shows the new item.
				mRecord.add((mRecord.size()+1)+".\t\t"+mtextTimer.getText().toString());
				mlistRecord.setAdapter(new ArrayAdapter<String>(this,
						R.layout.timerrecordlist, mRecord));
			}

		} else if (v == mbtnReset) {
			// The worker is not running here, because Reset is disabled while the timer runs.
			mHour = 0;
			mMinute = 0;
			mSecond = 0;
			mTenth = 0;
			mtextTimer.setText("00:00:00.0");
		}else if(v==mbtnClearList)
		{
			mRecord.clear();
			mlistRecord.setAdapter(new ArrayAdapter<String>(this,
					R.layout.timerrecordlist, mRecord));
		}else if(v == mbtnCancel)
		{
			finish();
		}
	}

	/**
	 * Inflates the timer layout and appends a full-width ad banner at its end; onCreate uses the
	 * result as the content view.
	 */
	View initView() {
		LayoutInflater tLayoutInflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout content = (LinearLayout) tLayoutInflater.inflate(
				R.layout.timer, null);
		AdView adView = new AdView(this, AdSize.FIT_SCREEN);
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		content.addView(adView, layoutParams);
		return content;
	}

	/**
	 * Created as a field during construction on the main thread, so all counter updates and text
	 * changes happen on that thread.
	 */
	Handler myHandler = new Handler() { // handle message
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case UPDATE_MSG: {

				String hourStr;
				String minuteStr;
				String secondStr;
				String tenthStr;

				// Tenths carry into seconds at 10, seconds into minutes and minutes into hours at 60.
				// For example 00:01:59.9 becomes 00:02:00.0. Hours have no upper
				// limit.
				mTenth++;
				if (mTenth >= 10) {
					mSecond++;
					mTenth = 0;
					if (mSecond >= 60) {
						mMinute++;
						mSecond = 0;
					}
					if (mMinute >= 60) {
						mHour++;
						mMinute = 0;
					}
				}

				// Hours, minutes and seconds are padded to two digits, while the tenth is always a
				// single digit from 0 to 9.
				if (mHour < 10) {
					hourStr = "0" + mHour;
				} else
					hourStr = mHour + "";

				if (mMinute < 10) {
					minuteStr = "0" + mMinute;
				} else
					minuteStr = mMinute + "";

				if (mSecond < 10) {
					secondStr = "0" + mSecond;
				} else
					secondStr = mSecond + "";

				tenthStr = mTenth + "";
				mtextTimer.setText(hourStr + ":" + minuteStr + ":" + secondStr
						+ "." + tenthStr);

				break;
			}

			default:
				break;
			}
			super.handleMessage(msg);
		}
	};
}
