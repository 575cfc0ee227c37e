/*
 * Card repository: most operations wrap a single NetworkApi call in callApi with the
 * CloudErrorMapper and map the response to a domain model inside that block, returning a Result.
 * Locally stored cards are read from CardsDao, either as flows or as a one-shot list, and are
 * mapped with securePrefs. getCardsFromServer fetches the cards and writes them into the DAO,
 * which the DAO-backed reads then draw from. Card number, expiry and CVV values are RSA-decrypted
 * only in getCardsFromDb and getCardCvv; the flow-based reads return them undecrypted.
 */
package com.bank.data.repository

import com.bank.data.database.dao.CardsDao
import com.bank.data.keystore.RSA
import com.bank.data.network.NetworkApi
import com.bank.data.network.mapper.callApi
import com.bank.data.network.mapper.CloudErrorMapper
import com.bank.data.network.model.account.AccountsForCardBody
import com.bank.data.network.model.card.CardSkinsBody
import com.bank.data.network.model.card.ChangeCardPinRequest
import com.bank.data.network.model.card.OpenCardRequest
import com.bank.data.network.model.card.SetCardSkinBody
import com.bank.data.network.model.card.SetCurrencyForCardRequest
import com.bank.data.network.model.card.SetCvvSettingsRequest
import com.bank.data.network.model.card.SetLimitsCardRequest
import com.bank.data.network.model.card.SetStatusForCardRequest
import com.bank.data.network.model.credit.InfoRequest
import com.bank.data.network.model.madeinukraine.GetMadeInUkrRequest
import com.bank.data.network.model.madeinukraine.MadeInUkraineSetFlagRequest
import com.bank.data.network.model.oranta.CardInfoByGuIdRequestBody
import com.bank.data.preferences.SecurePrefs
import com.bank.domain.model.Result
import com.bank.domain.model.account.AccountsForCard
import com.bank.domain.model.card.Card
import com.bank.domain.model.card.CardCvv
import com.bank.domain.model.card.CardCvvSettings
import com.bank.domain.model.card.CardSkins
import com.bank.domain.model.card.ChangePin
import com.bank.domain.model.card.CurrencyCard
import com.bank.domain.model.card.DeclarationDomain
import com.bank.domain.model.card.GetCvvSettings
import com.bank.domain.model.card.Limits
import com.bank.domain.model.card.LimitsCard
import com.bank.domain.model.card.NextPayment
import com.bank.domain.model.card.OpenCard
import com.bank.domain.model.card.SetCardCvvSettingsResult
import com.bank.domain.model.card.SetCardSkin
import com.bank.domain.model.card.SetLimitsCard
import com.bank.domain.model.card.SetMainCard
import com.bank.domain.model.card.StatusCard
import com.bank.domain.model.card.SwiftRequisites
import com.bank.domain.model.cashback.CashbackInfoScreen
import com.bank.domain.model.credit.CreditMarketingInfo
import com.bank.domain.model.madeinukraine.MadeInUkraineScreen
import com.bank.domain.model.oranta.CardInfoByGuId
import com.bank.domain.model.publickey.ServerPublicKey
import com.bank.domain.repository.CardRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform

/**
 * Within this class, rsa is used only by decryptCardDataPart, and securePrefs is used only when
 * mapping DAO entities to domain cards.
 */
