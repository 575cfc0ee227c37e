/*
 * Contract for switching the made-in-Ukraine status, loading its screen model and requesting a
 * card refresh; the first two stream Result values as flows.
 */
package com.bank.domain.usecase.madeinukraine

import com.bank.domain.model.Result
import com.bank.domain.model.madeinukraine.MadeInUkraineScreen
import kotlinx.coroutines.flow.Flow

interface MadeInUkraineUseCase {

    fun changeMadeInUkrStatus(
        newStatus: Boolean,
        plasticId: String? = null,
        accountNum: String? = null,
        currencyCode:String
    ): Flow<Result<Unit>>

    fun getScreenData(): Flow<Result<MadeInUkraineScreen>>

    fun updateCards()
}
