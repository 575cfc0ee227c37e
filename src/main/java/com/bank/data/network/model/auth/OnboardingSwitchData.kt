/*
 * Network form of an onboarding switch, with nullable fields that mapToDomainModel passes by name
 * into OnboardingSwitch.
 */
package com.bank.data.network.model.auth

import com.bank.data.common.DomainMapper
import com.bank.domain.model.auth.OnboardingSwitch

data class OnboardingSwitchData(
    val id: String?,
    val title: String?,
    val isChecked: Boolean?,
    val required: Boolean?,
) : DomainMapper<OnboardingSwitch> {
    override fun mapToDomainModel(): OnboardingSwitch {
        // Null fields go through as null, and no default is filled in here.
        return OnboardingSwitch(
            id = id,
            title = title,
            isChecked = isChecked,
            required = required,
        )
    }
}
