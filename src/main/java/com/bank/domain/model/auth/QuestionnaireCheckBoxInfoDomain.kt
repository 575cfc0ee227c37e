/*
 * Pairs device info with a map from checkbox category keys to their checked state.
 */
package com.bank.domain.model.auth

data class QuestionnaireCheckBoxInfoDomain(
    val deviceInfo: DeviceInfoDomain,
    val check_box_categories_info: Map<String, Boolean>
) {
    override fun toString(): String {
        return "QuestionnaireCheckBoxInfoDomain(deviceInfo=$deviceInfo, check_box_categories_info=$check_box_categories_info)"
    }
}
