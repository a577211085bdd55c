/*
 * Drives ExchangeRMB through its views. pick sets a spinner and runs the main looper so that
 * onItemSelected updates the flag and label. The exchange helper fills both amount fields before
 * pressing the button, so an empty string means that side is left blank.
 */
package com.dream.toolkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ExchangeRMBTest {
	private ExchangeRMB activity;
	private EditText edit1;
	private EditText edit2;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(ExchangeRMB.class).setup().get();
		edit1 = (EditText) activity.findViewById(R.id.countryedit1);
		edit2 = (EditText) activity.findViewById(R.id.countryedit2);
	}

	private void pick(int spinner, int position) {
		((Spinner) activity.findViewById(spinner)).setSelection(position);
		// Spinner selection callbacks are delivered through the main looper; without idling, the
		// flag and label would still show the previous choice.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void exchange(String amount1, String amount2) {
		edit1.setText(amount1);
		edit2.setText(amount2);
		activity.findViewById(R.id.exchange).performClick();
	}

	@Test
	public void picksCurrenciesAndConvertsEitherWay() {
		pick(R.id.countryspinner1, 5);
		assertEquals(R.drawable.country5, shadowOf(((ImageView) activity.findViewById(R.id.countryimage1))
				.getDrawable()).getCreatedFromResId());
		assertEquals("港币", ((TextView) activity.findViewById(R.id.countrytext1)).getText().toString());
		pick(R.id.countryspinner1, 0);
		pick(R.id.countryspinner2, 1);
		assertEquals(R.drawable.country1, shadowOf(((ImageView) activity.findViewById(R.id.countryimage2))
				.getDrawable()).getCreatedFromResId());
		assertEquals("美元", ((TextView) activity.findViewById(R.id.countrytext2)).getText().toString());

		// The table gives 0.1376 US dollars for one yuan.
		exchange("100", "");
		assertEquals("13.76", edit2.getText().toString());
		// Ten dollars back to yuan is 10 / 0.1376 ≈ 72.674, rounded to 72.67.
		exchange("", "10");
		assertEquals("72.67", edit1.getText().toString());

		// With the currencies swapped, the same figures must come out in the other fields, so the
		// direction follows the spinners, not the fields.
		pick(R.id.countryspinner1, 1);
		pick(R.id.countryspinner2, 0);
		exchange("10", "");
		assertEquals("72.67", edit2.getText().toString());
		exchange("", "100");
		assertEquals("13.76", edit1.getText().toString());

		activity.findViewById(R.id.cancel).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void emptyBothFilledAndNonNumericAmountsShowTheirTips() {
		int[] tips = { R.string.atleastone, R.string.pleaseinputone, R.string.invalidnum };
		// The third case fills only the second field, so it gets as far as the number parse and
		// fails there.
		String[][] inputs = { { "", "" }, { "1", "2" }, { "", "abc" } };
		for (int i = 0; i < tips.length; i++) {
			exchange(inputs[i][0], inputs[i][1]);
			assertEquals(activity.getString(tips[i]),
					shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		}
		// A failed parse leaves both fields as they were.
		assertEquals("abc", edit2.getText().toString());
		assertEquals("", edit1.getText().toString());
	}
}
