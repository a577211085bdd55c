/*
 * Checks the launcher grid: nine cells, each with the expected label and icon resource. Clicking a
 * cell starts the matching tool activity, and the first options-menu item opens the about dialog.
 */
package com.dream.toolkit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ToolkitActivityTest {

	@Test
	public void gridShowsNineToolsThatOpenTheirActivitiesAndMenuShowsAbout() {
		ToolkitActivity activity = Robolectric.buildActivity(ToolkitActivity.class).setup().get();
		GridView grid = (GridView) activity.findViewById(R.id.gridview);
		String[] labels = { "指南针", "汇率转换", "体重指数", "手电筒", "人民币大小写转换", "计时器", "个人所得税",
				"单位换算", "模拟来电" };
		int[] icons = { R.drawable.icon0, R.drawable.icon1, R.drawable.icon2, R.drawable.icon3,
				R.drawable.icon4, R.drawable.icon5, R.drawable.icon6, R.drawable.icon7, R.drawable.icon8 };
		Class<?>[] tools = { Compass.class, ExchangeRMB.class, HealthIndex.class, Flashlight2.class,
				RMBConvert.class, TimerActivity.class, PersonalIncomeTax.class, UnitsConvertion.class,
				SimulateIncomingCall.class };
		assertEquals(9, grid.getAdapter().getCount());
		for (int i = 0; i < 9; i++) {
			// A null convertView makes the adapter inflate a fresh cell each time;
			// performItemClick with position i reaches the grid's click listener as a tap would.
			View cell = grid.getAdapter().getView(i, null, grid);
			assertEquals(labels[i], ((TextView) cell.findViewById(R.id.itemtext)).getText().toString());
			assertEquals(icons[i],
					shadowOf(cell.findViewById(R.id.itemimage).getBackground()).getCreatedFromResId());
			grid.performItemClick(cell, i, 0);
			assertEquals(tools[i].getName(),
					shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}

		// Menu item 0 must show an alert whose message is the aboutinfo string.
		shadowOf(activity).clickMenuItem(0);
		assertEquals(activity.getString(R.string.aboutinfo),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
