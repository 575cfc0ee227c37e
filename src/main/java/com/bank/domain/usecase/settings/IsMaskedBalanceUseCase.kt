/*
 * Contract for balance masking: an observable flag, a plain setting, a setter and synchronization.
 */
package com.bank.domain.usecase.settings

import androidx.lifecycle.LiveData

interface IsMaskedBalanceUseCase {

    val isMaskedCard: LiveData<Boolean>

    val isMaskedSetting: Boolean

    fun setIsMaskedCard(isMasked: Boolean)

    fun synchronizeMaskedBalance(isMasked: Boolean? = null)
}
