/*
 * Turns an incoming app link Uri into one launch instruction, or into null when the link is not
 * recognised. getLaunchParams tests the link in a fixed order: the freebank scheme with an Adjust
 * tracker id, then the bank.gov.ua hosts or the app's own QR prefix, then the
 * marketing-notification prefix, and last the final path segment for Diya callbacks and OTP. The
 * first branch that claims the link returns, so no later branch ever sees it. Each result is one
 * subclass of DeeplinkLauncherData, and only the marketing result asks for the freebank flow to be
 * closed.
 */
package com.bank.creditdnepr.sdk.deeplinks

import android.net.Uri
import com.bank.CurrencyFormatter
import com.bank.QrResultParser
import com.bank.domain.model.notification.OpenScreen
import com.bank.domain.model.sharedevent.SharedEvent

/**
 * Holds no mutable state, so each call depends only on the Uri passed in.
 */
object DeeplinkMapper {

    // FREEBANK
    const val FREEBANK_HOST = "freebank"
    const val NORTAZO_HOST = "nortazo"

    // DIYA
    const val BANK_GOV_UA_QR = "qr.bank.gov.ua"
    /**
     * Compared with Uri.host, so it must be a bare host name with no scheme or path.
     */
    const val BANK_GOV_UA_HOST = "bank.gov.ua"
    /**
     * These values are matched exactly against the last path segment of a link, and the matched
     * value is passed on unchanged as the callback parameter.
     */
    const val DIYUA_MADEINUKRAINE = "diya_minukraine"
    const val DIYA_VETERAN_SPORT = "diya_veteran_sport"
    const val DIYA_EACCOUNTS = "diya_eaccounts"
    const val DIYA_BOOKS = "diya_books"
    const val DIYA_CALLBACK = "diya_callback"

    // ADJUST
    const val ADJUST_ID_KEY = "adj_t"
    /**
     * Query parameter name read for both Adjust tracker ids, so its spelling must match the
     * incoming links.
     */
    const val REFFERAL_KEY = "referral"

    /**
     * Compared with the adj_t query value. Only an exact, case-sensitive match selects the
     * referral launch.
     */
    const val ADJUST_ID_REFERRAL = "1i937zzg"
    const val ADJUST_ID_ORANTA = "1jxdvege"
    /**
     * Query parameter holding the client guid. The Oranta launch needs it to be non-blank,
     * together with the referral code.
     */
    const val ORANTA_CLIENT_KEY = "client"

    // OTP
    const val AUTH_OTP = "t"
    /**
     * Everything after this text in the full link string becomes the OTP parameters. For example,
     * a link ending in "/t?otp=123" yields "123".
     */
    const val OTP_QUERY = "t?otp="
    /**
     * Used as a string prefix of the whole link, so scheme, host, path and the trailing question
     * mark must all match. Whatever follows the prefix is the query.
     */
    const val CREDIT_DNEPR_COM_HOST_QR_CODE = "https://app.example/qr_code/?"
    /**
     * Follows the same prefix rule as the QR prefix. A link that starts with it is always handled
     * as a marketing navigation event.
     */
    const val CREDIT_DNEPR_COM_HOST_MARKETING_NOTIFICATION = "https://app.example/links/?"

    /**
     * Result type of getLaunchParams. Callers branch on the concrete subclass to decide which flow
     * to start.
     */
    sealed class DeeplinkLauncherData {
        /**
         * Tells the caller whether to close the freebank flow before acting. Every subclass
         * defaults it to false, and getLaunchParams sets it to true only for marketing events.
         */
        abstract val isNeedCloseFreebank: Boolean

        /**
         * Built only when both the referral code and the client guid are non-blank.
         */
        data class LauncherOranta(
            val referalKey: String,
            val orantaClientGuid: String,
            override val isNeedCloseFreebank: Boolean = false
        ) : DeeplinkLauncherData()

        data class LauncherAdjustReferal(
            val referalKey: String,
            override val isNeedCloseFreebank: Boolean = false
        ) : DeeplinkLauncherData()

        /**
         * Carries the event that QrResultParser builds from the decoded QR payload.
         */
        data class LauncherBankGovUA(
            val ibanFromQrEvent: SharedEvent,
            override val isNeedCloseFreebank: Boolean = false
        ) : DeeplinkLauncherData()

        data class LauncherDiyaCallback(
            val diyaCallbackParam: String,
            override val isNeedCloseFreebank: Boolean = false
        ) : DeeplinkLauncherData()

