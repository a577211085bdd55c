/*
 * Checks HealthIndex through its fields. calculate types a height and a weight and presses the
 * button. The index text, its colour, the latest toast and the latest dialog are then compared
 * with expected values. The expected texts keep one decimal cut off, not rounded.
 */
package com.dream.toolkit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HealthIndexTest {
	private HealthIndex activity;
	private EditText value;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(HealthIndex.class).setup().get();
		value = (EditText) activity.findViewById(R.id.valueid);
	}

	private void calculate(String height, String weight) {
		((EditText) activity.findViewById(R.id.highid)).setText(height);
		((EditText) activity.findViewById(R.id.weightid)).setText(weight);
		activity.findViewById(R.id.healthindex).performClick();
	}

	/**
	 * Null when no dialog has been shown yet in this test.
	 */
	private String dialogMessage() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null ? null : shadowOf(dialog).getMessage().toString();
	}

	@Test
	public void heightAndWeightGiveTheIndexAndItsBand() {
		calculate("175", "70");
		// 70 / 1.75² ≈ 22.86, expected as 22.8.
		assertEquals("22.8", value.getText().toString());
		assertEquals(activity.getString(R.string.health2), ShadowToast.getTextOfLatestToast());
		assertEquals(activity.getResources().getColor(R.color.white), value.getCurrentTextColor());
	}

	@Test
	public void emptyHeightOrWeightShowsItsError() {
		calculate("", "70");
		assertEquals(activity.getString(R.string.highfalse), dialogMessage());
		calculate("175", "");
		assertEquals(activity.getString(R.string.weightfalse), dialogMessage());
	}

	@Test
	public void bandsColourTheIndexAndOnlyExtremesWarn() {
		// Heights alternate between 175 and 100. With 100 the index equals the weight, so 23.9 and
		// 200 come out unchanged. 50 and 100 at 175 give 16.33 and 32.65, expected as 16.3 and
		// 32.6.
		String[] weights = { "50", "23.9", "100", "200" };
		String[] indexes = { "16.3", "23.9", "32.6", "200.0" };
		int[] messages = { R.string.health1, R.string.health3, R.string.health4, R.string.health4 };
		int[] colors = { R.color.brown, R.color.brown, R.color.red, R.color.red };
		for (int i = 0; i < weights.length; i++) {
			calculate(i == 0 || i == 2 ? "175" : "100", weights[i]);
			assertEquals(indexes[i], value.getText().toString());
			assertEquals(activity.getString(messages[i]), ShadowToast.getTextOfLatestToast());
			assertEquals(activity.getResources().getColor(colors[i]), value.getCurrentTextColor());
			// The latest dialog stays the latest, so the only case expected to show one, index
			// 200, has to come last for the earlier null checks to hold.
			assertEquals(i == 3 ? activity.getString(R.string.mygod) : null, dialogMessage());
		}
	}
}
