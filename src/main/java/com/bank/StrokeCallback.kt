package com.bank

/**
 * Told by FingerDrawView when the user has drawn a signature stroke (more than 20 move events,
 * reported when the finger lifts).
 */
interface StrokeCallback {
    fun onStrokeCompleted()
}
