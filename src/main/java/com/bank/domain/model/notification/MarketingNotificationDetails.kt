/*
 * Turns a marketing navigation string into an OpenScreen destination in three passes. First the
 * whole lowercased string is matched against bare screen names. If none match, it is split as
 * "name?key=value&key=value", and every known parameter is looked up by its lowercased key. The
 * lowercased name then picks a screen built from those parameters. Anything still unmatched is
 * matched as a whole string once more, and falls back to OpenCards.
 */
package com.bank.domain.model.notification

/**
 * Every value is compared against lowercased input, so each constant must stay lowercase or it can
 * never match. Some are screen names and the rest are parameter keys read from the query part.
 */
const val ACCOUNT_DETAILS = "account"
const val CARD_DETAILS = "card"
const val ACCOUNT_ID = "accountid"
const val PHONE_NUMBER = "number"
const val TO_POP_MOBILE = "topopupmobile"
const val OPEN_SIGN = "opensign"
const val SCREEN_ISSUE = "screenissue"
const val IS_NEED_EMAIL = "isneedemail"
const val CARD_ID = "cardid"
const val AGREEMENT_ID = "agreementid"
const val CARD_OPEN = "cardopen"
const val ACCOUNT_OPEN = "accountopen"
const val CASH_CREDIT = "cashcredit"
const val PRODUCT_ID = "productid"
const val CONFIG_REF = "configref"
const val SEND_FUNDS = "sendfunds"
const val OPEN_GPAY = "addwallet"
const val CARD_GU_ID = "cardguid"
const val REPLENISH_FUNDS = "replenishfunds"
const val PARTNER = "partner"
const val REFERRAL = "referral"
const val OPEN_MADE_IN_UKRAINE = "cardminukraine"
const val ACTIVATE_CARD = "cardactivate"
const val INSTALLMENT_AMOUNT = "installmentamount"
const val INSTALLMENT_CHANGE = "installmentchange"
const val LOYALTY = "loyalty"
const val MAIN_SCREEN_GET_PROFILE_RE_NEW = "mainscreengetprofilerenew"
const val DEPOSITS = "deposits"
const val SELECT_CHARITY = "selectcharity"
const val SELECT_CATEGORY = "selectcategory"
const val CREDITS = "credits"
const val CREDIT_LIMIT = "creditlimit"
const val EXCHANGE = "currencyexchange"
const val SUPPORT_BRANCHES = "supportbranches"
const val SUPPORT = "support"
const val MORE = "other"
const val RE_IDENTIFICATION = "reidentification"
const val TARIFF_MODEL_CODE = "tariffmodelcode"
const val IN_PROGRESS = "inprogress"
const val CARD_CHANGE_CREDIT_LIMIT = "cardchangecreditlimit"
const val OPEN_DIYA_VETERAN_SPORT = "diya_veteran_sport"
const val OPEN_DIYA_RBO = "diya_rbo"
const val OPEN_DIYA_BOOKS = "diya_books"
const val OTHER_PAY = "payments"
const val COMMUNAL_PAYMENT = "communalpayment"
const val MAIN = "mainscreen"
const val BACK = "back"

