package com.bank

import androidx.lifecycle.ViewModel
import com.bank.domain.model.Result
import com.bank.domain.model.templates.Template
import com.bank.domain.model.topupphone.PaymentItem
import com.bank.domain.usecase.templates.GetPhoneTemplatesUseCase
import com.bank.domain.usecase.templates.SyncTemplatesUseCase

/**
 * State of the phone top-up contacts screen: the phone templates (PhoneTemplatesLoader fills
 * [result]), the contacts list and the contact sync (SyncContactsCoroutine2).
 */
class TopUpPhoneViewModel(
    val templatesUseCase: GetPhoneTemplatesUseCase,
    val syncContactsUseCase: SyncTemplatesUseCase
) : ViewModel() {

    val result = LiveEvent<Result<List<Template>>>()

    val contacts = LiveEvent<Result<List<PaymentItem>?>>()

    val paymentFullContact = LiveEvent<Result<PaymentItem>>()

    /** Set when the contacts permission was asked again, so the contacts are synced anew. */
    var contactsChanged = false
}
