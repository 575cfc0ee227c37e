/*
 * Declares a Boolean flow driven by a permission flag, and a Result flow for updating P2P
 * contacts.
 */
package com.bank.domain.usecase.templates

import com.bank.domain.model.Result
import com.bank.domain.model.p2p.P2pItem
import kotlinx.coroutines.flow.Flow

interface SyncTemplatesUseCase {
    fun invoke(isPermissionGranted: Boolean): Flow<Boolean>
    fun updateContactsDb(p2pItems: List<P2pItem.Contact>): Flow<Result<Unit>>
}
