/*
 * Screen tracking settings: off by default, no excluded screens, triggered on start.
 */
package com.bank

data class ScreenTrackingConfig(
    val enable: Boolean = false,
    val excludeScreens: List<String> = emptyList(),
    val trigger: ScreenTrackingTrigger = ScreenTrackingTrigger.ON_START,
)
