/*
 * Tests RMBConvert both through the screen, typing into editinputnum and reading editresult, and
 * through the static convertChinese, which needs no activity.
 */
package com.dream.toolkit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RMBConvertTest {

	private static String convert(RMBConvert activity, String amount) {
		((EditText) activity.findViewById(R.id.editinputnum)).setText(amount);
		activity.findViewById(R.id.rmbconvert).performClick();
		return ((EditText) activity.findViewById(R.id.editresult)).getText().toString();
	}

	@Test
	public void amountsAreWrittenInCapitals() {
		RMBConvert activity = Robolectric.buildActivity(RMBConvert.class).setup().get();
		assertEquals("壹仟贰佰叁拾肆元伍角陆分", convert(activity, "1234.56"));
		assertEquals("壹佰元整", convert(activity, "100"));
	}

	@Test
	public void invalidNegativeAndTooLargeAmountsShowTheirTips() {
		RMBConvert activity = Robolectric.buildActivity(RMBConvert.class).setup().get();
		int[] tips = { R.string.invalidnum, R.string.solarge, R.string.invalidnum };
		// 1E13 parses as a number but is refused as too large, while text and -5 are refused as
		// invalid. The result field stays empty each time.
		String[] amounts = { "abc", "1E13", "-5" };
		for (int i = 0; i < tips.length; i++) {
			assertEquals("", convert(activity, amounts[i]));
			assertEquals(activity.getString(tips[i]),
					shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		}
	}

	@Test
	public void zerosCollapseAcrossGroupsAndFenAreRounded() {
		// Runs of zeros, even across a whole empty group as in 100010000, are expected to collapse
		// into a single zero. 1.005 is expected to give one fen, so a half fen rounds up.
		assertEquals("壹万零壹元整", RMBConvert.convertChinese(10001));
		assertEquals("贰拾元零柒分", RMBConvert.convertChinese(20.07));
		assertEquals("壹亿零壹万元整", RMBConvert.convertChinese(100010000));
		assertEquals("壹万亿零壹万元整", RMBConvert.convertChinese(1000000010000d));
		assertEquals("壹元零壹分", RMBConvert.convertChinese(1.005));
		// 9999999999999.99 is the largest amount checked, just below the 1E13 that the screen
		// refuses.
		assertEquals("玖万玖仟玖佰玖拾玖亿玖仟玖佰玖拾玖万玖仟玖佰玖拾玖元玖角玖分",
				RMBConvert.convertChinese(9999999999999.99));
	}
}
