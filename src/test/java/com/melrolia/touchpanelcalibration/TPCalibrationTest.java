/*
 * Robolectric tests for the calibration screen: launching it from the launcher intent, what toast
 * the calibrate button shows for each content of the file named by a system property, and opening
 * the screen from a secret-code broadcast. The calibrate helper prepares the file, launches,
 * clicks, drains the main looper, then returns the latest toast.
 */
package com.melrolia.touchpanelcalibration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TPCalibrationTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Asserts that the launcher intent resolves to TPCalibrationActivity, then builds it through
	 * the full lifecycle with setup().
	 */
	private Activity launch() {
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(TPCalibrationActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(TPCalibrationActivity.class, intent).setup().get();
	}

	// node null: no stand-in file
	private String calibrate(String node) throws Exception {
		// The system property must be set for the test run, and the file is prepared before
		// launching so its content is in place by the click.
		Path path = Paths.get(System.getProperty("com.melrolia.touchpanelcalibration.node"));
		if (node == null) Files.deleteIfExists(path);
		else Files.write(path, node.getBytes());
		View button = launch().findViewById(R.id.bt_calibration);
		// Cleared so that, if the click shows no toast, the result is null instead of a toast left
		// by an earlier call.
		ShadowToast.reset();
		button.performClick();
		// Runs work posted to the main thread so any toast from the click is recorded.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, button.getVisibility());
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void launcherOpensCalibrationScreen() {
		Activity activity = launch();
		assertEquals(app.getString(R.string.title_activity_calibration), activity.getTitle());
		assertEquals(app.getString(R.string.notice), text(activity, R.id.tv_note));
		assertEquals(app.getString(R.string.button_text), text(activity, R.id.bt_calibration));
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void calibrateSucceedsOnZero() throws Exception {
		assertEquals(app.getString(R.string.calbration_success), calibrate("0\n"));
	}

	@Test
	public void calibrateFailsOnMissingOtherOrEmptyNode() throws Exception {
		// Covers a deleted file, a nonzero value and an empty file.
		for (String node : new String[] {null, "1\n", ""})
			assertEquals(app.getString(R.string.calbration_failed), calibrate(node));
	}

	@Test
	public void secretCodeBroadcastOpensCalibrationScreen() {
		app.sendBroadcast(new Intent("android.provider.Telephony.SECRET_CODE"));
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(TPCalibrationActivity.class.getName(), started.getComponent().getClassName());
		// Masking checks only that NEW_TASK is set, whatever other flags are present.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
	}
}
