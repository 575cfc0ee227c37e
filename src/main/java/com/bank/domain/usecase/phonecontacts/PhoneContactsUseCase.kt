/*
 * Declares contact syncing as a result flow, plus a stored flag for the permission prompt.
 */
package com.bank.domain.usecase.phonecontacts

import com.bank.domain.model.Result
import kotlinx.coroutines.flow.Flow

interface PhoneContactsUseCase {
	operator fun invoke(isPermissionGranted: Boolean): Flow<Result<Boolean>>
	fun getIsShowRequestContactPermission(): Boolean
	fun saveIsShowRequestContactPermission(isShow: Boolean)
}
