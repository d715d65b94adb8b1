/*
 * Registers for accelerometer events when created and drops them when destroyed. Each event's
 * acceleration magnitude, in units of gravity, is checked against SHAKE_THRESHOLD_G.
 */
package com.jalviren.screen.brokenscreen.funny.pranks.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;

/**
 * Crack mode 0: listens to the accelerometer and starts the crack overlay on a shake.
 */
public class SensorService extends Service implements SensorEventListener {
    /**
     * A shake is an acceleration above this many times gravity.
     */
    static final float SHAKE_THRESHOLD_G = 2.7f;
    private SensorManager sensorManager;

    @Override
    public void onCreate() {
        super.onCreate();
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // A device without an accelerometer gets no listener, so the service runs but never
        // triggers.
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float gX = event.values[0] / SensorManager.GRAVITY_EARTH;
        float gY = event.values[1] / SensorManager.GRAVITY_EARTH;
        float gZ = event.values[2] / SensorManager.GRAVITY_EARTH;
        // Example: readings of 20, 20 and 9.81 m/s² give about 2.04, 2.04 and 1.00 g and a
        // magnitude near 3.05, above 2.7. A phone lying still gives about 1 g.
        if (Math.sqrt(gX * gX + gY * gY + gZ * gZ) > SHAKE_THRESHOLD_G) {
            // Each event over the threshold sends its own start request, so one shake can send
            // several.
            startService(new Intent(this, BrokenScreenService.class));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDestroy() {
        sensorManager.unregisterListener(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can be started but not bound.
        return null;
    }
}
