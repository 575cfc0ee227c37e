package com.bank

import java.util.Date

/**
 * One day offered for a video identification appointment; isChecked marks the day picked in the
 * date list, isEnabled whether the day can be picked (the date list greys out and blocks the others).
 */
data class VideoIdentificationDateItem(
    val date: Date,
    var isChecked: Boolean = false,
    val isEnabled: Boolean = true
)
