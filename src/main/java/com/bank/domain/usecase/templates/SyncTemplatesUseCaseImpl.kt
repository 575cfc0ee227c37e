/*
 * Passes two repository flows through unchanged: template sync with the server and the contact
 * database update. Each value is re-emitted as it arrives, and flowOn runs the repository
 * collection on the io dispatcher.
 */
package com.bank.domain.usecase.templates

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.repository.TemplatesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SyncTemplatesUseCaseImpl(
    private val templatesRepository: TemplatesRepository,
    private val coroutineDispatcher: CoroutineDispatcher
) : SyncTemplatesUseCase {
    /**
     * The permission flag goes straight to the repository, which decides what it changes.
     */
    override fun invoke(isPermissionGranted: Boolean): Flow<Boolean> = flow {
        templatesRepository.syncTemplatesWithServer(isPermissionGranted).collect {
            emit(it)
        }
    }.flowOn(coroutineDispatcher.io)

    override fun updateContactsDb(p2pItems: List<P2pItem.Contact>): Flow<Result<Unit>> = flow {
        templatesRepository.updateContactDataBase(p2pItems).collect {
            emit(it)
        }
    }.flowOn(coroutineDispatcher.io)
}
