/*
 * On any broadcast it receives, logs the action and launches the calibration activity by explicit
 * class name in a new task. A failure to start the activity is logged and then dropped.
 */
package com.melrolia.touchpanelcalibration;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class TPCalibrationReceiver extends BroadcastReceiver {
	private final static String TAG = "CalibrationReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d(TAG, "onReceive");
		Log.d(TAG, "action = " + intent.getAction());
		Intent intentactivity = new Intent(Intent.ACTION_MAIN);
		// NEW_TASK is needed because the receiver's context is not an Activity.
		intentactivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intentactivity.setClassName("com.melrolia.touchpanelcalibration",
				"com.melrolia.touchpanelcalibration.TPCalibrationActivity");
		try {
			context.startActivity(intentactivity);
		} catch (Exception e) {
			Log.e(TAG, "Unable to start activity " + intentactivity);
		}
	}
}
