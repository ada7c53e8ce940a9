/*
 * Mutes an incoming call when the phone is flipped, by shaking it face up and face down, while it
 * rings. Each broadcast looks up the system services, starts a new CallStateListener, and
 * registers a new ShakeListener on each accelerometer unless "notone" is true. It then saves the
 * current ringer mode. Both inner listeners share this receiver's fields: CallStateListener sets
 * inCall, and ShakeListener reads it before muting or restoring the saved mode.
 */
package com.sollanix.simplemute;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Vibrator;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.List;

public class CallReceiver extends BroadcastReceiver {
	private AudioManager audioManager;
	private SensorManager sensorManager;
	private TelephonyManager telephonyManager;
	private ShakeListener shakeListener;
	private Vibrator vibrator;
	/**
	 * Set true only in the RINGING state; it gates both recording peaks and muting, so sensor
	 * events outside a ringing call never mute.
	 */
	private boolean inCall = false;
	private int savedRingerMode = 3;
	private SharedPreferences prefs;

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d("check","CallReceiver:onReceive");

		
		// This is the same preference file the activity and widget write; when "notone" is true,
		// the shake listener is never registered.
		prefs = context.getSharedPreferences("switch_setting", Context.MODE_PRIVATE);

		telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);

		telephonyManager.listen(new CallStateListener(),
				PhoneStateListener.LISTEN_CALL_STATE);


		sensorManager = (SensorManager) context
				.getSystemService(Context.SENSOR_SERVICE);

		shakeListener = new ShakeListener();

		List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_ALL);

		// The one listener is registered for every accelerometer in the list; with no
		// accelerometer, or with "notone" true, shaking cannot mute.
		for (int i = 0, l = sensors.size(); i < l; i++) {
			if (sensors.get(i).getType() == Sensor.TYPE_ACCELEROMETER
					&& !prefs.getBoolean("notone", false)) {
				sensorManager.registerListener(shakeListener,
						sensors.get(i), SensorManager.SENSOR_DELAY_FASTEST);
			}
		}


		audioManager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);

		vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

		// Restored when the call goes idle, and by any sensor event that does not lead to muting.
		savedRingerMode = audioManager.getRingerMode();
	}

	public class ShakeListener implements SensorEventListener {
		/**
		 * These are latching markers: index 0 becomes 8.5 once z exceeds 8.5, and index 1 becomes
		 * -8.5 once z drops below -8.5. Nothing resets them, but each broadcast creates a new
		 * listener.
		 */
		float[] peaks = { 0, 0 };

		@Override
		public void onSensorChanged(SensorEvent event) {
			Log.d("check","CallReceiver:onSensorChanged");
			// Example: a face-up reading z=9.8 sets peaks[0]=8.5, a later face-down reading z=-9.7
			// sets peaks[1]=-8.5, and 8.5-(-8.5)=17 meets the mute test.
			if (event.values[2] > 8.5 && inCall) { peaks[0] = 8.5F; }
			if (event.values[2] < -8.5 && inCall) { peaks[1] = -8.5F; }

			// Both face-up and face-down readings seen while ringing: mute.
			if (peaks[0] - peaks[1] == 17 && inCall) {
				// Once both peaks are latched, this branch runs on every event while ringing, so
				// the phone stays silent.
				audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
				vibrator.cancel();
			}else{
				// Any other event, including every event outside the ringing state, writes the
				// saved mode back.
				audioManager.setRingerMode(savedRingerMode);
			}
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
			Log.d("check","CallReceiver:onAccuracyChanged");

		}
	}

	public class CallStateListener extends PhoneStateListener {
		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			Log.d("check","CallReceiver:onCallStateChanged");
			super.onCallStateChanged(state, incomingNumber);

			switch (state) {

			case TelephonyManager.CALL_STATE_IDLE:
				inCall = false;
				audioManager.setRingerMode(savedRingerMode);
				sensorManager.unregisterListener(shakeListener);
				// Stops call-state callbacks to this listener object, so each broadcast's listener
				// lasts only until the next idle state.
				telephonyManager.listen(this, PhoneStateListener.LISTEN_NONE);
				break;

			case TelephonyManager.CALL_STATE_RINGING:
				inCall = true;
				break;

			case TelephonyManager.CALL_STATE_OFFHOOK:
				// Answering stops shake detection but leaves the ringer mode as it is until the
				// idle state restores it.
				inCall = false;
				sensorManager.unregisterListener(shakeListener);
			}
		}
	}
}
