/*
 * Supplies the device's phone contacts as a flow, gated by a permission flag.
 */
package com.bank.data.contentprovider

import com.bank.domain.model.topupphone.PhoneContact
import kotlinx.coroutines.flow.Flow

interface ContentDataSource {
    suspend fun getContacts(isPermissionGranted: Boolean): Flow<List<PhoneContact>>
}
