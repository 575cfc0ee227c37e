/*
 * Declares contact syncing as a suspend call yielding a Flow of Boolean, plus a plain getter and
 * setter for a show flag.
 */
package com.bank.domain.repository

import kotlinx.coroutines.flow.Flow

interface PhoneContactsRepository {

    suspend fun syncPhoneContacts(isPermissionGranted: Boolean): Flow<Boolean>
    fun getIsShowRequestContactPermission(): Boolean
    fun saveIsShowRequestContactPermission(isShow: Boolean)

}
