/*
 * Declares card access and card actions. getCardsFromServer returns only Result<Unit>. Cards are
 * read from the getCardsFromRoom Flow, from the one-shot getCardsFromDb list, or by IBAN as a Flow
 * that may emit null. Each remaining suspend call returns a Result-wrapped model for one card
 * action, such as CVV settings, PIN change, skins, limits, status, currency, SWIFT requisites or
 * opening a card.
 */
package com.bank.domain.repository

import kotlinx.coroutines.flow.Flow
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

interface CardRepository {
    fun getCardsFromServer(): Flow<Result<Unit>>

    /**
     * Unlike getCardsFromServer, the elements here are plain lists with no Result wrapper, so
     * errors are not reported through this Flow.
     */
    fun getCardsFromRoom(): Flow<List<Card>>

    suspend fun getNextPaymentText(cardId: String): Result<NextPayment>

    suspend fun getCvvSettings(cardId: String): Result<GetCvvSettings>

    /**
     * plasticId is an Int here, while getAccountsForCard, getCardSkins and setCardSkin take it as
     * a String; callers must convert.
     */
    suspend fun setCvvSettings(plasticId: Int, cvvSettingsList: List<CardCvvSettings>): Result<SetCardCvvSettingsResult>

    suspend fun getCardSwiftRequisites(cardId: String): Result<SwiftRequisites>

    suspend fun getAccountsForCard(plasticId: String): Result<AccountsForCard>

    suspend fun getServerPublicKeyForChangePin(cardId: String): Result<ServerPublicKey>

    /**
     * newPin is a plain String; the server key for this operation comes from
     * getServerPublicKeyForChangePin rather than getServerPublicKey.
     */
    suspend fun changeCardPin(cardId: String, newPin: String): Result<ChangePin>

    suspend fun getCardSkins(plasticId: String): Result<CardSkins>

    suspend fun setCardSkin(
        plasticId: String,
        profileId: String,
        isDefaultSkin: Boolean,
    ): Result<SetCardSkin>

    suspend fun setCurrencyForCard(cardId: String, iban: String): Result<CurrencyCard>

    suspend fun setLimitsCard(cardId: String, listLimits: List<Limits>): Result<SetLimitsCard>

    suspend fun getLimitsCard(cardId: String): Result<List<LimitsCard>>

    suspend fun setStatusForCard(cardId: String, status: String): Result<StatusCard>

    suspend fun getMadeInUkrScreen(): Result<MadeInUkraineScreen>

    /**
     * plasticId and accountNum may both be null, while newStatus and currencyCode are always
     * required.
     */
    suspend fun changeMadeInUkrStatus(
        newStatus: Boolean,
        plasticId: String?,
        accountNum: String?,
        currencyCode: String,
    ): Result<Unit>

    suspend fun getMUIInfo(ref: String): Result<CreditMarketingInfo>

    /**
     * email is nullable, but crsNoresident is a required Boolean with no default.
     */
    suspend fun openCard(
        screenCode: String,
        accountTariffCode: String,
        email: String?,
        crsNoresident: Boolean,
    ): Result<OpenCard>

    /**
     * Every argument is nullable; only email has a default, so the first three must still be
     * passed, even as null.
     */
    suspend fun sendDeclaration(
        base64PubKey: String?,
        screenIssue: String?,
        contractID: String?,
        email: String? = null
    ): Result<DeclarationDomain>

    suspend fun getInfoScreen(ref: String): Result<CashbackInfoScreen>

    suspend fun setMainCard(id: String): Result<SetMainCard>

    suspend fun getCardCvv(cardId: String): Result<CardCvv>

    suspend fun getCardInfoByGuId(guId: String): Result<CardInfoByGuId>

    /**
     * The Flow element is Card?, so collectors must handle null.
     */
    fun getCardFromIban(cardIban: String): Flow<Card?>

    /**
     * A suspend one-shot list, unlike the getCardsFromRoom Flow, which keeps emitting.
     */
    suspend fun getCardsFromDb(): List<Card>
}
