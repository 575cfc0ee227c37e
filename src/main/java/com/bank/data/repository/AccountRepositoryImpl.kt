/*
 * Keeps a local account table in step with the account API, and screens read accounts from that
 * table. getAccountFromServer fetches accounts and writes them through the DAO rather than
 * returning them. Collectors of getAccountFromRoom or getAccountDataFromIban then receive the
 * stored rows as domain models, mapped with securePrefs. The other calls return callApi's Result
 * directly and leave the database untouched.
 */
package com.bank.data.repository

import com.bank.data.database.dao.AccountsDao
import com.bank.data.network.NetworkApi
import com.bank.data.network.mapper.callApi
import com.bank.data.network.mapper.CloudErrorMapper
import com.bank.data.network.model.account.SetAccountBlockedStatusRequest
import com.bank.data.preferences.SecurePrefs
import com.bank.domain.model.Result
import com.bank.domain.model.account.Account
import com.bank.domain.model.account.AttachedCards
import com.bank.domain.model.card.SwiftRequisites
import com.bank.domain.repository.AccountRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

internal class AccountRepositoryImpl(
    private val networkApi: NetworkApi,
    private val accountsDao: AccountsDao,
    private val mapper: CloudErrorMapper,
    private val securePrefs: SecurePrefs
) : AccountRepository {

    /**
     * Equal entities emitted in a row are dropped before mapping, and a missing row reaches the
     * caller as null.
     */
    override fun getAccountDataFromIban(accountIban: String): Flow<Account?> =
        accountsDao.getAccountDataFromIban(accountIban).distinctUntilChanged()
            .map { accountEntity -> accountEntity?.mapToDomainModel(securePrefs) }

    override suspend fun getAccountFromDb(): List<Account> =
        accountsDao.getAll().map { entity -> entity.mapToDomainModel(securePrefs) }

    override fun getAccountFromRoom(): Flow<Result<List<Account>>> = flow {
        // Each distinct list from the table becomes one success result sorted by order, so orders
        // 3, 1, 2 arrive as 1, 2, 3. This flow never emits loading or error.
        accountsDao.getAllFlow().distinctUntilChanged().collect { notesList ->
            val domainList = notesList.map { it.mapToDomainModel(securePrefs) } // Маппим наш Entity в Domain Model
            emit(Result.success(domainList.sortedBy { it.order }))
        }
    }.flowOn(Dispatchers.IO)

    override fun getAccountFromServer(isOnlyAccount: Boolean?): Flow<Result<Unit>> = flow {
        // Loading is emitted before the request starts.
        emit(Result.loading(null))
        val result = callApi(mapper) {
            networkApi.getAccounts(isOnlyAccount)
        }

        // If the status is neither SUCCESS nor ERROR, the flow ends after the loading result.
        when (result.status) {
            Result.Status.SUCCESS -> {
                result.data!!.let {
                    accountsDao.apply {
                        // The accounts reach callers only through the database flows. The Unit
                        // success just signals that the write has finished.
                        insertAccounts(it.mapToRoomModel())
                    }
                    emit(Result.success(Unit))
                }
            }
            Result.Status.ERROR -> {
                emit(Result.failure(result.error!!, null))
            }
            else -> {}
        }
    }.flowOn(Dispatchers.IO)

    override suspend fun getAccountSwiftRequisites(accountId: String): Result<SwiftRequisites> =
        callApi(mapper) {
            networkApi.getAccountSwiftRequisites(accountId).mapToDomainModel()
        }

    override suspend fun getAttachedCards(accountId: String): Result<AttachedCards> =
        callApi(mapper) {
            networkApi.getAttachedCards(accountId).mapToDomainModel()
        }

    override suspend fun setAccountBlockedStatus(
        accountID: String,
        setBlockedStatus: Boolean
    ): Result<Unit> = callApi(mapper) {
        // The same request serves both directions: true sends BLOCK and false sends UNBLOCK.
        networkApi.setAccountBlockedStatus(
            SetAccountBlockedStatusRequest(
                accountID = accountID,
                reason = if (setBlockedStatus)SetAccountBlockedStatusRequest.BlockedReason.BLOCK
                else SetAccountBlockedStatusRequest.BlockedReason.UNBLOCK
            )
        )
    }
}
