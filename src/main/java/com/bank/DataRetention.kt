/*
 * Returns the moment DataRetentionSettings.keepDataHours hours before now, in the system default
 * time zone.
 */
package com.bank

import java.time.ZonedDateTime

object DataRetention {
    @JvmStatic
    fun retentionCutoff(): ZonedDateTime {
        return ZonedDateTime.now().minusHours(DataRetentionSettings.keepDataHours)
    }
}
