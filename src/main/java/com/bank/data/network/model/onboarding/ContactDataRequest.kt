/*
 * Request body that sends domain-layer contact persons as they are, with no separate network
 * model, plus device info.
 */
package com.bank.data.network.model.onboarding

import com.bank.domain.model.auth.ContactPersonDomain

data class ContactDataRequest(
    val contact_persons: List<ContactPersonDomain>,
    val deviceInfo: DeviceInfoRequest
)
