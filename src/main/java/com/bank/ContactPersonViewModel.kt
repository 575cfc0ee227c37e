/*
 * Holds one contact person's editable fields as mutable strings that start empty, beside the
 * loaded record and its id, while contactLiveData lets observers receive a contact record or null.
 */
package com.bank

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bank.domain.model.auth.ContactPersonDomain
import com.bank.domain.repository.AuthRepository

class ContactPersonViewModel(val authRepository: AuthRepository): ViewModel() {
    val contactLiveData = MutableLiveData<ContactPersonDomain?>()

    var contactPersonId: String? = null
    var contactPerson: ContactPersonDomain? = null

    var lastName: String = ""
    var firstName: String = ""
    var middleName: String = ""
    var phone: String = ""
    var email: String = ""
    var relationDegree: String = ""

}
