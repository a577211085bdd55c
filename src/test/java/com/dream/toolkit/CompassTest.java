/*
 * Runs Compass under Robolectric. One test feeds orientation events and taps the dial through a
 * shadow SensorManager; the other opens the screen with no orientation sensor registered. The
 * sensor has to be added between building the controller and setup(), because onCreate looks it up
 * only once.
 */
package com.dream.toolkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CompassTest {

	@Test
	public void dialTurnsAgainstHeadingAndTapSwapsPicture() {
		// get() creates the activity without running onCreate, giving access to the application's
		// SensorManager before that lookup.
		ActivityController<Compass> controller = Robolectric.buildActivity(Compass.class);
		ShadowSensorManager sensors = shadowOf(
				(SensorManager) controller.get().getApplication().getSystemService(Context.SENSOR_SERVICE));
		Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
		sensors.addSensor(orientation);
		Compass compass = controller.setup().get();
		ImageView dial = (ImageView) compass.findViewById(R.id.ivCompass);

		// A heading of 90 must leave the dial at -90 degrees. A later event replaces the rotation
		// rather than adding to it, so 180 gives -180.
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(orientation, new float[] { 90, 0, 0 }).build());
		assertEquals(-90f, dial.getRotation(), 0);
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(orientation, new float[] { 180, 0, 0 }).build());
		assertEquals(-180f, dial.getRotation(), 0);

		// Two taps show compassbg1 and then compassbg again.
		dial.performClick();
		assertEquals(R.drawable.compassbg1, shadowOf(dial.getDrawable()).getCreatedFromResId());
		dial.performClick();
		assertEquals(R.drawable.compassbg, shadowOf(dial.getDrawable()).getCreatedFromResId());

		// Registered after resume and gone after pause, because onPause unregisters.
		assertTrue(sensors.hasListener(compass));
		controller.pause().stop().destroy();
		assertFalse(sensors.hasListener(compass));
	}

	@Test
	public void withoutOrientationSensorTheScreenOpensWithANotice() {
		// No sensor was added here, so getDefaultSensor finds none.
		Compass compass = Robolectric.buildActivity(Compass.class).setup().get();
		assertFalse(compass.isFinishing());
		assertEquals(compass.getString(R.string.compass_cannot_use), ShadowToast.getTextOfLatestToast());
	}
}
