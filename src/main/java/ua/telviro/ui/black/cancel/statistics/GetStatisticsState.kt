/*
 * Immutable snapshot of the statistics request; every field defaults to unset.
 */
package ua.telviro.ui.black.cancel.statistics

import ua.telviro.data.rest.entities.api2.black.BlackUsageStats

class GetStatisticsState(
    val isLoading: Boolean = false,
    val statistics: BlackUsageStats? = null,
    val error: Throwable? = null
)
