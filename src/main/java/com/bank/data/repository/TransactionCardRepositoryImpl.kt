/*
 * Implements the card transaction repository on top of the network API, a local transaction table
 * and the stored contacts. Filtered searches are fetched and mapped straight to domain objects
 * without writing to the database. Plain card history is fetched, written through the DAO, then
 * read back by observing the DAO's flow. Network flows first emit a loading result, then a success
 * or a failure depending on the status from callApi.
 */
package com.bank.data.repository

import com.bank.data.database.dao.ContactsDao
import com.bank.data.database.dao.TransactionsCardDao
import com.bank.data.network.NetworkApi
import com.bank.data.network.mapper.CloudErrorMapper
import com.bank.data.network.mapper.callApi
import com.bank.data.network.model.transactions.GetTransactionDetailsRequest
import com.bank.data.network.model.transactions.TransactionFilterBody
import com.bank.domain.model.Result
import com.bank.domain.model.transaction.TransactionDetail
import com.bank.domain.model.transaction.TransactionDomainData
import com.bank.domain.repository.TransactionCardRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class TransactionCardRepositoryImpl(
    private val networkApi: NetworkApi,
    private val transactionsCardDao: TransactionsCardDao,
    private val contactsDao: ContactsDao,
    private val mapper: CloudErrorMapper
) : TransactionCardRepository {

    /**
     * Each collection of the returned flow repeats the request. Results go through the room model
     * only to reuse its domain mapping, and isShowCoins is set on every item.
     */
    override suspend fun getFilteredCardTransactions(
        id: String,
        isShowCoins: Boolean,
        key: String?,
        lastId: String?,
        category: String?,
        searchField: String?,
        startDate: String?,
        endDate: String?,
        forceRenew: Boolean
    ): Flow<Result<List<TransactionDomainData>>> = flow {
        emit(Result.loading(null))
        val result = callApi(mapper) {
            networkApi.getFilteredCardTransactions(
                cardId = id,
                next = "-1",
                key = key,
                lastId = lastId,
                body = TransactionFilterBody(
                    searchField = searchField,
                    category = category,
                    startDate = startDate,
                    endDate = endDate
                ),
                forceRenew = forceRenew
            )
        }

        // If the status is neither SUCCESS nor ERROR, the flow ends after the loading emission.
        if (result.status == Result.Status.SUCCESS) {
            emit(
                Result.success(
                    result.data!!.mapToRoomModel().map {
                        it.mapToDomainModel().apply { this.isShowCoins = isShowCoins }
                    },

                )
            )
        }
        if (result.status == Result.Status.ERROR) {
            emit(Result.failure(result.error!!, null))
        }
    }

    /**
     * Contacts are read when this function is called, not when the flow is collected, so a
     * returned flow never sees contacts added later.
     */
    override suspend fun getMatchedWithPhones(transactions: List<TransactionDomainData>): Flow<List<TransactionDomainData>> {
        val phones = contactsDao.getAll().map { elem ->
            SimpleContact(
                phone = elem.phone.toString(),
                name = elem.name,
                avatar = elem.avatar
            )
        }
        // When phone strings repeat, associateBy keeps the last contact for each phone.
        val phonesMap = phones.associateBy { it.phone }

        return flow {
            // Matches the last 10 characters of the subtitle against the known contact phones
            emit(transactions.map { elem ->
                val matchedNumber = phonesMap.keys.firstOrNull { phone ->
                    elem.displayedData.subtitle?.takeLast(10)?.contains(phone) == true
                }

                if (matchedNumber != null) {
                    val matchedContact = phonesMap[matchedNumber]
                    if (matchedContact != null) {
                        // The first phone in contact order found in the subtitle's last ten
                        // characters wins. The input objects are modified in place, so callers
                        // holding the original list also see the new image and name.
                        elem.displayedData.image = matchedContact.avatar
                        elem.displayedData.subtitle = matchedContact.name
                    }
                }
                elem
            })
        }
    }

    override suspend fun getTransactionCardQueryRoom(
        id: String,
        isShowCoins: Boolean,
        countTransaction: Int?
    ): Flow<List<TransactionDomainData>> {
        // Each emitted list is cut to the first countTransaction rows. Null keeps all rows, a
        // count above the size returns the whole list, and a negative count makes take throw.
        return transactionsCardDao.getTransactionFromCard(id).map { transactions ->
            countTransaction?.let {
                transactions.take(it)
            } ?: transactions
        }.map { transactions ->
            transactions.map {
                it.mapToDomainModel().apply { this.isShowCoins = isShowCoins }
            }
        }
    }

    override suspend fun getTransactionFromCard(
        id: String,
        isRefresh: Boolean,
        isShowCoins: Boolean,
        key: String?,
        lastId: String?,
        forceRenew: Boolean
    ): Flow<Result<List<TransactionDomainData>>> = flow {
        emit(Result.loading(null))
        val result = callApi(mapper) {
            networkApi.getTransactionCards(
                cardId = id,
                next = "-1",
                key = key,
                lastId = lastId,
                forceRenew = forceRenew
            )
        }
        if (result.status == Result.Status.SUCCESS) {
            val response = result.data!!
            // The response's requestId is passed as the card id, and rows stored here reach
            // callers through getTransactionCardQueryRoom.
            transactionsCardDao.insertTransactionCardEntity(
                list = response.mapToRoomModel(),
                isRefresh = isRefresh,
                cardId = response.requestId
            )
            // Success carries an empty list because the fetched rows are only delivered through
            // the database flow.
            emit(Result.success(listOf()))
        }
        if (result.status == Result.Status.ERROR) {
            emit(Result.failure(result.error!!, null))
        }
    }

    override suspend fun getTransactionDetail(
        plasticId: String?,
        accountNum: String?,
        operID: String?,
        transactionID: String?
    ): Result<TransactionDetail> {
        // Returns one Result rather than a flow. Null ids stay null, but a non-numeric or
        // out-of-range id makes toInt throw NumberFormatException while the request is built.
        return callApi(mapper) {
            networkApi.getTransactionDetails(
                GetTransactionDetailsRequest(
                    plasticID = plasticId?.toInt(),
                    accountNum = accountNum,
                    operID = operID?.toInt(),
                    transactionID = transactionID?.toInt(),
                )
            ).mapToDomainModel()
        }
    }
}
