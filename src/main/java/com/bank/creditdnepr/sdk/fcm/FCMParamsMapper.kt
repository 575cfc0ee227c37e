/*
 * Turns the string data map of a push message into a PushCommand. That is a Bundle whose "cmd"
 * entry names an action and whose parcelable carries a SharedEvent or a 3DS payload, paired with a
 * flag for closing Freebank. mapFcmParams switches on "cmd", reads the keys each command needs,
 * turning most missing values into empty strings, and builds the matching event.
 * buildNavigationExtras serves HOLD and UN_HOLD, choosing between a card and an account target.
 * The object keeps no state, so calls are independent of each other.
 */
package com.bank.creditdnepr.sdk.fcm

import android.os.Bundle
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.sharedevent.SharedEvent
import com.bank.parseDoubleOrZero

object FCMParamsMapper {
    /**
     * Returns null only for a missing or unrecognised cmd. Every recognised cmd yields a
     * PushCommand, even when its bundle ends up empty.
     */
    fun mapFcmParams(messageParams: Map<String, String>): PushCommand? {
        val extras = Bundle()
        // Left unassigned on purpose: every recognised branch sets it, and the else branch returns
        // before it is read.
        var needCloseFreebank: Boolean
        // An empty message id is treated as absent
        val messageId = messageParams["messageId"].takeUnless { it.isNullOrEmpty() }
        // Comparison is exact and case-sensitive, so "hold" falls through to the null return.
        val notisCmd = messageParams["cmd"]
        // Only the register branch reads this value.
        val notisCmdParam = messageParams["action"]
        // Assigned only by HOLD and UN_HOLD. BANK_MOVE declares its own local with the same name.
        val uiInApp: SharedEvent?

        when {
            notisCmd == "register" -> {
                needCloseFreebank = false
                // String?.toBoolean() is true only for "true" in any letter case. So action "yes"
                // or a missing action leaves the bundle empty.
                if (notisCmdParam.toBoolean()) {
                    extras.putString(
                        "cmd",
                        "register"
                    )
                }
            }
            // One of three commands, with HOLD and BANK_MOVE, that ask for Freebank to be closed.
            notisCmd == "REQUEST_3DS" -> {
                needCloseFreebank = true

                // Each missing 3DS key becomes an empty string rather than null.
                val transactionId = messageParams["transactionId"] ?: ""
                val subtitle = messageParams["subtitle"] ?: ""
                val authenticationMethod = messageParams["authenticationMethod"] ?: ""
                val authenticationId = messageParams["authenticationId"] ?: ""
                val image = messageParams["image"] ?: ""
                val contentText = messageParams["contentText"] ?: ""
                val amount = messageParams["amount"] ?: ""
                val fee = messageParams["fee"] ?: ""
                val merchantName = messageParams["merchantName"] ?: ""
                val subtitleLine1 = messageParams["transactionTitle"] ?: ""
                val subtitleLine2 = messageParams["transactionCurrencySymbol"] ?: ""
                val providerLogo = messageParams["providerLogo"] ?: ""
                val backgroundColor = messageParams["background"] ?: ""
                val title = messageParams["title"] ?: ""
                val accountNumber = messageParams["accountNumberMasked"] ?: ""
                // A missing balance reaches parseDoubleOrZero as an empty string.
                val balance = (messageParams["balance"] ?: "").parseDoubleOrZero()
                val currencySymbol = messageParams["currencySymbol"] ?: ""
                // Reads the same "background" key as backgroundColor, so providerBackgroundUrl and
                // screenBackground always match.
                val primaryColor = messageParams["background"] ?: ""
                val sourceCard = P2pItem.Payment.Card(
                    providerLogoUrl = providerLogo,
                    providerBackgroundUrl = backgroundColor,
                    name = title,
                    maskedPan = accountNumber,
                    balance = balance,
                    currencySymbol = currencySymbol,
                    screenBackground = primaryColor
                )
                // A notifyId that is missing or not an integer becomes 0; for example, "12a" gives
                // 0 while "12" gives 12.
                val payload = SharedEvent.Payload3DS(
                    transactionId = transactionId,
                    subtitle = subtitle,
                    authenticationMethod = authenticationMethod,
                    authenticationId = authenticationId,
                    idNotify = messageParams["notifyId"]?.toIntOrNull() ?: 0,
                    imageTransaction = image,
                    contentText = contentText,
                    amount = amount,
                    fee = fee,
                    merchantName = merchantName,
                    transactionTitle = subtitleLine1,
                    transactionCurrencySymbol = subtitleLine2,
                    paymentCard = sourceCard
                )
                // The 3DS payload uses its own key. Every other branch that stores a parcelable
                // uses MAINSCREEN_PAYLOAD.
                extras.run {
                    putString("cmd", "REQUEST_3DS")
                    putParcelable("PAYLOAD_3DS_KEY", payload)
                }
            }
            // HOLD passes true, so the card or account event also carries a BankMoveEvent with
            // requireCloseFreebank set.
            notisCmd == "HOLD" -> {
                 needCloseFreebank = true

                uiInApp = buildNavigationExtras(messageParams, messageId, true)
                // With neither plasticId nor accountId, nothing is stored, yet a PushCommand with
                // an empty bundle and true flag is still returned.
                if (uiInApp != null) {
                    extras.run {
                        putString("cmd", "MAINSCREEN_PAYLOAD")
                        putParcelable(
                            "MAINSCREEN_PAYLOAD",
                            uiInApp
                        )
                    }
                }
            }
            notisCmd == "UN_HOLD" -> {
                needCloseFreebank = false

                // UN_HOLD passes false, so its navigation event has no BankMoveEvent.
                uiInApp = buildNavigationExtras(messageParams, messageId, false)
                if (uiInApp != null) {
                    extras.run {
                        putString("cmd", "MAINSCREEN_PAYLOAD")
                        putParcelable(
                            "MAINSCREEN_PAYLOAD",
                            uiInApp
                        )
                    }
                }
            }
            notisCmd == "LEAVE_REVIEW_BOT" -> {
                needCloseFreebank = false
                extras.putString(
                    "cmd",
                    "MAINSCREEN_PAYLOAD"
                )
                // LeaveFeedback takes nothing from the message, not even messageId.
                extras.putParcelable("MAINSCREEN_PAYLOAD", SharedEvent.LeaveFeedback())
            }
            notisCmd == "CHANGE_MP_LOGIN" -> {
                needCloseFreebank = false

                // The text comes from textScreenTitle and textScreen, not the title and
                // contentText keys the limit branches read.
                val inApp = SharedEvent.InAppNotification(
                    notificationTitle = messageParams["textScreenTitle"] ?: "",
                    notificationContent = messageParams["textScreen"] ?: "",
                    messageId = messageId
                )
                extras.run {
                    putString("cmd", "MAINSCREEN_PAYLOAD")
                    putParcelable("MAINSCREEN_PAYLOAD", inApp)
                }
            }
            notisCmd == "CHANGE_LIMIT" -> {
                needCloseFreebank = false

                val inApp = SharedEvent.ChangeLimitEvent(
                    title = messageParams["title"] ?: "",
                    contentText = messageParams["contentText"] ?: "",
                    image = messageParams["image"] ?: "",
                    messageId = messageId
                )
                extras.run {
                    putString("cmd", "MAINSCREEN_PAYLOAD")
                    putParcelable("MAINSCREEN_PAYLOAD", inApp)
                }
            }
            notisCmd == "CHANGE_LIMIT_CANCEL" -> {
                needCloseFreebank = false

                // isBackStep is fixed to false for pushes.
                val inApp = SharedEvent.IncreaseCreditLimitCanselEvent(
                    title = messageParams["title"] ?: "",
                    contentText = messageParams["contentText"] ?: "",
                    image = messageParams["image"] ?: "",
                    isBackStep = false,
                    messageId = messageId
                )
                extras.run {
                    putString("cmd", "MAINSCREEN_PAYLOAD")
                    putParcelable("MAINSCREEN_PAYLOAD", inApp)
                }
            }
            notisCmd == "CHANGE_LIMIT_INFO" -> {
                needCloseFreebank = false

                // Same shape as the cancel event, plus an orderId that defaults to an empty
                // string.
                val inApp = SharedEvent.IncreaseCreditLimitInfoEvent(
                    orderId = messageParams["orderId"] ?: "",
                    title = messageParams["title"] ?: "",
                    contentText = messageParams["contentText"] ?: "",
                    image = messageParams["image"] ?: "",
                    isBackStep = false,
                    messageId = messageId
                )
                extras.run {
                    putString("cmd", "MAINSCREEN_PAYLOAD")
                    putParcelable("MAINSCREEN_PAYLOAD", inApp)
                }
            }
            // Five commands share one card target. Only TOKEN turns on showPinSettings and
            // openGPay; for example, CARD_LOCK gives both false.
            notisCmd == "TOKEN" || notisCmd == "CARD" || notisCmd == "CARD_ACC" || notisCmd == "CARD_LOCK" || notisCmd == "NEW_PIN" -> {
                needCloseFreebank = false

                // A missing plasticId yields an empty string here, with no check that a card id
                // exists.
                val navParam = SharedEvent.NavigateToCardEvent(
                    plasticId = messageParams["plasticId"] ?: "",
                    showPinSettings = notisCmd == "TOKEN",
                    openGPay = notisCmd == "TOKEN",
                    messageId = messageId
                )
                extras.putString("cmd", "MAINSCREEN_PAYLOAD")
                extras.putParcelable("MAINSCREEN_PAYLOAD", navParam)
            }
            notisCmd == "BANK_MOVE" -> {
                needCloseFreebank = true

                // Missing keys stay null in this event, since its fields take the nullable map
                // values directly.
                val bankMoveEvent = SharedEvent.BankMoveEvent(
                    customerId = messageParams["customerId"],
                    plasticId = messageParams["plasticId"],
                    accountId = messageParams["accountId"],
                    accountNum = messageParams["accountNum"],
                    contractId = messageParams["contractId"],
                    operId = messageParams["operId"],
                    transactionId = messageParams["transactionId"],
                    requireCloseFreebank = true
                )
                // As in buildNavigationExtras, an empty plasticId or accountId does not win here.
                val uiInApp = when {
                    // Arguments are positional, so they must follow the NavigateToCardEvent
                    // constructor's parameter order.
                    !messageParams["plasticId"].isNullOrEmpty() -> SharedEvent.NavigateToCardEvent(messageParams["plasticId"] ?: "", false, false, bankMoveEvent, null, true)
                    // Unlike buildNavigationExtras, messageId is not passed to the account event
                    // here.
                    !messageParams["accountId"].isNullOrEmpty() -> SharedEvent.NavigateToAccountEvent(accountId = messageParams["accountId"] ?: "", bankMoveEvent = bankMoveEvent)
                    else -> null
                }
                extras.also {
                    it.putString("cmd", "MAINSCREEN_PAYLOAD")
                    // When neither id is present, uiInApp is null and the key is stored with a
                    // null value.
                    it.putParcelable("MAINSCREEN_PAYLOAD", uiInApp)
                }
            }
            // Membership is checked against a list built on each call that reaches this branch.
            listOf(
                "MARKET",
                "FM_REIDENTIFICATION",
                "FM_NEED_DOCUMENT_SIGN",
                "FM_CANCEL",
                "ADD_CREDLIM_AGR",
                "INSTALLMENT_OPEN",
                "INSTALLMENT_CLOSED"
            ).contains(notisCmd) -> {
                needCloseFreebank = false

                // isNeedDetailScreen "True" gives true. A missing key or any other text gives
                // false.
                val nav = SharedEvent.MarketingInfoEvent(messageId, messageParams["isNeedDetailScreen"]?.toBoolean() ?: false)
                extras.run {
                    putString("cmd", "MAINSCREEN_PAYLOAD")
                    putParcelable("MAINSCREEN_PAYLOAD", nav)
                }
            }
            else -> return null
        }
        // The bundle can be empty here, as after a register with a non-true action.
        return PushCommand(extras, needCloseFreebank)
    }

