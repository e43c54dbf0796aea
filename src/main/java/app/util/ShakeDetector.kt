/*
 * Turns accelerometer readings into shake callbacks: each event's total acceleration in g is
 * compared with a fixed threshold, and the listener's c() is called above it. Both callbacks run
 * under CrashShieldHandler, which receives any Throwable.
 */
package app.util

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import io.sentry.android.core.internal.gestures.c_2
import kotlin.math.sqrt

/** Detects phone shaking  */
class ShakeDetector : SensorEventListener {
    /**
     * While null, sensor events are ignored.
     */
    var shakeListener: c_2? = null

    override fun onSensorChanged(sensorEvent: SensorEvent) {
        // Once CrashShieldHandler has marked this instance, every later event is dropped.
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }
        try {
            if (shakeListener != null) {
                // acceleration on each axis in units of g
                val x = (sensorEvent.values[0] / SensorManager.GRAVITY_EARTH).toDouble()
                val y = (sensorEvent.values[1] / SensorManager.GRAVITY_EARTH).toDouble()
                val z = (sensorEvent.values[2] / SensorManager.GRAVITY_EARTH).toDouble()
                // A phone lying still reads about (0, 0, 9.81) m/s², which gives 1.0 g.
                val gForce = sqrt(z * z + (y * y + x * x))
                // Fires on every event above the threshold, so one shake spanning several readings
                // triggers c() several times.
                if (gForce > SHAKE_FORCE) {
                    shakeListener!!.c()
                }
            }
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, this)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }
        try {
            // accuracy changes are ignored
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, this)
        }
    }

    companion object {
        /**
         * In g, roughly 22.6 m/s² of total acceleration.
         */
        private const val SHAKE_FORCE = 2.3
    }
}
