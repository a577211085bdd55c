/*
 * Drives PersonalIncomeTax through its fields. calculate picks the income type, which resets and
 * relabels fields once the looper runs. It then overwrites only the fields it is given, presses
 * calcu, and returns the tax and remaining amounts. Because selecting a type resets the fields,
 * select has to run before the fields are filled.
 */
package com.dream.toolkit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PersonalIncomeTaxTest {
	private PersonalIncomeTax activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(PersonalIncomeTax.class).setup().get();
	}

	private EditText field(int id) {
		return (EditText) activity.findViewById(id);
	}

	private void select(int type) {
		((Spinner) activity.findViewById(R.id.incometype)).setSelection(type);
		// The type change reaches the activity only after the main looper runs; fields filled
		// before that would be reset.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Picks the type, fills the fields that are given (null keeps the type's default) and calculates. */
	private String[] calculate(int type, String income, String social, String origin) {
		select(type);
		field(R.id.incomeedit).setText(income);
		if (social != null)
			field(R.id.socialedit).setText(social);
		if (origin != null)
			field(R.id.originedit).setText(origin);
		activity.findViewById(R.id.calcu).performClick();
		return new String[] { field(R.id.taxedit).getText().toString(), field(R.id.remainedit).getText().toString() };
	}

	private String dialogMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void wagesAndLabourRemunerationAreTaxed() {
		// The expected figures agree with reading the second field as a percentage. 8000 less 10
		// percent (800) less 3500 leaves 3700. That is taxed 3 percent on 1500 and 10 percent on
		// 2200, giving 45 + 220 = 265, and 8000 − 800 − 265 = 6935. For type 3, 30000 less 20
		// percent is 24000, and 30 percent of that less 2000 gives 5200.
		assertArrayEquals(new String[] { "265.0", "6935.0" }, calculate(0, "8000", "10", "3500"));
		assertArrayEquals(new String[] { "5200.0", "24800.0" }, calculate(3, "30000", null, null));
		// 22000 less 20% is 17600, which lies in the 20% band.
		assertArrayEquals(new String[] { "3520.0", "18480.0" }, calculate(3, "22000", null, null));
	}

	@Test
	public void eachIncomeTypeUsesItsRule() {
		assertArrayEquals(new String[] { "0.0", "1000.0" }, calculate(0, "1000", "0", "3500"));
		assertArrayEquals(new String[] { "2750.0", "17250.0" }, calculate(1, "20000", null, null));
		assertArrayEquals(new String[] { "400.0", "3600.0" }, calculate(3, "4000", null, null));
		assertArrayEquals(new String[] { "1120.0", "8880.0" }, calculate(4, "10000", null, null));
		assertArrayEquals(new String[] { "200.0", "2800.0" }, calculate(5, "3000", null, null));
		assertArrayEquals(new String[] { "200.0", "800.0" }, calculate(6, "1000", null, null));
		// Type 8 subtracts both further fields first: 100000 − 60000 − 1000 = 39000. Twenty
		// percent of that is 7800, and 39000 − 7800 leaves 31200.
		assertArrayEquals(new String[] { "7800.0", "31200.0" }, calculate(8, "100000", "60000", "1000"));
	}

	@Test
	public void selectingATypeResetsEnablesAndRelabelsTheFields() {
		// Type 3 sets the third field to 0 and disables the second. Type 8 relabels the second,
		// and type 0 restores 3500 and the standard label.
		select(3);
		assertEquals("0", field(R.id.originedit).getText().toString());
		assertFalse(field(R.id.socialedit).isEnabled());
		select(8);
		assertEquals("财产原值:", ((TextView) activity.findViewById(R.id.socialtextid)).getText().toString());
		select(0);
		assertEquals("3500", field(R.id.originedit).getText().toString());
		assertEquals(activity.getString(R.string.social),
				((TextView) activity.findViewById(R.id.socialtextid)).getText().toString());
	}

	@Test
	public void missingOrInvalidFieldsAndDeductionsAboveIncomeShowTheirTips() {
		// Each case leaves one required field empty or invalid; null arguments keep whatever the
		// selected type filled in.
		calculate(0, "", null, null);
		assertEquals(activity.getString(R.string.noincome), dialogMessage());
		calculate(0, "8000", "", null);
		assertEquals(activity.getString(R.string.nosocial), dialogMessage());
		calculate(8, "8000", "1", "");
		assertEquals(activity.getString(R.string.noorigin2), dialogMessage());
		calculate(0, ".", null, null);
		assertEquals(activity.getString(R.string.invalidnum), dialogMessage());
		// Deductions of 9000 + 2000 = 11000 exceed the 10000 income, so the tip appears and the
		// fields show 0 and 0.0.
		assertArrayEquals(new String[] { "0", "0.0" }, calculate(8, "10000", "9000", "2000"));
		assertEquals(activity.getString(R.string.notenoughfortax), dialogMessage());
	}
}
