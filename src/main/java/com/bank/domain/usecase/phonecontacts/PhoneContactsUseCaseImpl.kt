/*
 * Runs contact syncing on the IO dispatcher and wraps its output in results, while both
 * permission-prompt flag calls pass straight to the repository.
 */
package com.bank.domain.usecase.phonecontacts

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.repository.PhoneContactsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PhoneContactsUseCaseImpl(
	private val phoneContactsRepository: PhoneContactsRepository,
	private val coroutineDispatcher: CoroutineDispatcher
): PhoneContactsUseCase{
	override fun invoke(isPermissionGranted: Boolean): Flow<Result<Boolean>> = flow {
		// Loading goes out before the repository flow is collected, so the collector sees it even
		// when the sync emits nothing.
		emit(Result.loading())
		// Each repository value becomes its own success; nothing here catches, so an exception
		// ends the flow at the collector.
		phoneContactsRepository.syncPhoneContacts(isPermissionGranted).collect {
			emit(Result.success(it))
		}
	}.flowOn(coroutineDispatcher.io)

	override fun saveIsShowRequestContactPermission(isShow: Boolean) =
		phoneContactsRepository.saveIsShowRequestContactPermission(isShow)

	override fun getIsShowRequestContactPermission(): Boolean =
		phoneContactsRepository.getIsShowRequestContactPermission()
}
