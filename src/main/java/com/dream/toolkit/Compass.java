/*
 * Keeps the orientation sensor's heading on the dial while the screen is in front. onCreate looks
 * the sensor up once. onResume registers this activity as listener only when that lookup found
 * one, and onPause unregisters it. Each event then rotates the ImageView. The content is the
 * inflated compass layout with an ad banner added below it, built before the dial is looked up.
 */
package com.dream.toolkit;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import net.youmi.android.banner.AdSize;
import net.youmi.android.banner.AdView;

/**
 * Turns the dial against the heading of the orientation sensor, so its top keeps pointing north.
 * A tap on the dial swaps between its two pictures.
 */
public class Compass extends Activity implements SensorEventListener, View.OnClickListener {

	private ImageView mivCompass;
	private SensorManager msensorManager;
	private Sensor msensor;
	/**
	 * Which picture is showing: false for compassbg, true for compassbg1, flipped by each tap.
	 */
	private boolean mbg1 = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View myview = initView();
		setContentView(myview);

		mivCompass = (ImageView) findViewById(R.id.ivCompass);
		mivCompass.setOnClickListener(this);
		msensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		msensor = msensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
		// Without the sensor the screen still opens, with a notice; msensor stays null, so
		// onResume never registers.
		if (msensor == null) {
			Toast.makeText(this, R.string.compass_cannot_use, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (msensor != null) {
			msensorManager.registerListener(this, msensor, SensorManager.SENSOR_DELAY_GAME);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with the registration in onResume, so no events arrive while the screen is in the
		// background.
		msensorManager.unregisterListener(this);
	}

	/**
	 * Negating the heading turns the dial the other way. A heading of 90 gives a rotation of -90,
	 * which moves the dial's top mark to the left, where north lies when facing 90 degrees.
	 */
	@Override
	public void onSensorChanged(SensorEvent event) {
		// values[0] is the heading in degrees from north.
		mivCompass.setRotation(-event.values[0]);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onClick(View v) {
		mbg1 = !mbg1;
		mivCompass.setImageResource(mbg1 ? R.drawable.compassbg1 : R.drawable.compassbg);
	}

	/**
	 * Inflates the layout without a parent and adds a full-width, content-high banner after its
	 * existing children, so the banner ends up last in the LinearLayout.
	 */
	View initView() {
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.compass, null);
		AdView adView = new AdView(this, AdSize.FIT_SCREEN);
		ViewGroup.LayoutParams adParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layout.addView(adView, adParams);
		return layout;
	}
}
