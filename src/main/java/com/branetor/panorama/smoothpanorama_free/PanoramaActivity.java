/*
 * Shows or hides two capture prompts on the pano_capture layout based on accelerometer readings.
 * The listener is registered in onResume and removed in onPause, so the prompts only update while
 * the activity is in the foreground.
 */
package com.branetor.panorama.smoothpanorama_free;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;

public class PanoramaActivity extends Activity {
	private SensorManager sensorManager;
	
	private final VerticalListener verticalListener = new VerticalListener() {
		@Override
		public void onSensorChanged(SensorEvent e) {
			super.onSensorChanged(e);
			// The base handler runs first. Its showWarning and showVerticalPano results then set
			// the visibility of the two prompts.
			show(R.id.pano_capture_keep_vertical_textview, showWarning());
			show(R.id.pano_or_shoot_vertical_textview, showVerticalPano());
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pano_capture);
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		sensorManager.registerListener(verticalListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
	}
	
	@Override
	protected void onPause() {
		// Unregistering here is what stops readings while paused. onResume registers the same
		// listener again.
		sensorManager.unregisterListener(verticalListener);
		super.onPause();
	}
	
	private void show(int id, boolean visible) {
		// GONE, rather than INVISIBLE, also frees the prompt's space in the layout.
		findViewById(id).setVisibility(visible ? View.VISIBLE : View.GONE);
	}
}
