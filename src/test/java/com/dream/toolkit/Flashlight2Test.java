/*
 * Tests Flashlight2 under Robolectric with a paused main looper. light() reads the colour painted
 * on the light screen's background, and pressKey calls onKeyDown directly. after() advances the
 * looper clock so posted runnables fire on schedule. Checks that windowid is null confirm the
 * buttons view is back, since that id exists only in the light layout.
 */
package com.dream.toolkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Flashlight2Test {
	private Flashlight2 activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Flashlight2.class).setup().get();
	}

	/**
	 * The cast holds only while the light screen shows, where setBackgroundColor has left a
	 * ColorDrawable.
	 */
	private int light() {
		return ((ColorDrawable) activity.findViewById(R.id.windowid).getBackground()).getColor();
	}

	private int color(int id) {
		return activity.getResources().getColor(id);
	}

	private void pressKey() {
		activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
	}

	/**
	 * Runs every post that falls due within the given time, in order.
	 */
	private void after(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	@Test
	public void colourButtonsLightTheScreenAndTheSwitchDrivesTheTorch() {
		int[] buttons = { R.id.whitelight, R.id.redlight, R.id.yellowlight, R.id.bluelight, R.id.cyanlight };
		int[] colors = { R.color.white, R.color.red, R.color.yellow, R.color.blue, R.color.cyan };
		for (int i = 0; i < buttons.length; i++) {
			activity.findViewById(buttons[i]).performClick();
			assertEquals(color(colors[i]), light());
			assertEquals(activity.getString(R.string.pressanykeytoquit),
					((TextView) activity.findViewById(R.id.textviewid)).getText().toString());
			// The full brightness override is 1.0.
			assertEquals(1.0f, activity.getWindow().getAttributes().screenBrightness, 0);
			pressKey();
			assertNull(activity.findViewById(R.id.windowid));
		}

		// No camera is registered yet, so the loop finds nothing and the error toast appears.
		activity.findViewById(R.id.txtflashlight).performClick();
		assertEquals(activity.getString(R.string.flashlight_error), ShadowToast.getTextOfLatestToast());

		CameraManager cameras = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
		CameraCharacteristics flash = ShadowCameraCharacteristics.newCameraCharacteristics();
		shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
		// A camera with a flash makes the switch alternate the torch on and then off.
		shadowOf(cameras).addCamera("0", flash);
		activity.findViewById(R.id.txtflashlight).performClick();
		assertTrue(shadowOf(cameras).getTorchMode("0"));
		activity.findViewById(R.id.txtflashlight).performClick();
		assertFalse(shadowOf(cameras).getTorchMode("0"));
	}

	@Test
	public void shineCyclesColoursAndSosBlinksUntilAKeyIsPressed() {
		// Shine paints white at once, red after 500 ms and yellow after 1000 ms.
		activity.findViewById(R.id.shinelight).performClick();
		assertEquals(color(R.color.white), light());
		after(500);
		assertEquals(color(R.color.red), light());
		after(500);
		assertEquals(color(R.color.yellow), light());
		pressKey();

		activity.findViewById(R.id.soslight).performClick();
		int white = color(R.color.white);
		int black = color(R.color.black);
		// S: three 300 ms flashes, then O begins after a 900 ms gap with 900 ms flashes.
		int[] expected = { white, black, white, black, white, black, black, black, white, white, white, black };
		// Samples every 300 ms. From 0 to 1200 the colours alternate starting with white. The 900
		// ms gap makes 1500, 1800 and 2100 black, 2400 to 3000 are the first 900 ms flash, and
		// 3300 is black again.
		for (int i = 0; i < expected.length; i++) {
			assertEquals("at " + i * 300 + " ms", expected[i], light());
			after(300);
		}
		pressKey();
		// Ten seconds later nothing has repainted or reopened the light, which shows the SOS posts
		// were removed.
		after(10000);
		assertNull(activity.findViewById(R.id.windowid));
		assertTrue(activity.findViewById(R.id.soslight).isShown());
	}
}
