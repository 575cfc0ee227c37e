package com.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.usecase.phonecontacts.PhoneContactsUseCase
import kotlinx.coroutines.launch

/**
 * The phone contacts permission screen: syncs the phone book once the user has answered the
 * permission request, and reports the outcome through contactsResult.
 */
class ContactsViewModel(
    private val phoneContactsUseCase: PhoneContactsUseCase
) : ViewModel() {

    val contactsResult = LiveEvent<Result<Boolean>>()

    fun syncContacts(isPermissionGranted: Boolean) {
        viewModelScope.launch {
            phoneContactsUseCase(isPermissionGranted).collect { contactsResult.value = it }
        }
    }
}
