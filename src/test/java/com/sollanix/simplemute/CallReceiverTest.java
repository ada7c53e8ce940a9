/*
 * Drives the app's phone-state handling under Robolectric. A ringing broadcast makes it register
 * an accelerometer listener, and accelerometer readings with positive then negative z switch the
 * ringer to silent. The tests cover this face-up then face-down flip, the 'notone' preference that
 * keeps the listener from being added, and how off-hook and idle states remove the listener, put
 * normal ringing back and clear the telephony listen flags. The @Before method sets normal
 * ringing, so each test starts from that mode.
 */
package com.sollanix.simplemute;

import static android.media.AudioManager.RINGER_MODE_NORMAL;
import static android.media.AudioManager.RINGER_MODE_SILENT;
import static android.media.AudioManager.RINGER_MODE_VIBRATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Vibrator;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class CallReceiverTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final AudioManager audio = app.getSystemService(AudioManager.class);
	private final ShadowSensorManager sensors = shadowOf(app.getSystemService(SensorManager.class));
	private final ShadowTelephonyManager phone = shadowOf(app.getSystemService(TelephonyManager.class));
	private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

	@Before
	public void placeAccelerometer() {
		// The light sensor is listed first, so code that took the first sensor in the list would
		// not get the accelerometer.
		sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_LIGHT));
		sensors.addSensor(accelerometer);
		audio.setRingerMode(RINGER_MODE_NORMAL);
	}

	/** The phone is ringing when it sends PHONE_STATE "ringing". */
	private void ring() {
		phone.setCallState(TelephonyManager.CALL_STATE_RINGING);
		app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
				.putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
		// Idling the main looper delivers the queued broadcast, so the receiver has already acted
		// when ring returns.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void turn(float z) {
		// Only z is set: 9.8 is about standard gravity, so positive z is face up and negative z is
		// face down.
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 0, 0, z }).build());
	}

	@Test
	public void faceUpThenFaceDownWhileRingingMutes() {
		ring();
		// The mode is moved to vibrate after ringing starts, and the face-up reading sets it back
		// to normal before the face-down reading mutes.
		audio.setRingerMode(RINGER_MODE_VIBRATE);
		turn(9.8f);
		assertEquals(RINGER_MODE_NORMAL, audio.getRingerMode());
		turn(-9.8f);
		assertEquals(RINGER_MODE_SILENT, audio.getRingerMode());
		// Muting also cancels the vibrator.
		assertTrue(shadowOf(app.getSystemService(Vibrator.class)).isCancelled());
	}

	@Test
	public void notoneSkipsTheShakeListener() {
		// This is the flag that the main screen's switch writes; when it is true the ringing
		// broadcast adds no sensor listener.
		app.getSharedPreferences("switch_setting", 0).edit().putBoolean("notone", true).commit();
		ring();
		assertTrue(sensors.getListeners().isEmpty());
	}

	@Test
	public void offHookStopsListeningAndIdleRestoresTheRinger() {
		ring();
		assertFalse(sensors.getListeners().isEmpty());
		// The shadow's setCallState notifies the registered phone-state listener directly, and no
		// broadcast is sent for off-hook.
		phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		assertTrue(sensors.getListeners().isEmpty());

		ring();
		turn(9.8f);
		turn(-9.8f);
		// Going idle after a mute must bring back normal ringing and also drop both the sensor
		// listener and the phone-state listener.
		phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertEquals(RINGER_MODE_NORMAL, audio.getRingerMode());
		assertTrue(sensors.getListeners().isEmpty());
		assertEquals(PhoneStateListener.LISTEN_NONE, phone.getEventFlags());
	}
}