class CardRepositoryImpl(
    private val networkApi: NetworkApi,
    private val cardsDao: CardsDao,
    private val rsa: RSA,
    private val securePrefs: SecurePrefs,
    private val mapper: CloudErrorMapper
) : CardRepository {

    override suspend fun setCardSkin(
        plasticId: String,
        profileId: String,
        isDefaultSkin: Boolean
    ): Result<SetCardSkin> =
        callApi(mapper) {
            val body = SetCardSkinBody(
                profileId = profileId,
                plasticId = plasticId,
                isDefaultSkin = isDefaultSkin
            )
            // Mapping runs inside the callApi block, so a failure while mapping is handled the
            // same way as a failure of the request.
            networkApi.setCardSkin(body).mapToDomainModel()
        }

    /**
     * distinctUntilChanged drops a DAO emission that equals the previous list. Each list is mapped
     * and then sorted ascending by settings.order; sortedBy is stable, so cards with equal order
     * keep the DAO order. flowOn moves the DAO work and the mapping to the IO dispatcher.
     */
    override fun getCardsFromRoom(): Flow<List<Card>> = cardsDao.getAllFlow().distinctUntilChanged().transform { cardEntityList ->
        emit(
            cardEntityList.map { entity -> entity.mapToDomainModel(securePrefs) }
                .sortedBy { card -> card.settings.order }
        )
    }.flowOn(Dispatchers.IO)

    /**
     * Each card is decrypted after mapping. No sorting is done here, so the result follows the DAO
     * order, unlike getCardsFromRoom.
     */
    override suspend fun getCardsFromDb(): List<Card> =
        cardsDao.getAll().map { decryptCardData(it.mapToDomainModel(securePrefs)) }

    /**
     * Emits null when no stored card matches the IBAN. The card is mapped but not decrypted.
     */
    override fun getCardFromIban(cardIban: String): Flow<Card?> =
        cardsDao.getCardFromIban(cardIban).distinctUntilChanged().map { it?.mapToDomainModel(securePrefs) }

    /**
     * This is a cold flow, so each new collector starts its own network request and its own DAO
     * insert.
     */
    override fun getCardsFromServer(): Flow<Result<Unit>> =
        flow<Result<Unit>> {
            // Loading is emitted before the request, so a collector sees it even if the call
            // fails.
            emit(Result.loading(null))
            val cards = callApi(mapper) {
                networkApi.getCards()
            }
            if (cards.status == Result.Status.SUCCESS) {
                // The insert completes before success is emitted. The !! assumes a SUCCESS result
                // always carries data; null data would throw inside the flow.
                cardsDao.insertCards(cards.data!!.mapToRoomModel())
                emit(Result.success(Unit))
            }
            // Only SUCCESS and ERROR emit a second value. With any other status, the flow ends
            // after the loading emission alone.
            if (cards.status == Result.Status.ERROR) {
                emit(Result.failure(cards.error!!, null))
            }
        }.flowOn(Dispatchers.IO)

    override suspend fun getNextPaymentText(cardId: String): Result<NextPayment> =
        callApi(mapper) { networkApi.getNextPaymentText(cardId).mapToDomainModel() }

    override suspend fun getInfoScreen(ref: String): Result<CashbackInfoScreen> =
        callApi(mapper) { networkApi.getInfoDetails(InfoRequest(ref)).mapToDomainModel() }

    override suspend fun getLimitsCard(cardId: String): Result<List<LimitsCard>> =
        callApi(mapper) { networkApi.getLimitsCard(cardId).mapToDomainModel() }

    /**
     * The status string is sent as given, with no checking done here.
     */
    override suspend fun setStatusForCard(cardId: String, status: String): Result<StatusCard> =
        callApi(mapper) {
            networkApi.setStatusForCard(
                cardId = cardId,
                body = SetStatusForCardRequest(status)
            ).mapToDomainModel()
        }

    override suspend fun setMainCard(id: String): Result<SetMainCard> =
        callApi(mapper) { networkApi.setMainCard(id).mapToDomainModel() }

    override suspend fun setLimitsCard(
        cardId: String,
        listLimits: List<Limits>
    ): Result<SetLimitsCard> = callApi(mapper) {
        // The whole list is wrapped in a single request, so an empty list is still sent.
        networkApi.setLimitsCard(
            cardId = cardId,
            body = SetLimitsCardRequest(listLimits)
        ).mapToDomainModel()
    }

    override suspend fun getCvvSettings(cardId: String): Result<GetCvvSettings> =
        callApi(mapper) { networkApi.getCvvSettings(cardId).mapToDomainModel() }

    /**
     * plasticId is an Int here, while getAccountsForCard and getCardSkins take it as a String.
     */
    override suspend fun setCvvSettings(
        plasticId: Int,
        cvvSettingsList: List<CardCvvSettings>
    ): Result<SetCardCvvSettingsResult> = callApi(mapper) {
        networkApi.setCvvSettings(
            body = SetCvvSettingsRequest(
                cardFraudList = cvvSettingsList,
                plasticID = plasticId
            )
        ).mapToDomainModel()
    }

    override suspend fun getCardSwiftRequisites(cardId: String): Result<SwiftRequisites> =
        callApi(mapper) {
            networkApi.getCardSwiftRequisites(cardId).mapToDomainModel()
        }

    override suspend fun getCardCvv(cardId: String): Result<CardCvv> =
        callApi(mapper) { networkApi.getCvv(cardId).mapToDomainModel().apply { decryptCvv(this) } }

    override suspend fun getAccountsForCard(plasticId: String): Result<AccountsForCard> =
        callApi(mapper) {
            networkApi.getAccountForCardList(AccountsForCardBody(plasticId)).mapToDomainModel()
        }

    override suspend fun changeMadeInUkrStatus(
        newStatus: Boolean,
        plasticId: String?,
        accountNum: String?,
        currencyCode: String
    ): Result<Unit> = callApi(mapper) {
        // A null plasticId stays null. A non-numeric one makes toInt throw inside the callApi
        // block. The response is passed to callApi without mapToDomainModel, because the Result
        // type is Unit.
        networkApi.madeInUkrSetFlag(
            MadeInUkraineSetFlagRequest(
                flag = newStatus,
                account = accountNum,
                currencyCode = currencyCode,
                plasticID = plasticId?.toInt()
            )
        )
    }

    override suspend fun getMadeInUkrScreen(): Result<MadeInUkraineScreen> =
        callApi(mapper) {
            // The info screen is asked for by its fixed ref key.
            networkApi.getMadeInUkrScreen(
                GetMadeInUkrRequest()
            ).mapToDomainModel()
        }

    override suspend fun getMUIInfo(ref: String): Result<CreditMarketingInfo> =
        callApi(mapper) {
            networkApi.getMUIInfoDetails(
                InfoRequest(ref)
            ).mapToDomainModel()
        }

    override suspend fun getCardInfoByGuId(guId: String): Result<CardInfoByGuId> =
        callApi(mapper) { networkApi.getCardInfoByGuId(CardInfoByGuIdRequestBody(guId)).mapToDomainModel() }

    override suspend fun setCurrencyForCard(cardId: String, iban: String): Result<CurrencyCard> =
        callApi(mapper) {
            // Only the IBAN goes into the body; the card id is passed as its own argument.
            networkApi.setCurrencyForCard(
                cardId = cardId,
                body = SetCurrencyForCardRequest(
                    iban = iban
                )
            ).mapToDomainModel()
        }


    override suspend fun sendDeclaration(
        base64PubKey: String?,
        screenIssue: String?,
        contractID: String?,
        email: String?
    ): Result<DeclarationDomain> =
        callApi(mapper) {
            // All four nullable values are passed through unchanged, and no request object is
            // built here.
            networkApi.sendDeclaration(base64PubKey, screenIssue, contractID, email).mapToDomainModel()
        }

    override suspend fun openCard(
        screenCode: String,
        accountTariffCode: String,
        email: String?,
        crsNoresident: Boolean
    ): Result<OpenCard> =
        callApi(mapper) {
            // The crsNoresident flag is carried in the request as isCrsNoresUSAUA.
            networkApi.cardOpen(
                body = OpenCardRequest(
                    screenCode = screenCode,
                    accountTariffCode = accountTariffCode,
                    email = email,
                    isCrsNoresUSAUA = crsNoresident
                )
            ).mapToDomainModel()
        }


    override suspend fun getCardSkins(plasticId: String): Result<CardSkins> =
        callApi(mapper) { networkApi.getCardSkins(CardSkinsBody(plasticId)).mapToDomainModel() }

    override suspend fun getServerPublicKeyForChangePin(cardId: String): Result<ServerPublicKey> =
        callApi(mapper) { networkApi.getServerPublicKeyForPinChange(cardId).mapToDomainModel() }

    /**
     * The pin goes into the request exactly as given. Nothing here applies the key returned by
     * getServerPublicKeyForChangePin.
     */
    override suspend fun changeCardPin(cardId: String, newPin: String): Result<ChangePin> = callApi(mapper) {
        networkApi.changeCardPin(
            cardId = cardId,
            body = ChangeCardPinRequest(pin = newPin)
        ).mapToDomainModel()
    }

    /**
     * Mutates the given card in place and returns the same instance. Any part whose decryption
     * yields null becomes an empty string: a null unmaskedNumber gives null from
     * decryptCardDataPart and is then stored as "".
     */
    private fun decryptCardData(card: Card): Card = card.apply {
        data.unmaskedNumber = decryptCardDataPart(data.unmaskedNumber) ?: ""
        data.expireYear = decryptCardDataPart(data.expireYear) ?: ""
        data.expireMonth = decryptCardDataPart(data.expireMonth) ?: ""
    }

    // Null or empty parts are returned as they are, without decryption.
    private fun decryptCardDataPart(encryptedPart: String?): String? =
        if (encryptedPart.isNullOrEmpty()) encryptedPart else rsa.decrypt(encryptedPart)

    /**
     * Mutates the CardCvv in place. Unlike decryptCardData, a null or empty cvv is left unchanged
     * rather than replaced with an empty string.
     */
    private fun decryptCvv(cardCvv: CardCvv) = cardCvv.apply {
        cvv = decryptCardDataPart(cvv)
    }
}
