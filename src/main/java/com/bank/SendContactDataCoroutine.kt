/*
 * Sends the given contacts, together with the converted device info, through the auth view model's
 * use case. Each emitted result is pushed into authScreenResult.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthViewModel
import com.bank.domain.model.auth.ContactDataDomain
import com.bank.domain.model.auth.ContactPersonDomain
import kotlinx.coroutines.flow.collectLatest

private class SendContactDataCoroutine(
    private val viewModel: AuthViewModel,
    private val contacts: ArrayList<ContactPersonDomain>,
    private val deviceInfoProvider: DeviceInfoModel
) {
    suspend fun run() {
        val deviceInfo = deviceInfoProvider.toDomainModel() // convert to domain model
        val contactDataDomain = ContactDataDomain(contacts, deviceInfo)
        // With collectLatest, handling of an older emission is cancelled when a newer one arrives.
        // Here each emission only sets the value.
        viewModel.selectAuthDocUseCase.sendContactData(contactDataDomain).collectLatest {
            viewModel.authScreenResult.value = it
        }
    }
}
