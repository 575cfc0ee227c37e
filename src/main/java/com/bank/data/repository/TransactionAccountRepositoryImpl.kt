/*
 * Loads account transactions from the network and exposes them as Flows of domain objects. An
 * unfiltered load writes its rows to the Room DAO and emits an empty success list, so callers read
 * the actual rows through getTransactionAccountQueryRoom, which adds contact names and avatars. A
 * filtered load skips the database and emits its mapped rows directly. Both network flows emit
 * loading first, then success or failure depending on the status callApi returns.
 */
package com.bank.data.repository

import com.bank.data.database.dao.ContactsDao
import com.bank.data.database.dao.TransactionsAccountDao
import com.bank.data.network.NetworkApi
import com.bank.data.network.mapper.CloudErrorMapper
import com.bank.data.network.mapper.callApi
import com.bank.data.network.model.transactions.TransactionFilterBody
import com.bank.domain.model.Result
import com.bank.domain.model.transaction.TransactionDomainData
import com.bank.domain.repository.TransactionAccountRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class TransactionAccountRepositoryImpl(
    private val networkApi: NetworkApi,
    private val transactionsAccountDao: TransactionsAccountDao,
    private val mapper: CloudErrorMapper,
    private val contactsDao: ContactsDao,
) : TransactionAccountRepository {

    override suspend fun getTransactionFromAccount(
        id: String,
        isRefresh: Boolean,
        isShowCoins: Boolean,
        key: String?,
        lastId: String?,
        forceRenew: Boolean,
    ): Flow<Result<List<TransactionDomainData>>> = flow {
        // Loading goes out before the request, so observers see it even if the call takes a while.
        emit(Result.loading(null))

        val apiResult = callApi(mapper) {
            networkApi.getTransactionAccount(
                cardId = id,
                next = "-1",
                key = key,
                lastId = lastId,
                forceRenew = forceRenew,
            )
        }

        // If the status is neither SUCCESS nor ERROR, loading is the only value this flow emits.
        if (apiResult.status == Result.Status.SUCCESS) {
            apiResult.data!!.let {
                // The rows reach observers through the DAO's Flow, not through this emission;
                // isRefresh is passed to the DAO, and the account id comes from the response's
                // requestId rather than the id argument.
                transactionsAccountDao.insertTransactionAccountEntity(
                    list = it.mapToRoomModel(),
                    isRefresh = isRefresh,
                    accountId = it.requestId,
                )
            }
            emit(Result.success(arrayListOf()))
        }

        if (apiResult.status == Result.Status.ERROR) {
            emit(Result.failure(apiResult.error!!, null))
        }
    }


    override suspend fun getTransactionAccountQueryRoom(id: String, isShowCoins: Boolean, countTransaction: Int?): Flow<List<TransactionDomainData>> {
        // Contacts are read once per call, so later contact changes are not seen by this Flow.
        // associateBy keeps the last contact for a duplicate phone.
        val contacts = contactsDao.getAll()
            .map { SimpleContact(phone = it.phone.toString(), avatar = it.avatar, name = it.name) }
            .associateBy { contact -> contact.phone }
        return transactionsAccountDao.getTransactionFromAccount(id).map { listTransaction ->
            var listTx = listTransaction
            var result = mutableListOf<TransactionDomainData>()

            // A null count keeps every row; take never throws when the count exceeds the list
            // size.
            countTransaction?.let { listTx = listTx.take(it) }

            listTx.forEach { e ->
                val mapDomainTx = e.mapToDomainModel().apply { this.isShowCoins = isShowCoins }
                // Match a contact by the first 10 characters of the subtitle
                val key = contacts.keys.firstOrNull { key ->
                    mapDomainTx.displayedData.subtitle?.take(10)?.startsWith(key) ?: false
                }
                // Keys are tried in contact order, and the first prefix match wins. For example,
                // the subtitle "79001234567" is cut to "7900123456", which key "7900123" matches;
                // an 11-character key can never match.
                val contact: SimpleContact? = key?.let { contacts.get(it) }
                if (contact != null) {
                    // The mapped domain object is changed in place before it is added.
                    mapDomainTx.displayedData.image = contact.avatar
                    mapDomainTx.displayedData.subtitle = contact.name
                }
                result.add(mapDomainTx)
            }
            result
        }
    }


    override suspend fun getFilteredAccountTransactions(
        id: String,
        isShowCoins: Boolean,
        key: String?,
        lastId: String?,
        category: String?,
        searchField: String?,
        startDate: String?,
        endDate: String?,
        forceRenew: Boolean,
    ): Flow<Result<List<TransactionDomainData>>> = flow {
        emit(Result.loading(null))

        val apiResult = callApi(mapper) {
            val body = TransactionFilterBody(
                category = category,
                searchField = searchField,
                startDate = startDate,
                endDate = endDate,
            )
            networkApi.getFilteredAccountTransactions(
                cardId = id,
                next = "-1",
                key = key,
                lastId = lastId,
                body = body,
                forceRenew = forceRenew,
            )
        }

        if (apiResult.status == Result.Status.SUCCESS) {
            // Unlike the unfiltered load, nothing is stored here, so these results never reach the
            // Room-backed Flow.
            apiResult.data!!.let {
                val entities = it.mapToRoomModel()
                val domainDataList = entities.map { entity ->
                    entity.mapToDomainModel().apply { this.isShowCoins = isShowCoins }
                }
                emit(Result.success(domainDataList))
            }
        }

        if (apiResult.status == Result.Status.ERROR) {
            emit(Result.failure(apiResult.error!!, null))
        }
    }
}