fun getMarketingNavigationScreen(navigationString: String): OpenScreen {

    // Only an exact, parameterless string lands here, e.g. "Loyalty" lowercases to "loyalty" and
    // gives Loyalty(). "loyalty?selectcategory=1" misses every branch and falls through to the
    // parsing below.
    when (navigationString.lowercase()) {
        MORE -> return OpenScreen.OpenMore
        PARTNER -> return OpenScreen.OpenPartnersCashBack
        REFERRAL -> return OpenScreen.OpenReferral
        EXCHANGE -> return OpenScreen.OpenExchange
        CARD_OPEN, ACCOUNT_OPEN -> return OpenScreen.OpenNewCard
        MAIN -> return OpenScreen.OpenCards
        BACK -> {
            return OpenScreen.Back
        }
        SUPPORT -> return OpenScreen.OpenSupport
        SUPPORT_BRANCHES -> return OpenScreen.OpenSupportBranches
        MAIN_SCREEN_GET_PROFILE_RE_NEW -> return OpenScreen.OpenCardsAndUpDateProfile
        OPEN_MADE_IN_UKRAINE -> return OpenScreen.OpenMadeInUkraineCard
        RE_IDENTIFICATION -> return OpenScreen.OpenReIdentification
        OPEN_DIYA_VETERAN_SPORT -> return OpenScreen.OpenDiyaVeteranSportCard
        OPEN_DIYA_RBO -> return OpenScreen.OpenDiyaRbo
        OPEN_DIYA_BOOKS -> return OpenScreen.OpenDiyaBooksCard
        LOYALTY -> return OpenScreen.Loyalty()
        DEPOSITS -> return OpenScreen.OpenDeposits
        CREDITS -> return OpenScreen.OpenCredits
        // A bare communal-payment link carries no parameters, so it gets an empty id and no
        // preselected account.
        COMMUNAL_PAYMENT -> return OpenScreen.OpenScreenWithParameters(
            cardOrAccountId = "",
            isNeedPressedAccount = false,
            needOpenScreen = OpenScreen.OpenCommunalPayment
        )
    }

    // Split "screen?key=value&key=value" into the screen name and its parameters
    val matchResult = Regex("([^?]+)\\?(.+)").find(navigationString)
    // Without a '?' that has text on both sides, matchResult is null. Then the name and params are
    // null, every parameter lookup yields null (or "" for productId and configRef), and the next
    // when matches nothing. For "cardopen?cardId=42&inProgress=true", group 1 is "cardopen" and
    // group 2 is "cardId=42&inProgress=true".
    val navigationWordName = matchResult?.groups?.get(1)?.value
    val params = matchResult?.groups?.get(2)?.value
    var cardId = ""
    // Each lookup below walks these pairs from the start and takes the first pair whose lowercased
    // key matches, so a duplicate key keeps its first value. Values keep their original case. A
    // pair with an empty value such as "cardid=" does not match the pattern and is ignored.
    val pairs: Sequence<MatchResult>? = params?.let {
        Regex("([^&]+)=([^&]+)").findAll(it)
    }

    // cardid wins over accountid. The elvis branch runs only when no cardid pair exists, because
    // the let assignment returns a non-null Unit. "cardid=7&accountid=9" gives "7", and
    // "accountid=9" alone gives "9".
    pairs?.let { _ ->
        pairs.firstOrNull { r ->
            r.groups[1]?.value?.lowercase() == CARD_ID
        }?.let {
            cardId = it.groups[2]?.value.orEmpty()
        } ?: pairs.firstOrNull { r ->
            r.groups[1]?.value?.lowercase() == ACCOUNT_ID
        }?.let {
            cardId = it.groups[2]?.value.orEmpty()
        }
    }

    // True whenever any accountid pair exists, even if cardid supplied cardId.
    // "cardid=7&accountid=9" gives cardId "7" with isAccountOpen true.
    val isAccountOpen: Boolean =
        pairs?.firstOrNull { r ->
            r.groups[1]?.value?.lowercase() == ACCOUNT_ID
        }?.groups?.get(2)?.value != null

    val phone = pairs?.firstOrNull { r ->
        r.groups[1]?.value?.lowercase() == PHONE_NUMBER
    }?.groups?.get(2)?.value

    val isNeedEmail = pairs?.firstOrNull { r ->
        r.groups[1]?.value?.lowercase() == IS_NEED_EMAIL
    }?.groups?.get(2)?.value

    val agreementId = pairs?.firstOrNull { r ->
        r.groups[1]?.value?.lowercase() == AGREEMENT_ID
    }?.groups?.get(2)?.value

    val screenIssue = pairs?.firstOrNull { r ->
        r.groups[1]?.value?.lowercase() == SCREEN_ISSUE
    }?.groups?.get(2)?.value
    val installmentId = pairs?.firstOrNull { r ->
        r.groups[1]?.value?.lowercase() == INSTALLMENT_AMOUNT
    }?.groups?.get(2)?.value
    val cashCredit = pairs?.firstOrNull { r ->
        r.groups[1]?.value?.lowercase() == CASH_CREDIT
    }?.groups?.get(2)?.value
    val change = pairs?.firstOrNull { r ->
        r.groups[1]?.value?.lowercase() == INSTALLMENT_CHANGE
    }?.groups?.get(2)?.value
    val category = pairs?.firstOrNull { r ->
        r.groups[1]?.value?.lowercase() == SELECT_CATEGORY
    }?.groups?.get(2)?.value
    val charity = pairs?.firstOrNull { r ->
        r.groups[1]?.value?.lowercase() == SELECT_CHARITY
    }?.groups?.get(2)?.value
    // productId and configRef default to "" rather than null, so OpenDepositCalculator always
    // receives strings.
    val productId = pairs?.firstOrNull { r ->
        r.groups[1]?.value?.lowercase() == PRODUCT_ID
    }?.groups?.get(2)?.value ?: ""
    val configRef = pairs?.firstOrNull { r ->
        r.groups[1]?.value?.lowercase() == CONFIG_REF
    }?.groups?.get(2)?.value ?: ""
    val cardGuId = pairs?.firstOrNull { r ->
        r.groups[1]?.value?.lowercase() == CARD_GU_ID
    }?.groups?.get(2)?.value
    val tariffModelCode = pairs?.firstOrNull { r ->
        r.groups[1]?.value?.lowercase() == TARIFF_MODEL_CODE
    }?.groups?.get(2)?.value
    // The plain let (not ?.let) passes a missing value into the when, which maps it to null. Only
    // exact "true" or "false" become booleans, so "True" or "1" also give null.
    val inProgress = pairs?.firstOrNull { r ->
        r.groups[1]?.value?.lowercase() == IN_PROGRESS
    }?.groups?.get(2)?.value.let {
        when (it) {
            "true" -> true
            "false" -> false
            else -> null
        }
    }
    val creditLimitNumber = pairs?.firstOrNull { r ->
        r.groups[1]?.value?.lowercase() == CREDIT_LIMIT
    }?.groups?.get(2)?.value


    // Only this branch set uses the parsed parameters. A null name, from a string without '?',
    // matches none of them.
    when (navigationWordName?.lowercase()) {
        ACTIVATE_CARD -> return OpenScreen.OpenActivateCardScreen(tariffModelCode)
        TO_POP_MOBILE -> return OpenScreen.OpenScreenWithParameters(
            cardOrAccountId = cardId,
            phoneNumber = phone,
            isNeedPressedAccount = isAccountOpen,
            needOpenScreen = OpenScreen.OpenToPopUpMobile
        )
        CARD_CHANGE_CREDIT_LIMIT -> return OpenScreen.OpenScreenWithParameters(
            cardOrAccountId = cardId,
            isNeedPressedAccount = isAccountOpen,
            needOpenScreen = OpenScreen.OpenCardChangeCreditLimit
        )
        PARTNER -> return OpenScreen.OpenPartnersCashBack
        REFERRAL -> return OpenScreen.OpenReferral
        CARD_DETAILS, ACCOUNT_DETAILS -> return OpenScreen.OpenScreenWithParameters(
            cardOrAccountId = cardId,
            isNeedPressedAccount = isAccountOpen,
            needOpenScreen = OpenScreen.OpenDetails
        )
        OPEN_SIGN -> return OpenScreen.OpenScreenSign(
            isNeedEmail.toBoolean(),
            screenIssue,
            agreementId
        )
        // Only cardopen carries tariff, progress and the raw creditlimit string here.
        // "accountopen?..." has no branch, so it reaches the final when, which compares the full
        // string and returns OpenCards.
        CARD_OPEN -> return OpenScreen.OpenScreenWithParameters(
            cardOrAccountId = cardId,
            isNeedPressedAccount = isAccountOpen,
            tariffModelCode = tariffModelCode,
            inProgress = inProgress,
            needOpenScreen = OpenScreen.OpenNewCard,
            amount = creditLimitNumber
        )
        SEND_FUNDS -> return OpenScreen.OpenScreenWithParameters(
            cardOrAccountId = cardId,
            isNeedPressedAccount = isAccountOpen,
            needOpenScreen = OpenScreen.OpenSend
        )
        OPEN_GPAY -> return OpenScreen.OpenScreenWithParameters(
            cardOrAccountId = cardId,
            isNeedPressedAccount = isAccountOpen,
            needOpenScreen = OpenScreen.OpenGPaySettings
        )
        REPLENISH_FUNDS -> return OpenScreen.OpenScreenWithParameters(
            cardGuId = cardGuId,
            cardOrAccountId = cardId,
            isNeedPressedAccount = isAccountOpen,
            needOpenScreen = OpenScreen.OpenToPup
        )
        // Only the presence of a key matters, not its value. selectcategory is checked before
        // selectcharity, so a link with both gives Loyalty(true).
        LOYALTY -> {
            return if (category != null) {
                OpenScreen.Loyalty(
                    true
                )
            } else if (charity != null) {
                OpenScreen.Loyalty(false, true)
            } else {
                OpenScreen.Loyalty()
            }

        }

        // With parameters, deposits opens the calculator; the bare word "deposits" was already
        // sent to OpenDeposits in the first when.
        DEPOSITS -> return OpenScreen.OpenDepositCalculator(productId, configRef)
        // Checked in order installmentamount, installmentchange, cashcredit.
        // "credits?cashcredit=1&installmentchange=1" gives RedistributeLimits. With none of these
        // keys, it gives OpenCards, unlike bare "credits", which gave OpenCredits.
        CREDITS -> {
            return if (installmentId != null) {
                OpenScreen.StartInstalment
            } else if (change != null) {
                OpenScreen.RedistributeLimits
            } else if (cashCredit != null) {
                OpenScreen.OpenCashCredit
            } else {
                OpenScreen.OpenCards
            }
        }
        OTHER_PAY -> return OpenScreen.OpenScreenWithParameters(
            cardOrAccountId = cardId,
            isNeedPressedAccount = isAccountOpen,
            needOpenScreen = OpenScreen.OpenOtherPay
        )


    }

    // Reached when the first when missed and either the string had no '?' or its name matched
    // nothing above. Bare names such as "sendfunds" land here with cardId "", isAccountOpen false
    // and all other parameters null. Any other string, including an empty one or an unknown name
    // with parameters, ends in OpenCards.
    when (navigationString.lowercase()) {
        // A bare topopupmobile link has no number, so phoneNumber is null and the target screen
        // gets no prefilled phone.
        TO_POP_MOBILE -> return OpenScreen.OpenScreenWithParameters(
            cardOrAccountId = cardId,
            phoneNumber = phone,
            isNeedPressedAccount = isAccountOpen,
            needOpenScreen = OpenScreen.OpenToPopUpMobile
        )
        CARD_CHANGE_CREDIT_LIMIT -> return OpenScreen.OpenScreenWithParameters(
            cardOrAccountId = cardId,
            isNeedPressedAccount = isAccountOpen,
            needOpenScreen = OpenScreen.OpenCardChangeCreditLimit
        )
        PARTNER -> return OpenScreen.OpenPartnersCashBack
        REFERRAL -> return OpenScreen.OpenReferral
        CARD_DETAILS, ACCOUNT_DETAILS -> return OpenScreen.OpenScreenWithParameters(
            cardOrAccountId = cardId,
            isNeedPressedAccount = isAccountOpen,
            needOpenScreen = OpenScreen.OpenDetails
        )
        SEND_FUNDS -> return OpenScreen.OpenScreenWithParameters(
            cardOrAccountId = cardId,
            isNeedPressedAccount = isAccountOpen,
            needOpenScreen = OpenScreen.OpenSend
        )
        // cardGuId is always null on this path, since no '?' means no parameters were parsed.
        REPLENISH_FUNDS -> return OpenScreen.OpenScreenWithParameters(
            cardGuId = cardGuId,
            cardOrAccountId = cardId,
            isNeedPressedAccount = isAccountOpen,
            needOpenScreen = OpenScreen.OpenToPup
        )
        OTHER_PAY -> return OpenScreen.OpenScreenWithParameters(
            cardOrAccountId = cardId,
            isNeedPressedAccount = isAccountOpen,
            needOpenScreen = OpenScreen.OpenOtherPay
        )

        else -> return OpenScreen.OpenCards
    }
}