    // Returns null when the push carries neither a card nor an account id
    private fun buildNavigationExtras(
        messageParams: Map<String, String>,
        messageId: String?,
        isBankMove: Boolean
    ): SharedEvent? {
        // Both ids are read raw. Empty strings count as absent in the when below.
        val plasticId = messageParams["plasticId"]
        val accountId = messageParams["accountId"]
        // The BankMoveEvent is built only for HOLD and always sets requireCloseFreebank.
        val bankMoveEvent = if (isBankMove)
            SharedEvent.BankMoveEvent(customerId = messageParams["customerId"],
                    plasticId = messageParams["plasticId"],
                    accountId = messageParams["accountId"],
                    accountNum = messageParams["accountNum"],
                    contractId = messageParams["contractId"],
                    operId = messageParams["operId"],
                    transactionId = messageParams["transactionId"],
                    requireCloseFreebank = true)
        else null

        // A card id wins over an account id. For example, plasticId "" with accountId "A1" gives
        // an account event; plasticId "P7" with accountId "A1" gives a card event.
        return when {
            !plasticId.isNullOrEmpty() -> SharedEvent.NavigateToCardEvent(plasticId = plasticId, showPinSettings = false, openGPay = false, messageId = messageId, bankMoveEvent = bankMoveEvent)
            !accountId.isNullOrEmpty() -> SharedEvent.NavigateToAccountEvent(
                accountId = accountId,
                messageId = messageId,
                bankMoveEvent = bankMoveEvent
            )
            else -> null
        }
    }

    /**
     * The flag is true only for REQUEST_3DS, HOLD and BANK_MOVE.
     */
    data class PushCommand(
        val extras: Bundle,
        val isNeedCloseFreebank: Boolean
    )
}
