/*
 * Carries a card's settings flags as received over the network, with every field nullable, and
 * converts them in two directions. One is the domain Settings, where each missing flag gets a
 * fixed default. The other is the SettingsRoom database entity, where most flags keep their null.
 * The two mappings read the same fields independently, share no state and can be called in any
 * order or more than once. The domain model takes fewer fields than the Room entity, so order,
 * isInstallment and the flags declared after isCustomSkin reach only the database.
 */
package com.bank.data.network.model.card

import com.bank.data.common.DomainMapper
import com.bank.data.common.RoomMapper
import com.bank.data.database.enity.SettingsRoom
import com.bank.domain.model.card.Settings

/**
 * isMain and isMainCard are separate fields, and each is mapped on its own. isMainCard is private,
 * so callers cannot read it from this object, yet both mapping methods still copy it into their
 * results.
 */
data class SettingsRemote(
    val isMulticurrency: Boolean?,
    val isCredit: Boolean?,
    val isMain: Boolean?,
    val isInternalCard: Boolean?,
    val isOwner: Boolean?,
    val isDeposit: Boolean?,
    val isOrderedPlastic: Boolean?,
    val isReceivedAtHands: Boolean?,
    val isDigital: Boolean?,
    val isEnabledCashWithdrawal: Boolean?,
    val isEnabledContactlessPayments: Boolean?,
    val isEnabledDoubleConversion: Boolean?,
    val isEnabledInterestOnOwnFunds: Boolean?,
    val isEnabledMagneticPayments: Boolean?,
    val isEnabledP2pWithCreditFunds: Boolean?,
    val isTokenizible: Boolean?,
    val isVisibleByOtherUsers: Boolean?,
    val rejectPaymentsIfWrongCountry: Boolean?,
    private val isMainCard: Boolean?,
    val order: Int?,
    val isOwnerAccount: Boolean?,
    val isZombiCard: Boolean?,
    val isSkinEnable: Boolean?,
    val isInstallment: Boolean?,
    val isMadeInUkraineButton: Boolean?,
    val isMadeInUkraine: Boolean?,
    val isCustomSkin: Boolean?,
    val isDiyaCard: Boolean?,
    val isEbookButton: Boolean?,
    val isVeteransButton : Boolean?,
    val isRboButton: Boolean?,
    val isDiyaRBO: Boolean?,
    val isSchoolButton: Boolean?,
    val isWarmWinterButton: Boolean?,
    val isMedicScreeningButton: Boolean?
) : RoomMapper<SettingsRoom>, DomainMapper<Settings> {
    /**
     * Builds Settings by replacing each null with a default. Most flags default to false, but
     * isOwnerAccount and isCustomSkin default to true. For example, a response with isOwnerAccount
     * = null gives isOwnerAccount = true here. Once mapped, a flag that defaults to false can no
     * longer be told apart from one that arrived as an explicit false.
     */
    override fun mapToDomainModel(): Settings {
        return Settings(
            isMulticurrency = isMulticurrency ?: false,
            isCredit = isCredit ?: false,
            isMain = isMain ?: false,
            isInternalCard = isInternalCard ?: false,
            isOwner = isOwner ?: false,
            isDeposit = isDeposit ?: false,
            isOrderedPlastic = isOrderedPlastic ?: false,
            isReceivedAtHands = isReceivedAtHands ?: false,
            isDigital = isDigital ?: false,
            isEnabledCashWithdrawal = isEnabledCashWithdrawal ?: false,
            isEnabledContactlessPayments = isEnabledContactlessPayments ?: false,
            isEnabledDoubleConversion = isEnabledDoubleConversion ?: false,
            isEnabledInterestOnOwnFunds = isEnabledInterestOnOwnFunds ?: false,
            isEnabledMagneticPayments = isEnabledMagneticPayments ?: false,
            isEnabledP2pWithCreditFunds = isEnabledP2pWithCreditFunds ?: false,
            isTokenizible = isTokenizible ?: false,
            isVisibleByOtherUsers = isVisibleByOtherUsers ?: false,
            rejectPaymentsIfWrongCountry = rejectPaymentsIfWrongCountry ?: false,
            isMainCard = isMainCard ?: false,
            isOwnerAccount = isOwnerAccount ?: true,
            isZombiCard = isZombiCard ?: false,
            isSkinEnable = isSkinEnable ?: false,
            isMadeInUkraineButton = isMadeInUkraineButton ?: false,
            isMadeInUkraine = isMadeInUkraine ?: false,
            isCustomSkin = isCustomSkin ?: true
        )
    }

    /**
     * Copies most fields unchanged, nulls included, so the stored entity keeps the difference
     * between a missing flag and false. Only isDiyaCard and the seven fields after it are set to
     * false when null. For example, isOwnerAccount = null is stored as null but becomes true in
     * mapToDomainModel, while isSchoolButton = null is stored as false.
     */
    override fun mapToRoomModel(): SettingsRoom {
        return SettingsRoom(
            isMulticurrency = isMulticurrency,
            isCredit = isCredit,
            isMain = isMain,
            isInternalCard = isInternalCard,
            isOwner = isOwner,
            isDeposit = isDeposit,
            isOrderedPlastic = isOrderedPlastic,
            isReceivedAtHands = isReceivedAtHands,
            isDigital = isDigital,
            isEnabledCashWithdrawal = isEnabledCashWithdrawal,
            isEnabledContactlessPayments = isEnabledContactlessPayments,
            isEnabledDoubleConversion = isEnabledDoubleConversion,
            isEnabledInterestOnOwnFunds = isEnabledInterestOnOwnFunds,
            isEnabledMagneticPayments = isEnabledMagneticPayments,
            isEnabledP2pWithCreditFunds = isEnabledP2pWithCreditFunds,
            isTokenizible = isTokenizible,
            isVisibleByOtherUsers = isVisibleByOtherUsers,
            rejectPaymentsIfWrongCountry = rejectPaymentsIfWrongCountry,
            isMainCard = isMainCard,
            isInstallment = isInstallment,
            order = order,
            isOwnerAccount = isOwnerAccount,
            isZombiCard = isZombiCard,
            isSkinEnable = isSkinEnable,
            isMadeInUkraineButton = isMadeInUkraineButton,
            isMadeInUkraine = isMadeInUkraine,
            isCustomSkin = isCustomSkin,
            isDiyaCard = isDiyaCard ?: false,
            isEbookButton = isEbookButton ?: false,
            isVeteransButton = isVeteransButton?: false,
            isRboButton = isRboButton?: false,
            isDiyaRBO = isDiyaRBO?: false,
            isSchoolButton = isSchoolButton?: false,
            isWarmWinterButton= isWarmWinterButton?: false,
            isMedicScreeningButton= isMedicScreeningButton?: false
        )
    }
}