        data class LauncherOTP(
            val otpParams: String,
            override val isNeedCloseFreebank: Boolean = false
        ) : DeeplinkLauncherData()

        /**
         * sharedEvent is nullable in the type, but getLaunchParams always fills it.
         */
        data class LauncherMarketingEvent(
            val sharedEvent: SharedEvent?,
            override val isNeedCloseFreebank: Boolean = false
        ) : DeeplinkLauncherData()
    }

    fun getLaunchParams(appLinkData: Uri): DeeplinkLauncherData? {
        // The freebank scheme is a closed branch: whatever its query holds, control never reaches
        // the host and path checks below.
        if (appLinkData.scheme == FREEBANK_HOST) {
            val adjustParam = appLinkData.getQueryParameter(ADJUST_ID_KEY)
            // Any adj_t value other than the two known ids falls through to the null return.
            if (adjustParam == ADJUST_ID_REFERRAL) {
                appLinkData.getQueryParameter(REFFERAL_KEY)?.let {
                    // Rejects an empty or whitespace referral. For example, "referral=" gives ""
                    // and the method returns null.
                    if (!it.isNullOrBlank()) {
                        return DeeplinkLauncherData.LauncherAdjustReferal(it)
                    }
                }
            } else if (adjustParam == ADJUST_ID_ORANTA) {
                // A missing parameter becomes "", so the single blank check below rejects missing
                // and empty values alike.
                val referralCode = appLinkData.getQueryParameter(REFFERAL_KEY) ?: ""
                val nortazoClientGuid = appLinkData.getQueryParameter(ORANTA_CLIENT_KEY) ?: ""

                if (!referralCode.isNullOrBlank() && !nortazoClientGuid.isNullOrBlank()) {
                    return DeeplinkLauncherData.LauncherOranta(referralCode, nortazoClientGuid)
                }
            }
            // Reached when the tracker id is unknown or a required parameter is blank.
            return null
        }

        // The full link text. It is used for the prefix checks and for OTP extraction, not only
        // for Diya links.
        val diyaParams = appLinkData.toString()

        // Either host must match exactly. For any other host, only the app's own QR prefix on the
        // full link qualifies.
        if (appLinkData.host == BANK_GOV_UA_HOST || appLinkData.host == BANK_GOV_UA_QR ||
            diyaParams.startsWith(CREDIT_DNEPR_COM_HOST_QR_CODE)
        ) {
            // bank.gov.ua links carry the code in the last path segment, own QR links in the query
            val codeBase64 =
                if (appLinkData.host == BANK_GOV_UA_HOST || appLinkData.host == BANK_GOV_UA_QR) {
                    appLinkData.lastPathSegment
                } else {
                    appLinkData.query
                }

            // Either source can be null when the segment or query is absent, and the value is
            // handed to decodeBase64 as it is.
            val decodedCode = CurrencyFormatter.decodeBase64(codeBase64)
            // This branch always returns a result, whatever the decoded content is.
            return DeeplinkLauncherData.LauncherBankGovUA(QrResultParser.decodeIbanQr(decodedCode))
        }

        if (diyaParams.startsWith(CREDIT_DNEPR_COM_HOST_MARKETING_NOTIFICATION)) {
            // A link with no query becomes the text "null". That text matches no case below and
            // has no question mark, so it ends in the fallback at OpenCards.
            val query: String = appLinkData.query.toString()

            // Bare keys without parameters are matched here first. A plain "cardopen" opens a new
            // card directly, while "cardopen?..." goes on to the parameter parsing below.
            val openScreen =
                when (query.lowercase()) {
                    "loyalty" -> OpenScreen.Loyalty()
                    "accountopen" -> OpenScreen.OpenNewCard
                    "mainscreen" -> OpenScreen.OpenCards
                    "communalpayment" ->
                        OpenScreen.OpenScreenWithParameters(
                            cardOrAccountId = "",
                            isNeedPressedAccount = false,
                            needOpenScreen = OpenScreen.OpenCommunalPayment
                        )
                    "cardminukraine" -> OpenScreen.OpenMadeInUkraineCard
                    "diya_veteran_sport" -> OpenScreen.OpenDiyaVeteranSportCard
                    "cardopen" -> OpenScreen.OpenNewCard
                    "support" -> OpenScreen.OpenSupport
                    "supportbranches" -> OpenScreen.OpenSupportBranches
                    "currencyexchange" -> OpenScreen.OpenExchange
                    "credits" -> OpenScreen.OpenCredits
                    "deposits" -> OpenScreen.OpenDeposits
                    "diya_books" -> OpenScreen.OpenDiyaBooksCard
                    "referral" -> OpenScreen.OpenReferral
                    "other" -> OpenScreen.OpenMore
                    "reidentification" -> OpenScreen.OpenReIdentification
                    else -> {
                        // Splits "key?params" at the first question mark. For example,
                        // "payments?cardId=42" gives the key "payments" and the params
                        // "cardId=42". A query with no question mark gives no match, and both
                        // parts stay null.
                        val queryKeyValueRegex = Regex("([^?]+)\\?(.+)")
                        val queryKeyValueMatchResult: MatchResult? =
                            queryKeyValueRegex.find(input = query)

                        val queryKey: String? = queryKeyValueMatchResult?.groupValues?.get(1)
                        val paramsString: String? = queryKeyValueMatchResult?.groupValues?.get(2)

                        // Each match is one name=value pair between ampersands. A pair with an
                        // empty value, such as "cardId=", does not match and is treated as absent.
                        val keyValueRegex = Regex("([^&]+)=([^&]+)")
                        // Null when the query had no parameters part, which makes every lookup
                        // below null or its default.
                        val paramsList: Sequence<MatchResult>? =
                            paramsString?.let { keyValueRegex.findAll(it) }

                        // Parameter names are compared case-insensitively, but values keep their
                        // case. cardid wins; without it accountid is used, then "". For example,
                        // "sendfunds?accountId=7" gives cardId "7".
                        val cardId =
                            paramsList
                                ?.firstOrNull {
                                    it.groupValues[1].lowercase() == "cardid".lowercase()
                                }
                                ?.groupValues[2]
                                ?: paramsList
                                    ?.firstOrNull {
                                        it.groupValues[1].lowercase() == "accountid".lowercase()
                                    }
                                    ?.groupValues[2]
                                ?: ""
                        val accountId =
                            paramsList
                                ?.firstOrNull {
                                    it.groupValues[1].lowercase() == "accountid".lowercase()
                                }
                                ?.groupValues[2]
                        // True whenever an accountid parameter is present, even alongside cardid.
                        // For example, "cardId=1&accountId=2" gives cardId "1" and hasAccountId
                        // true.
                        val hasAccountId = accountId != null
                        // Only the presence of selectcategory and selectcharity matters; their
                        // values are never read.
                        val selectedServiceCategory =
                            paramsList
                                ?.firstOrNull {
                                    it.groupValues[1].lowercase() == "selectcategory".lowercase()
                                }
                                ?.groupValues[2]
                        val selectCharity =
                            paramsList
                                ?.firstOrNull {
                                    it.groupValues[1].lowercase() == "selectcharity".lowercase()
                                }
                                ?.groupValues[2]
                        // Missing productid and configref default to "" rather than to null,
                        // unlike most lookups here.
                        val productId =
                            paramsList
                                ?.firstOrNull {
                                    it.groupValues[1].lowercase() == "productid".lowercase()
                                }
                                ?.groupValues[2] ?: ""
                        val configInstanceRef =
                            paramsList
                                ?.firstOrNull {
                                    it.groupValues[1].lowercase() == "configref".lowercase()
                                }
                                ?.groupValues[2] ?: ""
                        val cardGuid =
                            paramsList
                                ?.firstOrNull {
                                    it.groupValues[1].lowercase() == "cardguid".lowercase()
                                }
                                ?.groupValues[2]
                        val tariffModelCode =
                            paramsList
                                ?.firstOrNull {
                                    it.groupValues[1].lowercase() == "tariffmodelcode".lowercase()
                                }
                                ?.groupValues[2]
                        // Only the exact lowercase texts "true" and "false" count. "True" or "1"
                        // give null, unlike isneedemail below.
                        val inProgress: Boolean? =
                            paramsList
                                ?.firstOrNull {
                                    it.groupValues[1].lowercase() == "inprogress".lowercase()
                                }
                                ?.groupValues[2]
                                ?.let {
                                    when (it) {
                                        "true" -> true
                                        "false" -> false
                                        else -> null
                                    }
                                }
                        // Passed unparsed as the amount for the card-open screen.
                        val creditLimit =
                            paramsList
                                ?.firstOrNull {
                                    // "creditLimit".lowercase() is "creditlimit", so this name
                                    // matches in any casing, like the others.
                                    it.groupValues[1].lowercase() == "creditLimit".lowercase()
                                }
                                ?.groupValues[2]
                        // The number parameter is passed on as the phone number for mobile top-up.
                        val cardNumber =
                            paramsList
                                ?.firstOrNull {
                                    it.groupValues[1].lowercase() == "number".lowercase()
                                }
                                ?.groupValues[2]
                        // toBoolean accepts "true" in any case and treats any other text as false.
                        // A missing parameter is also false.
                        val isNeedEmail =
                            paramsList
                                ?.firstOrNull {
                                    it.groupValues[1].lowercase() == "isneedemail".lowercase()
                                }
                                ?.groupValues[2]
                                ?.toBoolean() ?: false

                        val agreementId =
                            paramsList
                                ?.firstOrNull {
                                    it.groupValues[1].lowercase() == "agreementid".lowercase()
                                }
                                ?.groupValues[2]

                        val screenIssue =
                            paramsList
                                ?.firstOrNull {
                                    it.groupValues[1].lowercase() == "screenissue".lowercase()
                                }
                                ?.groupValues[2]
                        // Like selectcategory, installmentamount and installmentchange are checked
                        // only for presence.
                        val installmentAmount =
                            paramsList
                                ?.firstOrNull {
                                    it.groupValues[1].lowercase() == "installmentamount".lowercase()
                                }
                                ?.groupValues[2]
                        val installmentChange =
                            paramsList
                                ?.firstOrNull {
                                    it.groupValues[1].lowercase() == "installmentchange".lowercase()
                                }
                                ?.groupValues[2]


                        // The key is lowercased here, so "Payments?..." and "payments?..." route
                        // alike. An unknown key yields null and drops to the fallback below.
                        queryKey?.lowercase()?.let { key ->
                            when (key) {
                                "payments" ->
                                    OpenScreen.OpenScreenWithParameters(
                                        needOpenScreen = OpenScreen.OpenOtherPay,
                                        cardOrAccountId = cardId,
                                        isNeedPressedAccount = hasAccountId,
                                    )
                                "addwallet" ->
                                    OpenScreen.OpenScreenWithParameters(
                                        needOpenScreen = OpenScreen.OpenGPaySettings,
                                        cardOrAccountId = cardId,
                                        isNeedPressedAccount = hasAccountId,
                                    )
                                "sendfunds" ->
                                    OpenScreen.OpenScreenWithParameters(
                                        needOpenScreen = OpenScreen.OpenSend,
                                        cardOrAccountId = cardId,
                                        isNeedPressedAccount = hasAccountId,
                                    )
                                "replenishfunds" ->
                                    OpenScreen.OpenScreenWithParameters(
                                        needOpenScreen = OpenScreen.OpenToPup,
                                        cardOrAccountId = cardId,
                                        isNeedPressedAccount = hasAccountId,
                                        cardGuId = cardGuid,
                                    )
                                "topopupmobile" ->
                                    OpenScreen.OpenScreenWithParameters(
                                        needOpenScreen = OpenScreen.OpenToPopUpMobile,
                                        cardOrAccountId = cardId,
                                        phoneNumber = cardNumber,
                                        isNeedPressedAccount = hasAccountId,
                                    )
                                "opensign" ->
                                    OpenScreen.OpenScreenSign(
                                        isNeedEmail = isNeedEmail,
                                        screenIssue = screenIssue,
                                        agreementId = agreementId,
                                    )
                                "cardchangecreditlimit" ->
                                    OpenScreen.OpenScreenWithParameters(
                                        needOpenScreen = OpenScreen.OpenCardChangeCreditLimit,
                                        cardOrAccountId = cardId,
                                        isNeedPressedAccount = hasAccountId,
                                    )
                                "cardopen" ->
                                    OpenScreen.OpenScreenWithParameters(
                                        needOpenScreen = OpenScreen.OpenNewCard,
                                        cardOrAccountId = cardId,
                                        isNeedPressedAccount = hasAccountId,
                                        tariffModelCode = tariffModelCode,
                                        inProgress = inProgress,
                                        amount = creditLimit,
                                    )
                                "credits" ->
                                    when {
                                        // installmentamount takes precedence when both installment
                                        // parameters are present.
                                        installmentAmount != null -> OpenScreen.StartInstalment
                                        installmentChange != null ->
                                            OpenScreen.RedistributeLimits
                                        else -> OpenScreen.OpenCards
                                    }
                                "loyalty" ->
                                    when {
                                        // selectcategory wins over selectcharity when both are
                                        // given.
                                        selectedServiceCategory != null ->
                                            OpenScreen.Loyalty(selectCategory = true)
                                        selectCharity != null -> OpenScreen.Loyalty(selectCharity = true)
                                        else -> OpenScreen.Loyalty()
                                    }
                                "deposits" -> OpenScreen.OpenDepositCalculator(productId, configInstanceRef)
                                "cardactivate" -> OpenScreen.OpenActivateCardScreen(tariffModelCode)
                                "referral" -> OpenScreen.OpenReferral
                                "account", "card" -> OpenScreen.OpenScreenWithParameters(
                                    needOpenScreen = OpenScreen.OpenDetails,
                                    cardOrAccountId = cardId,
                                    isNeedPressedAccount = hasAccountId,
                                )
                                else -> null
                            }
                        }
                            // No key or an unknown key: match the whole query instead
                            ?: let {
                                // Here the query still contains its parameters, so a query such as
                                // "foo?cardId=1" matches no case and opens OpenCards. The cases
                                // only match bare words such as "account" or "payments", which the
                                // first switch does not list; for those, cardId is "" and
                                // hasAccountId is false.
                                when (query.lowercase()) {
                                    "account",
                                    "card" ->
                                        OpenScreen.OpenScreenWithParameters(
                                            needOpenScreen = OpenScreen.OpenDetails,
                                            cardOrAccountId = cardId,
                                            isNeedPressedAccount = hasAccountId,
                                        )
                                    "payments" ->
                                        OpenScreen.OpenScreenWithParameters(
                                            needOpenScreen = OpenScreen.OpenOtherPay,
                                            cardOrAccountId = cardId,
                                            isNeedPressedAccount = hasAccountId,
                                        )
                                    "sendfunds" ->
                                        OpenScreen.OpenScreenWithParameters(
                                            needOpenScreen = OpenScreen.OpenSend,
                                            cardOrAccountId = cardId,
                                            isNeedPressedAccount = hasAccountId,
                                        )
                                    "replenishfunds" ->
                                        OpenScreen.OpenScreenWithParameters(
                                            needOpenScreen = OpenScreen.OpenToPup,
                                            cardOrAccountId = cardId,
                                            isNeedPressedAccount = hasAccountId,
                                            cardGuId = cardGuid,
                                        )
                                    "topopupmobile" ->
                                        OpenScreen.OpenScreenWithParameters(
                                            needOpenScreen = OpenScreen.OpenToPopUpMobile,
                                            cardOrAccountId = cardId,
                                            phoneNumber = cardNumber,
                                            isNeedPressedAccount = hasAccountId,
                                        )
                                    "cardchangecreditlimit" ->
                                        OpenScreen.OpenScreenWithParameters(
                                            needOpenScreen = OpenScreen.OpenCardChangeCreditLimit,
                                            cardOrAccountId = cardId,
                                            isNeedPressedAccount = hasAccountId,
                                        )
                                    "referral" -> OpenScreen.OpenReferral
                                    else -> OpenScreen.OpenCards
                                }
                            }
                    }
                }
            // Only this branch sets isNeedCloseFreebank, and it always returns. So any link with
            // the marketing prefix produces an event, at worst for OpenCards.
            return DeeplinkLauncherData.LauncherMarketingEvent(
                sharedEvent = SharedEvent.MarketingNotificationNavigationEvent(openScreen),
                isNeedCloseFreebank = true
            )
        }

        // Links that reach here matched none of the prefixes. Only the last path segment decides,
        // and it must equal a constant exactly, case included.
        val diyaCallbackParam = appLinkData.lastPathSegment

        diyaCallbackParam?.let {
            // An unknown segment makes the whole method return null.
            return when (it) {
                DIYUA_MADEINUKRAINE -> DeeplinkLauncherData.LauncherDiyaCallback(DIYUA_MADEINUKRAINE)
                DIYA_VETERAN_SPORT -> DeeplinkLauncherData.LauncherDiyaCallback(DIYA_VETERAN_SPORT)
                DIYA_EACCOUNTS -> DeeplinkLauncherData.LauncherDiyaCallback(DIYA_EACCOUNTS)
                DIYA_BOOKS -> DeeplinkLauncherData.LauncherDiyaCallback(DIYA_BOOKS)
                DIYA_CALLBACK -> DeeplinkLauncherData.LauncherDiyaCallback(DIYA_CALLBACK)
                AUTH_OTP -> {
                    // If the link lacks "t?otp=", substringAfter returns the full link text rather
                    // than an empty string, and that whole text becomes the OTP parameters.
                    val params = diyaParams.substringAfter(OTP_QUERY, diyaParams)
                    DeeplinkLauncherData.LauncherOTP(params)
                }

                else -> null
            }
        }

        // Reached only when the link has no last path segment.
        return null
    }
}
