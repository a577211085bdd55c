/*
 * Exercises LengthConvert by choosing the input unit in unitspinner and idling the main looper so
 * the selection takes effect. It then types a length and presses convert, and reads the results
 * back from the per-unit TextViews. Every expected text carries exactly two decimals.
 */
package com.dream.toolkit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.pm.PackageManager;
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
public class LengthConvertTest {
	private LengthConvert activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(LengthConvert.class).setup().get();
	}

	private String shown(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private void convert(int unit, String length) {
		((Spinner) activity.findViewById(R.id.unitspinner)).setSelection(unit);
		shadowOf(Looper.getMainLooper()).idle();
		((EditText) activity.findViewById(R.id.lengthnum)).setText(length);
		activity.findViewById(R.id.lengthconvert).performClick();
	}

	@Test
	public void oneKilometreIsShownInEveryUnit() throws PackageManager.NameNotFoundException {
		// Throws NameNotFoundException, failing the test, if the activity is not declared in the
		// manifest.
		activity.getPackageManager().getActivityInfo(new ComponentName(activity, LengthConvert.class), 0);
		convert(0, "1");
		// Unit 0 is the kilometre here: one of it reads 1000.00 in lengthm.
		assertEquals("1000.00", shown(R.id.lengthm));
		assertEquals("0.62", shown(R.id.lengthyingli));
		assertEquals("3280.83", shown(R.id.lengthyingchi));
		assertEquals("39370.07", shown(R.id.lengthyingcun));
		assertEquals("1093.61", shown(R.id.lengthma));

		// An empty input yields the invalidnum tip.
		convert(0, "");
		assertEquals(activity.getString(R.string.invalidnum),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void theChosenUnitIsTheInputsAndOnlyTooLargeInputIsRefused() {
		// With unit 1, 500 reads 0.50 in lengthkm, so the chosen unit is the unit of the input.
		convert(1, "500");
		assertEquals("0.50", shown(R.id.lengthkm));
		assertEquals("1.00", shown(R.id.lengthli));
		// 100000001 is refused with the solarge tip, while 100000000 still converts in the third
		// test; the earlier results stay on screen.
		convert(0, "100000001");
		assertEquals(activity.getString(R.string.solarge),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals("0.50", shown(R.id.lengthkm));
	}

	@Test
	public void tinyAndHugeResultsAreCutToTwoDecimalsInPlainNotation() {
		// Results below a hundredth read 0.00 rather than in exponent form.
		convert(2, "10");
		assertEquals("0.00", shown(R.id.lengthkm));
		assertEquals("0.00", shown(R.id.lengthli));
		assertEquals("0.00", shown(R.id.lengthhaili));
		assertEquals("0.00", shown(R.id.lengthyingli));
		convert(6, "1");
		assertEquals("0.00", shown(R.id.lengthkm));
		convert(0, "100000000");
		// 10^8 km is 10^13 cm, expected written out in full.
		assertEquals("10000000000000.00", shown(R.id.lengthcm));
	}
}
