/*
 * Contract returning an observable flag for whether coins are shown.
 */
package com.bank.domain.usecase.settings

import androidx.lifecycle.LiveData

interface GetIsShowCoinsUseCase {

    operator fun invoke(): LiveData<Boolean>
}
