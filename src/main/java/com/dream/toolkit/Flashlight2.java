/*
 * Switches between a buttons screen and a light screen. Any button other than the torch switch
 * replaces the content with the flashlight layout at full brightness. It then either paints one
 * colour or starts mshine or msos, which repost themselves on mhandler. Both runnables keep their
 * position in mstep, which onClick zeroes before starting. A key press while the light is on
 * cancels both runnables, clears mwindow and puts back the buttons view built in onCreate, so the
 * listeners set there still work.
 */
package com.dream.toolkit;

import android.app.Activity;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import net.youmi.android.banner.AdSize;
import net.youmi.android.banner.AdView;

/**
 * The screen as a light: a colour button fills the screen with that colour at full brightness,
 * shine cycles the colours and SOS blinks white; any key brings the buttons back. The last button
 * switches the camera LED.
 */
public class Flashlight2 extends Activity implements View.OnClickListener {

	/**
	 * BUTTONS[i] lights COLORS[i], so both arrays must keep the same length and order; mshine also
	 * walks COLORS in this order.
	 */
	private static final int[] BUTTONS = { R.id.whitelight, R.id.redlight, R.id.yellowlight,
			R.id.bluelight, R.id.cyanlight };
	private static final int[] COLORS = { R.color.white, R.color.red, R.color.yellow,
			R.color.blue, R.color.cyan };
	private static final long SHINE_MS = 500;
	/**
	 * Milliseconds on and off by turns, from an "on" step: three dots, three dashes, three dots
	 * (S O S), then a pause before it repeats.
	 */
	private static final long[] SOS = { 300, 300, 300, 300, 300, 900, 900, 300, 900, 300, 900, 900,
			300, 300, 300, 300, 300, 2100 };

	/**
	 * Built once in onCreate and set again when the light closes, so its click listeners survive
	 * the switch.
	 */
	private View mbuttonsView;
	/**
	 * Background view of the light screen. It is non-null exactly while the light is shown, which
	 * onKeyDown uses to tell the two screens apart.
	 */
	private View mwindow;
	private Handler mhandler = new Handler();
	/**
	 * Index into COLORS for mshine or into SOS for msos; every start from onClick resets it to 0.
	 */
	private int mstep;
	/**
	 * What this class last asked the torch to be, not a reading of the device.
	 */
	private boolean mtorch = false;

	/**
	 * Advances first, then paints. onClick has already painted white at step 0, so the first run
	 * shows COLORS[1] after SHINE_MS, and the cycle wraps back to white after the fifth colour.
	 */
	private Runnable mshine = new Runnable() {
		public void run() {
			mstep = (mstep + 1) % COLORS.length;
			setLight(COLORS[mstep]);
			mhandler.postDelayed(this, SHINE_MS);
		}
	};

	/**
	 * Even steps paint white and odd steps black, each held for SOS[mstep]. SOS has an even
	 * length, so after the 2100 ms black pause at step 17 the wrap lands on a white step again.
	 */
	private Runnable msos = new Runnable() {
		public void run() {
			setLight(mstep % 2 == 0 ? R.color.white : R.color.black);
			mhandler.postDelayed(this, SOS[mstep]);
			mstep = (mstep + 1) % SOS.length;
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mbuttonsView = initView();
		setContentView(mbuttonsView);
		for (int id : BUTTONS) {
			findViewById(id).setOnClickListener(this);
		}
		findViewById(R.id.shinelight).setOnClickListener(this);
		findViewById(R.id.soslight).setOnClickListener(this);
		findViewById(R.id.txtflashlight).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.txtflashlight) {
			switchFlashlight();
			return;
		}
		// The light layout must be in place before setLight, because setLight paints the mwindow
		// that showLight finds.
		showLight();
		mstep = 0;
		if (id == R.id.shinelight) {
			setLight(COLORS[0]);
			mhandler.postDelayed(mshine, SHINE_MS);
		} else if (id == R.id.soslight) {
			// Run directly so the first white flash shows at once; from then on it schedules
			// itself.
			msos.run();
		} else {
			for (int i = 0; i < BUTTONS.length; i++) {
				if (BUTTONS[i] == id)
					setLight(COLORS[i]);
			}
		}
	}

	private void showLight() {
		setContentView(R.layout.flashlight);
		mwindow = findViewById(R.id.windowid);
		// Fullscreen together with the full brightness override; onKeyDown clears both.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setBrightness(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL);
	}

	private void setLight(int color) {
		mwindow.setBackgroundColor(getResources().getColor(color));
	}

	/**
	 * Writes the value into the window attributes and applies them back. BRIGHTNESS_OVERRIDE_NONE
	 * hands brightness back to the system setting.
	 */
	private void setBrightness(float brightness) {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.screenBrightness = brightness;
		getWindow().setAttributes(lp);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On the buttons screen keys behave as usual, so back still leaves the activity.
		if (mwindow == null)
			return super.onKeyDown(keyCode, event);
		// Removed before mwindow is cleared, so no pending post reaches setLight once the light
		// screen is gone.
		mhandler.removeCallbacks(mshine);
		mhandler.removeCallbacks(msos);
		mwindow = null;
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setBrightness(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE);
		setContentView(mbuttonsView);
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops pending posts so they do not run after the activity is destroyed.
		mhandler.removeCallbacks(mshine);
		mhandler.removeCallbacks(msos);
	}

	/** Turns the LED of the first camera that has one on or off, as torch. */
	private void switchFlashlight() {
		CameraManager manager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
		try {
			// Only the first camera reporting a flash is switched. A missing characteristic gives
			// null, which Boolean.TRUE.equals treats as no flash.
			for (String cameraId : manager.getCameraIdList()) {
				Boolean flash = manager.getCameraCharacteristics(cameraId)
						.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
				if (Boolean.TRUE.equals(flash)) {
					manager.setTorchMode(cameraId, !mtorch);
					// Flipped only after setTorchMode returns, so a call that throws keeps the old
					// state and falls through to the error toast.
					mtorch = !mtorch;
					return;
				}
			}
		} catch (Exception e) {
		}
		// Reached when no camera has a flash or when any call above threw.
		Toast.makeText(this, R.string.flashlight_error, Toast.LENGTH_LONG).show();
	}

	View initView() {
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.flashlight2, null);
		AdView adView = new AdView(this, AdSize.FIT_SCREEN);
		LayoutParams adParams = new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		layout.addView(adView, adParams);
		return layout;
	}
}
