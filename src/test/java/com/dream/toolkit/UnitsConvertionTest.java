/*
 * Tests UnitsConvertion through its kind, from and to spinners and its input field. The convert
 * helper selects a kind and runs the main looper so the unit spinners are refilled for that kind.
 * It then selects both units, runs the looper again so their listeners fire, and types the input,
 * reading back an output that updates as the text changes.
 */
package com.dream.toolkit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnitsConvertionTest {
	private UnitsConvertion activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(UnitsConvertion.class).setup().get();
	}

	private Spinner spinner(int id) {
		return (Spinner) activity.findViewById(id);
	}

	private String convert(int type, int from, int to, String input) {
		spinner(R.id.convert_type).setSelection(type);
		shadowOf(Looper.getMainLooper()).idle();
		spinner(R.id.convert_from).setSelection(from);
		spinner(R.id.convert_to).setSelection(to);
		// The units must be chosen after the kind has settled, or they would apply to the previous
		// kind's lists.
		shadowOf(Looper.getMainLooper()).idle();
		((EditText) activity.findViewById(R.id.input)).setText(input);
		return ((EditText) activity.findViewById(R.id.output)).getText().toString();
	}

	@Test
	public void convertsAsYouTypeAndTheKindRefillsTheUnits() {
		// Kind 0 from unit 0 to unit 1 multiplies by 1000, so 2 gives "2000"; the reverse
		// direction gives 0.001.
		assertEquals("2000", convert(0, 0, 1, "2"));
		// Kind 5 has three units, and its formula results print with a decimal, as in "212.0".
		assertEquals("212.0", convert(5, 2, 0, "100"));
		assertEquals(3, spinner(R.id.convert_from).getAdapter().getCount());
		convert(1, 0, 0, "");
		assertEquals(5, spinner(R.id.convert_from).getAdapter().getCount());
		assertEquals(5, spinner(R.id.convert_to).getAdapter().getCount());
		assertEquals("千克", spinner(R.id.convert_to).getSelectedItem().toString());
	}

	@Test
	public void fractionsKeepTheirDecimalsAndAnEmptyFieldCountsAsOne() {
		assertEquals("0.001", convert(0, 1, 0, "1"));
		// Empty input counts as 1, so it gives 1000.
		assertEquals("1000", convert(1, 0, 1, ""));
		assertEquals("60", convert(8, 0, 1, "1"));
	}

	@Test
	public void temperatureUsesFormulasBetweenEachPair() {
		// The results fit unit 0 as Fahrenheit, unit 1 as Kelvin and unit 2 as Celsius. For the
		// same unit with empty input the output stays empty, instead of counting as one.
		assertEquals("273.15", convert(5, 0, 1, "32"));
		assertEquals("100.0", convert(5, 0, 2, "212"));
		assertEquals("-459.67", convert(5, 1, 0, "0"));
		assertEquals("0.0", convert(5, 1, 2, "273.15"));
		assertEquals("273.15", convert(5, 2, 1, "0"));
		assertEquals("", convert(5, 2, 2, ""));
	}
}
