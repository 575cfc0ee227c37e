/*
 * A ViewModel that keeps an AddressBookUseCase and privately holds a ToggleState value and a list
 * of contact strings, both unset at start.
 */
package com.bank

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bank.domain.usecase.auth.AddressBookUseCase

class AddressBookViewModel(
    val addressBookUseCase: AddressBookUseCase
) : ViewModel() {

    private val _toggleState: MutableLiveData<ToggleState> = MutableLiveData()
    private val _checkContacts: MutableLiveData<List<String>> = MutableLiveData()
}
