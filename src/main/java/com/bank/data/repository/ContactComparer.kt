/*
 * Makes contact comparison callable as a function, passing both lists unchanged to the
 * repository's compareContacts and returning its Sync.
 */
package com.bank.data.repository

import com.bank.data.network.model.templates.ContactRemote

class ContactComparer(
    private val repository: TemplatesRepositoryImpl
) {

    suspend operator fun invoke(currentList: List<ContactRemote>, beckEndList: List<ContactRemote>): TemplatesRepositoryImpl.Sync =
        repository.compareContacts(currentList, beckEndList)
}
