/*
 * Combines device info, a free-form personal_info map, and optional living and registration domain
 * objects into one questionnaire request.
 */
package com.bank.data.network.model.onboarding

import com.bank.domain.model.auth.LivingInfoDomain
import com.bank.domain.model.auth.RegistrationInfoDomain

data class QuestionnairePersonalInfoRequest(
    val deviceInfo: DeviceInfoRequest,
    val personal_info: Map<String, Any>,
    val living_info: LivingInfoDomain?,
    val registration_info: RegistrationInfoDomain?
)
