/*
 * Connects the deposit screens to the bank's network API, a local deposits table and secure
 * preferences. Each one-shot server call runs inside mapper.callApi, which turns the response or
 * failure into a Result; most methods then map the network model to a domain model. The deposit
 * list travels a separate route: getDepositsFromServer fetches it and writes it to depositsDao,
 * and getDepositsFromRoom observes that table. So callers see new deposits through the Room flow,
 * while the server flow only reports loading, success or failure. securePrefs holds the chosen
 * deposit currency and is also given to the senders mapping.
 */
package com.bank.data.repository

import com.bank.data.database.dao.DepositsDao
import com.bank.data.database.enity.DepositsEntity
import com.bank.data.network.NetworkApi
import com.bank.data.network.mapper.CloudErrorMapper
import com.bank.data.network.mapper.callApi
import com.bank.data.network.model.credit.InfoRequest
import com.bank.data.network.model.deposit.CheckDepoActionRequest
import com.bank.data.network.model.deposit.DepoCredoGetSendersRequest
import com.bank.data.network.model.deposit.SendReplenishmentRequest
import com.bank.data.network.model.deposit.SetProlongationRequest
import com.bank.data.network.model.deposit.WithdrawAmountRequest
import com.bank.data.network.model.rename.RenameEntityRequest
import com.bank.data.preferences.SecurePrefs
import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.cashback.CashbackInfoScreen
import com.bank.domain.model.deposits.BrokenDepositDomain
import com.bank.domain.model.deposits.CalculatorMatchedModelsDomain
import com.bank.domain.model.deposits.CalculatorModelDomain
import com.bank.domain.model.deposits.CheckActionInfo
import com.bank.domain.model.deposits.CheckPromoCodeInfo
import com.bank.domain.model.deposits.CheckPromoCodeRequestFields
import com.bank.domain.model.deposits.DepositsDomain
import com.bank.domain.model.deposits.DepositsProductsDomain
import com.bank.domain.model.deposits.InterestRateDomain
import com.bank.domain.model.deposits.OpenNewDepositDataDomain
import com.bank.domain.model.deposits.OpenNewDepositFields
import com.bank.domain.model.deposits.SendReplenishmentDomain
import com.bank.domain.model.deposits.SetProlongationDomain
import com.bank.domain.model.p2p.Senders
import com.bank.domain.repository.DepositsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

/**
 * networkApi is the only public constructor property; every other dependency is private.
 */
