package com.bank

/**
 * Vibration played on a user action: [timings] are the on/off durations in ms, [amplitudes] the
 * strength of each step (used only where the hardware supports amplitude control).
 */
enum class ClickEventType(val timings: LongArray, val amplitudes: IntArray) {
    // A short tick when text is copied
    COPY(longArrayOf(0, 30), intArrayOf(0, 120)),

    // A lighter tick when a pull-to-refresh starts
    REFRESH(longArrayOf(0, 20), intArrayOf(0, 80)),
}

/** The same patterns under the name the copy listeners use. */
typealias VibrationPattern = ClickEventType
