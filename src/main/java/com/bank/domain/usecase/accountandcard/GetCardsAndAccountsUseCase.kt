/*
 * Declares the card, account and main-screen P2P item operations callers use.
 */
package com.bank.domain.usecase.accountandcard

import com.bank.domain.model.Result
import com.bank.domain.model.p2p.P2pItem
import kotlinx.coroutines.flow.Flow

interface GetCardsAndAccountsUseCase {

    fun getCardsAndAccountFromRoom(): Flow<Result<CardsAndAccounts>>
    /**
     * Callers through this interface get false unless they pass a value.
     */
    fun getCardsAndAccountFromServer(isOnlyAccount: Boolean = false): Flow<Result<Unit>>
    fun getCardsFromServer(): Flow<Result<Unit>>
    fun getMainScreenP2PItem(): Flow<P2pItem?>
    suspend fun setMainScreenP2PItem(p2pItem: P2pItem)
}
