/*
 * Detects shakes by turning each sensor reading's three axis values into a g-force magnitude. It
 * calls the listener when that magnitude exceeds 2.3. A CrashShield guard skips the work and
 * catches any error.
 */
package com.bank

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

class ShakeDetector : SensorEventListener {

    var listener: ShakeListener? = null

    override fun onSensorChanged(event: SensorEvent) {
        // Events are dropped while CrashShield marks this object as crashing.
        if (CrashShield.isObjectCrashing(this)) {
            return
        }
        try {
            // With no listener set, nothing is computed.
            listener?.let { listener ->
                val x = event.values[0]
                val y = event.values[1]
                val z = event.values[2]

                // direkt g-kuvvetine çevir
                val gX = (x / SensorManager.GRAVITY_EARTH).toDouble()
                val gY = (y / SensorManager.GRAVITY_EARTH).toDouble()
                val gZ = (z / SensorManager.GRAVITY_EARTH).toDouble()

                // For values (20, 10, 5), the g-forces are about 2.04, 1.02 and 0.51, giving a
                // magnitude of 2.34, which counts as a shake. A device at rest gives about 1.0.
                val gForceVector = sqrt(gX * gX + gY * gY + gZ * gZ)


                // Eşik değerini kontrol et
                if (gForceVector > 2.3) {
                    // Every event above the threshold calls onShake, with no time gap enforced
                    // between calls.
                    listener.onShake()
                }
            }
        } catch (e: Throwable) {
            // Any throwable, including an index error from a short values array, goes to
            // CrashShield instead of propagating.
            CrashShield.handleThrowable(this, e)
        }
    }

    /**
     * Accuracy changes are ignored apart from the crash guard.
     */
    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        if (CrashShield.isObjectCrashing(this)) {
            return
        }
    }

    companion object {}
}
