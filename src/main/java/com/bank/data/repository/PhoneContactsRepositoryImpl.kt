package com.bank.data.repository

import com.bank.data.contentprovider.ContentDataSource
import com.bank.data.database.dao.ContactsDao
import com.bank.data.network.model.templates.ContactRemote
import com.bank.data.preferences.SecurePrefs
import com.bank.domain.model.topupphone.PaymentItem
import com.bank.domain.model.topupphone.PhoneContact
import com.bank.domain.repository.PhoneContactsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 *  This repository collect, update, insert and remove PhoneContacts
 */
class PhoneContactsRepositoryImpl(
    private val contentDataSource: ContentDataSource,
    private val contactsDao: ContactsDao,
    private val securePrefs: SecurePrefs
) : PhoneContactsRepository {

    override suspend fun syncPhoneContacts(isPermissionGranted: Boolean): Flow<Boolean> = flow {
        // get contacts from local database
        val dataBaseContactFlow = flow {
            emit(contactsDao.getAll().map { contactEntity -> contactEntity.mapToDomainModel() })
        }

        //get contacts from Phone memory
        val phoneBookContactFlow = contentDataSource.getContacts(isPermissionGranted)

        // combine waits until both flows have emitted, then recomputes the Sync each time the
        // phone book flow emits. The database list is read once per collection, so it is a
        // snapshot taken at start.
        dataBaseContactFlow.map { contacts -> contacts.map { contact -> contact.mapToNetworkModel() } }
            .combine(phoneBookContactFlow.map { contacts -> contacts.map { contact -> contact.mapToNetworkModel() } }) { localContacts, phoneBookContacts ->
                val sync = compareContacts(localContacts, phoneBookContacts)
                if (sync is TemplatesRepositoryImpl.Sync.Remove) {
                    listOf(sync, compareContacts(localContacts - sync.list.toSet(), phoneBookContacts))
                        .filterNot { it is TemplatesRepositoryImpl.Sync.Nothing }
                } else listOf(sync)
            }.collect { syncs ->
                syncs.forEach { sync ->
                    updateLocalDatabase(sync, isPermissionGranted).collect { value ->
                        emit(value)
                    }
                }
            }
    }

    override fun getIsShowRequestContactPermission(): Boolean {
        return securePrefs.getIsShowRequestContactPermission()
    }

    override fun saveIsShowRequestContactPermission(isShow: Boolean) {
        securePrefs.saveIsShowRequestContactPermission(isShow)
    }

    /**
     * Compare local and phone contacts and return a Sync object for different cases
     * @param localContacts local contacts for compare
     * @param phoneBookContacts get fresh contacts from phone memory
     */
    private fun compareContacts(
        localContacts: List<ContactRemote>,
        phoneBookContacts: List<ContactRemote>
    ): TemplatesRepositoryImpl.Sync {
        return when {
            // An empty phone book never removes stored contacts. The result is Nothing, whatever
            // is stored locally.
            phoneBookContacts.isEmpty() -> {
                TemplatesRepositoryImpl.Sync.Nothing
            }
            localContacts.isEmpty() && phoneBookContacts.isEmpty() -> {
                TemplatesRepositoryImpl.Sync.Nothing
            }
            localContacts.isEmpty() && phoneBookContacts.isNotEmpty() -> {
                TemplatesRepositoryImpl.Sync.Insert(phoneBookContacts)
            }
            // Stored contacts absent on the phone give a Remove first; otherwise phone contacts
            // absent locally give an Insert. For example, 5 stored and 3 on the phone gives a
            // Remove of the stored contacts that are absent on the phone. Identical lists fall
            // through to Nothing.
            (localContacts - phoneBookContacts.toSet()).isNotEmpty() -> {
                TemplatesRepositoryImpl.Sync.Remove(localContacts - phoneBookContacts.toSet())
            }
            (phoneBookContacts - localContacts.toSet()).isNotEmpty() -> {
                TemplatesRepositoryImpl.Sync.Insert(phoneBookContacts - localContacts.toSet())
            }
            else -> {
                TemplatesRepositoryImpl.Sync.Nothing
            }
        }
    }

    /**
     * Update local database using sync
     * @param sync new contacts for insert, remove and nothing
     * @param isPermissionGranted update phoneBook contact if they should be shown
     */
    private suspend fun updateLocalDatabase(
        sync: TemplatesRepositoryImpl.Sync,
        isPermissionGranted: Boolean
    ): Flow<Boolean> = flow {
        // Without permission, every stored contact is deleted whatever the Sync says. The flow
        // then emits false.
        if (isPermissionGranted) {
            when (sync) {
                is TemplatesRepositoryImpl.Sync.Remove -> {
                    val deleteContacts =
                        sync.list.map { contactRemote -> contactRemote.mapToRoomModel() }
                    deleteContacts.forEach { contact ->
                        contactsDao.delete(contact)
                    }
                    // true means rows were written. Nothing emits false.
                    emit(true)
                }
                is TemplatesRepositoryImpl.Sync.Insert -> {
                    val insertContacts =
                        sync.list.map { contactRemote -> contactRemote.mapToRoomModel() }
                    insertContacts.forEach { contact ->
                        if (contactsDao.insertIgnore(contact) == -1L)
                            contactsDao.update(contact)
                    }
                    emit(true)
                }
                is TemplatesRepositoryImpl.Sync.Nothing -> {
                    emit(false)
                }
            }
        } else {
            contactsDao.deleteAll(contactsDao.getAll())
            emit(false)
        }
    }

    private fun PaymentItem.PaymentContact.mapToNetworkModel(): ContactRemote {
        return ContactRemote(id, name, phone, order, avatar, maskedPan, isClient, isReferralRequestSend)
    }

    private fun PhoneContact.mapToNetworkModel(): ContactRemote {
        // Phone book contacts have no order or maskedPan and are never marked as client or
        // referral-sent.
        return ContactRemote(id, name, phone, null, avatar, null, false, false)
    }

}
