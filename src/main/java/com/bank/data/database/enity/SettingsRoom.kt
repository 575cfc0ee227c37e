/*
 * Holds a card's settings with every field nullable and converts them into the domain Settings
 * model through DomainMapper. Missing values are kept as null in this type and are only replaced
 * by fixed defaults when mapping. Callers on the domain side therefore always receive non-null
 * flags and a non-null order.
 */
package com.bank.data.database.enity

import com.bank.data.common.DomainMapper
import com.bank.domain.model.card.Settings

/**
 * Every property is nullable, so an instance can be built from data that lacks some fields. A null
 * here means the value was absent, which is different from an explicit false, until mapping merges
 * the two.
 */
data class SettingsRoom(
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
    val isMainCard: Boolean?,
    val isInstallment: Boolean?,
    val order: Int?,
    val isOwnerAccount: Boolean?,
    val isZombiCard: Boolean?,
    val isSkinEnable: Boolean?,
    val isMadeInUkraineButton: Boolean?,
    val isMadeInUkraine: Boolean?,
    val isCustomSkin: Boolean?,
    val isDiyaCard: Boolean?,
    val isEbookButton: Boolean?,
    val isVeteransButton: Boolean?,
    val isRboButton: Boolean?,
    val isDiyaRBO: Boolean?,
    val isSchoolButton: Boolean?,
    val isWarmWinterButton: Boolean?,
    val isMedicScreeningButton: Boolean?
) : DomainMapper<Settings> {
    /**
     * Builds a new Settings on each call, using an elvis default for every field. Booleans fall
     * back to false, except isOwnerAccount and isCustomSkin, which fall back to true, and order
     * falls back to 0. For example, an instance with all fields null maps to a Settings where only
     * isOwnerAccount and isCustomSkin are true and order is 0. Changing a default here changes how
     * every missing value reads downstream.
     */
    override fun mapToDomainModel(): Settings = Settings(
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
        isInstallment = isInstallment ?: false,
        order = order ?: 0,
        isOwnerAccount = isOwnerAccount ?: true,
        isZombiCard = isZombiCard ?: false,
        isSkinEnable = isSkinEnable ?: false,
        isMadeInUkraineButton = isMadeInUkraineButton ?: false,
        isMadeInUkraine = isMadeInUkraine ?: false,
        isCustomSkin = isCustomSkin ?: true,
        isDiyaCard = isDiyaCard ?: false,
        isEbookButton = isEbookButton ?: false,
        isVeteransButton = isVeteransButton ?: false,
        isRboButton = isRboButton ?: false,
        isDiyaRBO = isDiyaRBO ?: false,
        isSchoolButton = isSchoolButton ?: false,
        isWarmWinterButton = isWarmWinterButton ?: false,
        isMedicScreeningButton = isMedicScreeningButton ?: false,
    )

}
