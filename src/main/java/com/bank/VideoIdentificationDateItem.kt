package com.bank

import java.util.Date

/**
 * One day offered for a video identification appointment; isChecked marks the day picked in the
 * date list.
 */
data class VideoIdentificationDateItem(
    val date: Date,
    var isChecked: Boolean = false
)
