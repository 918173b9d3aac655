/*
 * Stores the size of each sensor event's third value and reports a warning once it passes 1.5; the
 * vertical panorama check always returns false.
 */
package com.branetor.panorama.smoothpanorama_free;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public class VerticalListener implements SensorEventListener {
	private static final float Z_AXIS_THRESHOLD = 1.5f;
	
	private float zAxisMagnitude=0f;
	
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}
	
	@Override
	public void onSensorChanged(SensorEvent e) {
		zAxisMagnitude = Math.abs(e.values[2]);
	}
	
	public boolean showWarning() {
		// Strictly greater, and the sign is dropped, so a reading of -1.6 warns but 1.5 does not.
		if(zAxisMagnitude>Z_AXIS_THRESHOLD) {
			return true;
		} else {
			return false;
		}
	}
	
	public boolean showVerticalPano() {
		return false;
	}
	
}
