/*
 * Exercises TimerActivity's stopwatch. The start button toggles running, and each stop appends a
 * numbered lap line to the list; reset zeroes the display and clear empties the list. The second
 * test posts tick messages to the activity's handler directly to check how the display carries
 * tenths into larger units.
 */
package com.dream.toolkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimerActivityTest {

	@Test
	public void startStopRecordsTheTimeThenResetAndClear() throws InterruptedException {
		TimerActivity activity = Robolectric.buildActivity(TimerActivity.class).setup().get();
		TextView time = (TextView) activity.findViewById(R.id.timerid);
		ListView list = (ListView) activity.findViewById(R.id.timerlist);

		// While the timer runs, reset is disabled.
		activity.findViewById(R.id.start).performClick();
		assertFalse(activity.findViewById(R.id.reset).isEnabled());
		// A real sleep lets wall time pass; idling the main looper then runs the queued ticks, so
		// the display has left zero by the time the timer is stopped.
		Thread.sleep(1200);
		shadowOf(Looper.getMainLooper()).idle();
		activity.findViewById(R.id.start).performClick();
		String shown = time.getText().toString();
		assertNotEquals("00:00:00.0", shown);
		assertEquals(1, list.getAdapter().getCount());
		// A lap line is the index, a dot, two tabs and the time shown at the stop.
		assertEquals("1.\t\t" + shown, list.getAdapter().getItem(0));

		activity.findViewById(R.id.reset).performClick();
		assertEquals("00:00:00.0", time.getText().toString());
		activity.findViewById(R.id.clear).performClick();
		assertEquals(0, list.getAdapter().getCount());
		activity.findViewById(R.id.timercancel).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void ticksCarryTenthsIntoSecondsMinutesAndHours() {
		TimerActivity activity = Robolectric.buildActivity(TimerActivity.class).setup().get();
		// Each message counts one tenth, so 36001 ticks are 3600.1 s, which is 1 h 0 min 0.1 s, or
		// "01:00:00.1".
		for (int i = 0; i < 36001; i++) {
			activity.myHandler.sendEmptyMessage(activity.UPDATE_MSG);
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("01:00:00.1", ((TextView) activity.findViewById(R.id.timerid)).getText().toString());
	}
}