class DepositsRepositoryImpl(
    private val depositsDao: DepositsDao,
    val networkApi: NetworkApi,
    private val mapper: CloudErrorMapper,
    private val securePrefs: SecurePrefs,
    private val dispatcher: CoroutineDispatcher,
) : DepositsRepository {

    override suspend fun checkPromoCode(
        checkPromoCodeRequestFields: CheckPromoCodeRequestFields,
    ): Result<CheckPromoCodeInfo> =
        mapper.callApi {
            // The promo-code fields are unpacked and passed as separate arguments in a fixed
            // order, while checkDepoAction below packs the same kind of data into a request
            // object.
            networkApi.checkPromoCode(
                checkPromoCodeRequestFields.depositTypeID,
                checkPromoCodeRequestFields.beginAmount,
                checkPromoCodeRequestFields.currencyCode,
                checkPromoCodeRequestFields.beginDate,
                checkPromoCodeRequestFields.endDate,
                checkPromoCodeRequestFields.promoCode,
            ).mapToDomainModel()
        }

    override suspend fun checkDepoAction(
        depositTypeID: String,
        beginAmount: Double,
        currencyCode: String,
        beginDate: String,
        endDate: String,
        actionCode: String,
    ): Result<CheckActionInfo> =
        mapper.callApi {

            networkApi.depoCheckAction(
                CheckDepoActionRequest(
                    depositTypeID = depositTypeID,
                    beginAmount = beginAmount,
                    currencyCode = currencyCode,
                    beginDate = beginDate,
                    endDate = endDate,
                    actionCode = actionCode,
                )
            ).mapToDomainModel()
        }

    override suspend fun brokenDeposit(depositId: String): Result<BrokenDepositDomain> =
        mapper.callApi { networkApi.brokenDeposit(depositId).mapToDomainModel() }

    override suspend fun withdrawAmount(
        contractDepoID: Int,
        amount: Double,
        currencyAmount: String,
        plasticID: Int?,
        accountTo: String?,
    ): Result<Unit> = mapper.callApi {
        // Only the outcome matters here: the response is not mapped to a domain model. plasticID
        // and accountTo are passed on unchanged even when they are null.
        networkApi.withdrawDepositAmount(
            withDrawAmountRequest = WithdrawAmountRequest(
                contractDepoID,
                amount,
                currencyAmount,
                plasticID,
                accountTo
            )
        )
    }

    override suspend fun sendDepositReplenishment(
        amount: Double?,
        accountFrom: String,
        depositId: Int?,
        currency: String,
        comment: String,
    ): Result<SendReplenishmentDomain> =
        mapper.callApi {
            // A null amount is sent as 0.0. A null depositId becomes the text "null" through
            // toString, so callers need to supply an id.
            networkApi.sendDepositReplenishment(
                depositId.toString(),
                SendReplenishmentRequest(
                    amount ?: 0.0,
                    accountFrom,
                    currency,
                    comment,
                )
            ).mapToDomainModel()
        }

    override suspend fun calculatorModel(
        productID: String?,
    ): Result<CalculatorModelDomain> =
        mapper.callApi {
            networkApi.getCalculatorModels(productID)
                .mapToDomainModel()
        }

    override suspend fun matchedByCalculatorDeposits(
        currency: String,
        depositLength: Int,
        isBreak: Int,
        procentInEndPeriod: Int,
    ): Result<CalculatorMatchedModelsDomain> =
        mapper.callApi {
            networkApi.getCalculatorMatchedModels(
                currency,
                depositLength,
                isBreak,
                procentInEndPeriod,
            ).mapToDomainModel()
        }

    override suspend fun getDepositsProducts(): Result<List<DepositsProductsDomain>> =
        mapper.callApi {
            networkApi.getDepositsProducts()
                .mapToDomainModel()
        }

    override suspend fun getNewIterestRates(): Result<InterestRateDomain> =
        mapper.callApi {
            networkApi.getInterestRates()
                .mapToDomainModel()
        }

    /**
     * Emits a new success each time the DAO's list changes; distinctUntilChanged drops an emission
     * equal to the previous one. For example, if an identical list is inserted again, nothing new
     * reaches collectors. This flow never emits loading or error.
     */
    override suspend fun getDepositsFromRoom(): Flow<Result<List<DepositsDomain>>> =
        depositsDao.getAllDepositsFlow().distinctUntilChanged().transform<List<DepositsEntity>, Result<List<DepositsDomain>>> { list ->
            val list = list.map { it.mapToDomainModel() }
            // Each emission is a success carrying the full mapped list, not only the rows that
            // changed.
            emit(Result.success(list))
        }.flowOn(Dispatchers.IO)

    /**
     * This is a cold flow, so nothing is fetched until someone collects it. It emits loading first
     * and then at most one of success or failure. If callApi returns any other status, collectors
     * see only the loading emission.
     */
    override suspend fun getDepositsFromServer(): Flow<Result<Unit>> = flow {
        emit(Result.loading())

        val response = mapper.callApi {
            networkApi.getDeposits()
        }

        if (response.status == Result.Status.SUCCESS) {
            // The !! relies on a SUCCESS result always carrying data; a success with null data
            // would throw inside the flow. Writing to the DAO is what feeds getDepositsFromRoom,
            // so this insert must happen before success is reported.
            val deposits = response.data!!.mapToRoomModel()
            depositsDao.insertDepositsEntity(deposits)

            emit(Result.success(Unit))
        }

        if (response.status == Result.Status.ERROR) {
            // As above, an ERROR result is assumed to carry a non-null error.
            emit(Result.failure(response.error!!))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * The new name arrives already Base64-encoded and is sent as it is. The request is tagged with
     * the CONTRACT entity type code.
     */
    override suspend fun renameDeposit(entityID: String, newNameBase64: String): Result<Unit> {
        return mapper.callApi {

            networkApi.renameEntity(
                RenameEntityRequest(
                    entityID = entityID,
                    entityTypeCode = RenameEntityRequest.EntityTypeCode.CONTRACT.code,
                    entityNameBase64 = newNameBase64
                )
            )
        }
    }

    /**
     * Returns at once without waiting for the refresh. The empty collect only drives
     * getDepositsFromServer so that its DAO insert runs. The loading, success and failure
     * emissions are dropped, and the scope created here is not kept for later cancellation.
     */
    override fun updateDeposits() {
        CoroutineScope(dispatcher.io).launch {
            getDepositsFromServer().collect {}
        }
    }

    override suspend fun setProlongation(
        depositId: String,
        checked: Boolean,
    ): Result<SetProlongationDomain> {
        return mapper.callApi {

            // checked is sent as the new prolongation flag for this deposit.
            networkApi.setProlongation(
                depositsId = depositId,
                SetProlongationRequest(checked)
            ).mapToDomainModel()
        }
    }

    override suspend fun openNewDeposit(openNewDepositData: OpenNewDepositFields): Result<OpenNewDepositDataDomain> =
        mapper.callApi {
            // depositTerm is turned into text through a string template before it is sent. The
            // other fields go positionally, except email and the CRS flag, which are named.
            networkApi.openNewDeposit(
                openNewDepositData.accountBody,
                openNewDepositData.accountInterest,
                openNewDepositData.accountFrom,
                openNewDepositData.depositBodyAmount,
                openNewDepositData.currenyCode,
                term = "${openNewDepositData.depositTerm}",
                openNewDepositData.depositTypeId,
                openNewDepositData.promoCode,
                email = openNewDepositData.email,
                isCrsNoresUSAUA = openNewDepositData.crsNores,
            ).mapToDomainModel()
        }

    override suspend fun getDepoSenders(currencyCode: String): Result<Senders> {
        return mapper.callApi {
            val getSendersRequest = DepoCredoGetSendersRequest(currencyCode)
            val response = networkApi.depoCredoGetSenders(getSendersRequest)
            // Unlike the other mappers, this one needs securePrefs, so the mapped senders can
            // depend on stored values.
            response.mapToDomainModel(securePrefs)
        }
    }

    /**
     * These three methods read, clear and save one deposit currency in securePrefs. Nothing here
     * syncs it with the server, so it lasts only as long as the preferences do.
     */
    override fun getDepositCurrency(): String? {
        return securePrefs.depositCurrency
    }

    override fun clearDepositCurrency() {
        securePrefs.clearDepositCurrency()
    }

    override fun saveDepositCurrency(currency: String){
        securePrefs.saveDepositCurrency(currency)
    }

    override suspend fun getDepositPromotion(ref: String): Result<CashbackInfoScreen> {
        return mapper.callApi {
            // The reference string is wrapped in an InfoRequest before being sent.
            val request = InfoRequest(ref)
            networkApi.getDepositPromotion(request).mapToDomainModel()
        }
    }

}
