/*
 * Shows one button that, when tapped, hides itself and reads the first line of a calibration node
 * file. It shows a success toast if that line starts with "0" and a failure toast otherwise, then
 * shows the button again. The read and the toast run in a Runnable posted to the button, so both
 * happen on the UI thread.
 */
package com.melrolia.touchpanelcalibration;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class TPCalibrationActivity extends Activity implements OnClickListener {
	/**
	 * A system property of this name overrides the default node path.
	 */
	private final static String CALIBRATION_TOUCH = System.getProperty(
			"com.melrolia.touchpanelcalibration.node", "/sys/android_touch/ftmcalibration");
	private Button mCalibrationButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_calbration);
		mCalibrationButton = findViewById(R.id.bt_calibration);
		mCalibrationButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Log.d("CalibrationTool", "onClick");
		mCalibrationButton.setVisibility(View.INVISIBLE);
		// posted, so that the hidden button is drawn before the read blocks
		mCalibrationButton.post(new Runnable() {
			@Override
			public void run() {
				CalibrationTouch();
				mCalibrationButton.setVisibility(View.VISIBLE);
			}
		});
	}

	private void CalibrationTouch() {
		// Stays empty if the read throws, and readLine returns null for an empty file; both cases
		// reach the failure toast.
		String state = "";
		try {
			state = readLine(CALIBRATION_TOUCH);
			Log.d("CalibrationTool", "CalibrationTouch() state = "
					+ state);
		} catch (IOException e) {
			// unreadable node: treated as a failed calibration
		} catch (NumberFormatException e) {
			// treated as a failed calibration
		}
		// the driver reports "0" as the first character on success
		if (state != null && state.length() > 0
				&& String.valueOf(state.toCharArray(), 0, 1).compareTo("0") == 0)
			Toast.makeText(this, getString(R.string.calbration_success),
					Toast.LENGTH_SHORT).show();
		else
			Toast.makeText(this, getString(R.string.calbration_failed),
					Toast.LENGTH_SHORT).show();
	}

	private String readLine(String file) throws IOException {
		// The finally block closes the reader even when readLine throws.
		BufferedReader reader = new BufferedReader(new FileReader(file), 32);
		try {
			return reader.readLine();
		} finally {
			reader.close();
		}
	}
}
