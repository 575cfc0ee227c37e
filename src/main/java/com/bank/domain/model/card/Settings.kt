package com.bank.domain.model.card

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The card's flags as the bank sends them: its kind, ownership, what is enabled on it and which
 * product buttons it shows.
 */
@Parcelize
data class Settings(
    val isMulticurrency: Boolean = false,
    val isCredit: Boolean = false,
    val isMain: Boolean = false,
    val isInternalCard: Boolean = false,
    val isOwner: Boolean = false,
    val isDeposit: Boolean = false,
    val isOrderedPlastic: Boolean = false,
    val isReceivedAtHands: Boolean = false,
    val isDigital: Boolean = false,
    val isEnabledCashWithdrawal: Boolean = false,
    val isEnabledContactlessPayments: Boolean = false,
    val isEnabledDoubleConversion: Boolean = false,
    val isEnabledInterestOnOwnFunds: Boolean = false,
    val isEnabledMagneticPayments: Boolean = false,
    val isEnabledP2pWithCreditFunds: Boolean = false,
    val isTokenizible: Boolean = false,
    val isVisibleByOtherUsers: Boolean = false,
    val rejectPaymentsIfWrongCountry: Boolean = false,
    val isMainCard: Boolean = false,
    val isInstallment: Boolean = false,
    val order: Int = 0,
    val isOwnerAccount: Boolean = true,
    val isZombiCard: Boolean = false,
    val isSkinEnable: Boolean = false,
    val isMadeInUkraineButton: Boolean = false,
    val isMadeInUkraine: Boolean = false,
    val isCustomSkin: Boolean = true,
    val isDiyaCard: Boolean = false,
    val isEbookButton: Boolean = false,
    val isVeteransButton: Boolean = false,
    val isRboButton: Boolean = false,
    val isDiyaRBO: Boolean = false,
    val isSchoolButton: Boolean = false,
    val isWarmWinterButton: Boolean = false,
    val isMedicScreeningButton: Boolean = false
) : Parcelable {
    /**
     * Who the user is to this card: owner of both the card and its account, of the card only, or
     * of the account only (a card issued to someone else on the user's account).
     */
    val ownerShip: OwnerShip
        get() = when {
            isOwner && isOwnerAccount -> OwnerShip.OWNER
            isOwner -> OwnerShip.OWNER_CARD
            else -> OwnerShip.OWNER_ACC
        }

    /**
     * Where the card's plastic is: not ordered yet, ordered and on its way, in the user's hands
     * while the card still works only as a digital one (to activate), or active.
     */
    val plasticCardStatus: PlasticCardStatus
        get() = when {
            !isOrderedPlastic -> PlasticCardStatus.READY_FOR_ORDER
            !isReceivedAtHands -> PlasticCardStatus.SHIPPED
            isDigital -> PlasticCardStatus.NEED_TO_ACTIVE
            else -> PlasticCardStatus.ACTIVE
        }
}
