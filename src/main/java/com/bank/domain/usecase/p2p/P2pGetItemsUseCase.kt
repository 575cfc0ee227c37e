/*
 * Declares Flow sources for the P2P item list, for cards and accounts read from the database as
 * Parcelables, and for an item built from template parameters.
 */
package com.bank.domain.usecase.p2p

import android.os.Parcelable
import com.bank.domain.model.Result
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.templates.TemplateParams
import kotlinx.coroutines.flow.Flow

interface P2pGetItemsUseCase {
    operator fun invoke(): Flow<Result<List<P2pItem>>>

    fun getCardsAndAccountsFromDb(): Flow<Result<List<Parcelable>>>

    fun getP2pItemFromTemplate(tp: TemplateParams): Flow<Result<P2pItem>>
}
