/*
 * Request body mapping each checkbox category key to its checked state, plus device info.
 */
package com.bank.data.network.model.onboarding

data class CheckBoxRequest(
    val check_box_categories_info: Map<String, Boolean>,
    val deviceInfo: DeviceInfoRequest,
)
