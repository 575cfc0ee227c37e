/*
 * Bundles device info and a personal info map with optional living and registration data for one
 * questionnaire.
 */
package com.bank.domain.model.auth

data class QuestionnairePersonalInfoDomain(
    val deviceInfo: DeviceInfoDomain,
    val personal_info: Map<String, Any>,
    val livingInfoData: LivingInfoDomain?,
    val registrationInfoData: RegistrationInfoDomain?
) {
    override fun toString(): String {
        return "QuestionnairePersonalInfoDomain(deviceInfo=$deviceInfo, personal_info=$personal_info, livingInfoData=$livingInfoData, registrationInfoData=$registrationInfoData)"
    }
}
