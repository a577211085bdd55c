/*
 * Drives the incoming-call simulator end to end: the settings activity, the scheduling service,
 * and the ringing screen that the alarm opens. The confirm button starts
 * SimulateIncomingCallService with name, number, time (encoded as hour*100+minute), repeat and
 * gaptime extras. The service then takes a wake lock and schedules an AlarmManager alarm, whose
 * PendingIntent's saved intent the tests use to build ShowIncomingCall as if the alarm had fired.
 * The tests share the preferences file named SimulateIncomingCall.INFO, and check the START flag
 * and the saved name and number there after each step.
 */
package com.dream.toolkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.PowerManager;
import android.os.Vibrator;
import android.provider.Contacts;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SimulateIncomingCallTest {
	/**
	 * Application context used to reach the system services whose Robolectric shadows the tests
	 * inspect (alarm, audio, vibrator).
	 */
	private Context app;
	private SharedPreferences prefs;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// Opened with the same file name the activity writes to, so the test sees the START flag
		// and saved caller as soon as the activity stores them.
		prefs = app.getSharedPreferences(SimulateIncomingCall.INFO, 0);
	}

	/**
	 * Encodes the current time plus minutesOn in the same hour*100+minute form as the "time"
	 * extra; for example, at 14:35 with minutesOn 5 it returns 1435+5=1440.
	 */
	private static int clock(int minutesOn) {
		Calendar now = Calendar.getInstance();
		return now.get(Calendar.HOUR_OF_DAY) * 100 + now.get(Calendar.MINUTE) + minutesOn;
	}

	/**
	 * Casting to TextView also covers EditText and Button, so field contents and button labels can
	 * both be compared with string resources.
	 */
	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Presses confirm and returns the time it passed on, checked against the clock around the press. */
	private static Intent confirm(SimulateIncomingCall activity, int minutesOn) {
		// The clock is sampled on both sides of the click because a minute can turn over in
		// between; the failure message shows the received time and the earlier reading.
		int before = clock(minutesOn);
		activity.findViewById(R.id.conformsetting).performClick();
		int after = clock(minutesOn);
		// Takes the oldest service start not yet consumed from the shadow's queue; the default of
		// -1 makes a missing time extra fail the check.
		Intent started = shadowOf(activity).getNextStartedService();
		int time = started.getIntExtra("time", -1);
		assertTrue(time + " not " + before, time == before || time == after);
		return started;
	}

	/**
	 * Starts the service directly, without the activity, for a fixed caller at 14:35 with a gap of
	 * 3. It returns the next scheduled alarm without removing it, so callers can build the ringing
	 * screen from its operation.
	 */
	private ShadowAlarmManager.ScheduledAlarm startService(boolean repeat) {
		Intent intent = new Intent().putExtra("name", "老板").putExtra("number", "10086").putExtra("time", 1435)
				.putExtra("repeat", repeat).putExtra("gaptime", 3);
		// startCommand passes flags 0 and start id 1, as the system would for a first start.
		Robolectric.buildService(SimulateIncomingCallService.class, intent).create().startCommand(0, 1);
		return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
	}

	/**
	 * Calls onKeyDown directly instead of dispatching a key event, so only the activity's own key
	 * handling runs and no key-up follows.
	 */
	private static void back(ShowIncomingCall screen) {
		screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/**
	 * Returns the drawable resource the root view's background was created from, which lets tests
	 * tell incoming1 from incoming2.
	 */
	private static int background(ShowIncomingCall screen) {
		return shadowOf(screen.findViewById(R.id.rootview).getBackground()).getCreatedFromResId();
	}

	@Test
	public void confirmStartsTheCallInFiveMinutesAndPressingAgainCancels() {
		// Default name and number come from string resources. The first press of the confirm
		// button schedules a call five minutes ahead; the second press undoes it.
		SimulateIncomingCall activity = Robolectric.buildActivity(SimulateIncomingCall.class).setup().get();
		assertEquals(app.getString(R.string.simulatename), text(activity, R.id.callname));
		assertEquals(app.getString(R.string.simulatenumber), text(activity, R.id.callnum));

		Intent started = confirm(activity, 5);
		assertEquals(SimulateIncomingCallService.class.getName(), started.getComponent().getClassName());
		assertEquals(app.getString(R.string.simulatename), started.getStringExtra("name"));
		assertEquals(app.getString(R.string.simulatenumber), started.getStringExtra("number"));
		// The default of true makes the assertion fail if the repeat extra is missing rather than
		// false.
		assertFalse(started.getBooleanExtra("repeat", true));
		assertEquals(app.getString(R.string.cancelsetting), text(activity, R.id.conformsetting));
		assertTrue(prefs.getBoolean(SimulateIncomingCall.START, false));

		// The same button now acts as cancel: it stops the service, restores the confirm label and
		// clears START.
		activity.findViewById(R.id.conformsetting).performClick();
		assertEquals(SimulateIncomingCallService.class.getName(),
				shadowOf(activity).getNextStoppedService().getComponent().getClassName());
		assertEquals(app.getString(R.string.conformsetting), text(activity, R.id.conformsetting));
		assertFalse(prefs.getBoolean(SimulateIncomingCall.START, true));
	}

	@Test
	public void repeatGapAndTheChosenTimeReachTheService() {
		SimulateIncomingCall activity = Robolectric.buildActivity(SimulateIncomingCall.class).setup().get();
		EditText gap = (EditText) activity.findViewById(R.id.gaptime);
		((CheckBox) activity.findViewById(R.id.repeatedcall)).setChecked(true);
		// Checking the repeat box must enable the gap field before text is typed into it.
		assertTrue(gap.isEnabled());
		gap.setText("3");
		// The ten-minute option moves the target to now plus 10, so confirm compares against
		// clock(10).
		activity.findViewById(R.id.tenmin).performClick();
		Intent started = confirm(activity, 10);
		assertTrue(started.getBooleanExtra("repeat", false));
		assertEquals(3, started.getIntExtra("gaptime", -1));
		// Cancel in between so that each confirm starts a fresh service run.
		activity.findViewById(R.id.conformsetting).performClick();
		gap.setText("");
		// With the gap field empty, the gaptime extra falls back to 10.
		assertEquals(10, confirm(activity, 10).getIntExtra("gaptime", -1));
		activity.findViewById(R.id.conformsetting).performClick();

		// For a custom time, the picker set to 7:03 is shown zero-padded as "07:03" and sent as
		// 7*100+3 = 703. It is read without confirm because this time does not depend on the
		// clock.
		activity.findViewById(R.id.selfdef).performClick();
		TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateTime(7, 3);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals("07:03", text(activity, R.id.selfdeftime));
		activity.findViewById(R.id.conformsetting).performClick();
		assertEquals(703, shadowOf(activity).getNextStartedService().getIntExtra("time", -1));
	}

	@Test
	public void aPickedContactFillsAndSavesBothFields() {
		SimulateIncomingCall activity = Robolectric.buildActivity(SimulateIncomingCall.class).setup().get();
		// The contacts button launches ACTION_PICK on the Contacts.People URI; the chosen row is
		// then read back through the content resolver.
		activity.findViewById(R.id.contacts).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		assertEquals(Contacts.People.CONTENT_URI, pick.intent.getData());

		Uri contact = Uri.withAppendedPath(Contacts.People.CONTENT_URI, "1");
		// A one-row cursor: the name column maps to index 0 and every other column to 1, so
		// getString(0) yields the name and getString(1) the number.
		shadowOf(activity.getContentResolver()).setCursor(contact, new BaseCursor() {
			public boolean moveToFirst() {
				return true;
			}

			public int getColumnIndexOrThrow(String column) {
				return Contacts.People.NAME.equals(column) ? 0 : 1;
			}

			public String getString(int column) {
				return column == 0 ? "张三" : "10010";
			}
		});
		// Delivering RESULT_OK with the contact URI must both fill the two fields and save them
		// under NAME and NUMBER.
		shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(contact));
		assertEquals("张三", text(activity, R.id.callname));
		assertEquals("10010", text(activity, R.id.callnum));
		assertEquals("张三", prefs.getString(SimulateIncomingCall.NAME, null));
		assertEquals("10010", prefs.getString(SimulateIncomingCall.NUMBER, null));
	}

	@Test
	public void serviceHoldsAWakeLockAndARepeatingAlarmUntilStopped() {
		// A repeating call at 14:35 with a gap of 3 should give an interval of 3*60*1000 = 180000
		// ms.
		Intent intent = new Intent().putExtra("time", 1435).putExtra("repeat", true).putExtra("gaptime", 3);
		SimulateIncomingCallService service = Robolectric.buildService(SimulateIncomingCallService.class, intent)
				.create().startCommand(0, 1).get();
		// The newest wake lock Robolectric recorded must still be held after startCommand returns.
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(lock.isHeld());
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		Calendar at = Calendar.getInstance();
		at.setTimeInMillis(alarm.triggerAtTime);
		// The trigger falls on 14:35 with seconds zeroed, so the call rings at the start of the
		// minute.
		assertEquals(1435, at.get(Calendar.HOUR_OF_DAY) * 100 + at.get(Calendar.MINUTE));
		assertEquals(0, at.get(Calendar.SECOND));
		assertEquals(3 * 60 * 1000, alarm.interval);

		// Destroying the service must release the lock and cancel the alarm; peek returns null
		// once no alarm is scheduled.
		service.onDestroy();
		assertFalse(lock.isHeld());
		assertNull(alarms.peekNextScheduledAlarm());
	}

	@Test
	public void aTimeAlreadyGoneRingsTomorrowWithTheNewestCallerAndARestartDoesNotCrash() {
		// A time two minutes in the past must move to the next day, so the trigger lies after now
		// and within 24*60*60*1000 = 86400000 ms.
		Calendar gone = Calendar.getInstance();
		gone.add(Calendar.MINUTE, -2);
		long now = System.currentTimeMillis();
		Intent intent = new Intent().putExtra("name", "老板").putExtra("number", "10086")
				.putExtra("time", gone.get(Calendar.HOUR_OF_DAY) * 100 + gone.get(Calendar.MINUTE));
		SimulateIncomingCallService service = Robolectric.buildService(SimulateIncomingCallService.class, intent)
				.create().startCommand(0, 1).get();
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		long at = alarms.peekNextScheduledAlarm().triggerAtTime;
		assertTrue(at + " not after " + now, at > now && at <= now + 24 * 60 * 60 * 1000);

		// A second start with a different name replaces the scheduled alarm, whose saved intent
		// must now carry the newer name.
		service.onStartCommand(new Intent(intent).putExtra("name", "王五"), 0, 2);
		assertEquals("王五", shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent().getStringExtra("name"));

		// Android restarts a killed sticky service with no intent.
		Robolectric.buildService(SimulateIncomingCallService.class).create().get().onStartCommand(null, 0, 1);
	}

	@Test
	public void theAlarmOpensARingingCallThatBackEnds() {
		// START is set first so the test can see ending the call clear it.
		prefs.edit().putBoolean(SimulateIncomingCall.START, true).commit();
		ShadowAlarmManager.ScheduledAlarm alarm = startService(false);
		// A non-repeating start schedules with interval 0.
		assertEquals(0, alarm.interval);
		((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_ALARM, 5, 0);
		// The alarm stream is at 5 (set just above), and the default ringtone is registered with a
		// 1000 ms duration so the shadow player can prepare and play it.
		Uri ringtone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, ringtone), new ShadowMediaPlayer.MediaInfo(1000, 0));

		// Pads clock(0) to four digits and inserts a colon after the first two; for example, 935
		// becomes "0935" and then "09:35", the form of the screen's time label.
		String before = String.format("%04d", clock(0)).replaceFirst("(..)", "$1:");
		ShowIncomingCall call = Robolectric.buildActivity(ShowIncomingCall.class,
				shadowOf(alarm.operation).getSavedIntent()).setup().get();
		String after = String.format("%04d", clock(0)).replaceFirst("(..)", "$1:");
		assertEquals("老板", text(call, R.id.name));
		assertEquals("10086", text(call, R.id.number));
		String time = text(call, R.id.time);
		assertTrue(time, time.equals(before) || time.equals(after));
		// On a real call, the background-switch and justthis buttons stay hidden.
		assertEquals(View.INVISIBLE, call.findViewById(R.id.changeeffect).getVisibility());
		assertEquals(View.INVISIBLE, call.findViewById(R.id.justthis).getVisibility());
		// mMediaPlayer is private, so it is read by reflection.
		MediaPlayer player = ReflectionHelpers.getField(call, "mMediaPlayer");
		assertTrue(player.isPlaying());
		ShadowVibrator vibrator = shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE));
		assertTrue(vibrator.isVibrating());

		// Back on a one-shot call must stop sound and vibration, stop the service and clear START.
		back(call);
		assertFalse(player.isPlaying());
		assertTrue(vibrator.isCancelled());
		assertEquals(SimulateIncomingCallService.class.getName(),
				shadowOf(call).getNextStoppedService().getComponent().getClassName());
		assertFalse(prefs.getBoolean(SimulateIncomingCall.START, true));
	}

	@Test
	public void aCallWithTheAlarmStreamMutedVibratesAndBackEndsIt() {
		((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_ALARM, 0, 0);
		// A real player throws when stopped before it was prepared.
		ShadowMediaPlayer.setCreateListener((player, shadow) ->
				shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
		// With the alarm stream at 0 the call still vibrates. Because the ASSERT behaviour turns
		// any call on a player in a wrong state into a failure, reaching isFinishing shows that
		// Back ends this call without such a call.
		ShowIncomingCall call = Robolectric.buildActivity(ShowIncomingCall.class,
				shadowOf(startService(false).operation).getSavedIntent()).setup().get();
		assertTrue(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
		back(call);
		assertTrue(call.isFinishing());
	}

	@Test
	public void previewAndRepeatingCallsLeaveTheServiceRunning() {
		prefs.edit().putBoolean(SimulateIncomingCall.START, true).commit();
		SimulateIncomingCall activity = Robolectric.buildActivity(SimulateIncomingCall.class).setup().get();
		((EditText) activity.findViewById(R.id.callname)).setText("王五");
		// Preview saves the typed name first, then starts the ringing screen with it.
		activity.findViewById(R.id.preview).performClick();
		assertEquals("王五", prefs.getString(SimulateIncomingCall.NAME, null));
		ShowIncomingCall preview = Robolectric.buildActivity(ShowIncomingCall.class,
				shadowOf(activity).getNextStartedActivity()).setup().get();
		assertEquals("王五", text(preview, R.id.name));
		back(preview);
		// Ending a preview stops no service.
		assertNull(shadowOf(preview).getNextStoppedService());

		// Ending a repeating call also leaves the service running and START still true.
		ShowIncomingCall repeating = Robolectric.buildActivity(ShowIncomingCall.class,
				shadowOf(startService(true).operation).getSavedIntent()).setup().get();
		back(repeating);
		assertNull(shadowOf(repeating).getNextStoppedService());
		assertTrue(prefs.getBoolean(SimulateIncomingCall.START, false));
	}

	@Test
	public void selectViewFlipsTheBackgroundAndTheNextCallKeepsTheChoice() {
		SimulateIncomingCall activity = Robolectric.buildActivity(SimulateIncomingCall.class).setup().get();
		// Select-view opens the ringing screen in a mode where the background-switch button is
		// visible.
		activity.findViewById(R.id.selectview).performClick();
		Intent look = shadowOf(activity).getNextStartedActivity();
		ShowIncomingCall screen = Robolectric.buildActivity(ShowIncomingCall.class, look).setup().get();
		Button change = (Button) screen.findViewById(R.id.changeeffect);
		assertEquals(View.VISIBLE, change.getVisibility());
		assertEquals(R.drawable.incoming1, background(screen));
		// Each press swaps incoming1 and incoming2, so the third press leaves incoming2, which
		// justthis keeps as it finishes the screen.
		change.performClick();
		assertEquals(R.drawable.incoming2, background(screen));
		change.performClick();
		assertEquals(R.drawable.incoming1, background(screen));
		change.performClick();
		screen.findViewById(R.id.justthis).performClick();
		assertTrue(screen.isFinishing());

		// The next real call shows the kept incoming2, and a new select-view screen also starts
		// from it, so one press returns to incoming1.
		ShowIncomingCall call = Robolectric.buildActivity(ShowIncomingCall.class,
				shadowOf(startService(false).operation).getSavedIntent()).setup().get();
		assertEquals(R.drawable.incoming2, background(call));
		ShowIncomingCall again = Robolectric.buildActivity(ShowIncomingCall.class, look).setup().get();
		again.findViewById(R.id.changeeffect).performClick();
		assertEquals(R.drawable.incoming1, background(again));
	}
}
