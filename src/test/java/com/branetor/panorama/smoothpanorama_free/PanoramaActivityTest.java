/*
 * Robolectric tests that drive PanoramaActivity with fake accelerometer readings and check which
 * capture prompts are visible. Each test starts from a fully set-up activity, sends readings
 * through tilt, and reads view visibility back.
 */
package com.branetor.panorama.smoothpanorama_free;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class PanoramaActivityTest {
	private SensorManager sensorManager;
	private Sensor accelerometer;
	private ActivityController<PanoramaActivity> controller;
	
	@Before
	public void launch() {
		Context context = RuntimeEnvironment.getApplication();
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		// The shadow accelerometer must be added before the activity is built, because onResume
		// asks the sensor manager for the default accelerometer.
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensorManager).addSensor(accelerometer);
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Confirms that the package's launch intent targets PanoramaActivity.
		assertEquals(PanoramaActivity.class.getName(), launcher.getComponent().getClassName());
		// setup runs create, start and resume, so the listener is already registered when each
		// test begins.
		controller = Robolectric.buildActivity(PanoramaActivity.class, launcher).setup();
	}
	
	private void tilt(float z) {
		// Sends x 0, y 9.8 and the given z. Idling the main looper runs any posted work before the
		// assertions read views.
		shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(accelerometer).setTimestamp(1).setValues(new float[] {0f, 9.8f, z}).build());
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	private int visibility(int id) {
		return controller.get().findViewById(id).getVisibility();
	}
	
	@Test
	public void keepVerticalPromptFollowsTilt() {
		assertEquals(View.GONE, visibility(R.id.pano_capture_keep_vertical_textview));
		// A z of 2 shows the warning, 1.5 hides it and -2 shows it again. The expected cutoff
		// therefore lies between 1.5 and 2 in size, for either sign.
		tilt(2f);
		assertEquals(View.VISIBLE, visibility(R.id.pano_capture_keep_vertical_textview));
		tilt(1.5f);
		assertEquals(View.GONE, visibility(R.id.pano_capture_keep_vertical_textview));
		tilt(-2f);
		assertEquals(View.VISIBLE, visibility(R.id.pano_capture_keep_vertical_textview));
		assertEquals(View.GONE, visibility(R.id.pano_or_shoot_vertical_textview));
	}
	
	@Test
	public void readingsStopWhilePaused() {
		// After pause the listener is unregistered, so this reading must leave the prompt hidden.
		controller.pause();
		tilt(2f);
		assertEquals(View.GONE, visibility(R.id.pano_capture_keep_vertical_textview));
		controller.resume();
		tilt(2f);
		assertEquals(View.VISIBLE, visibility(R.id.pano_capture_keep_vertical_textview));
	}
}
