/*
 * Decides whether a URL belongs to the bank flow by host, whether it is an OTP link on the app's
 * own host, or whether it is a pre-onboarding card link, and hands bank deeplinks to the
 * application's freebank handler. The checks are independent, null-tolerant predicates.
 */
package ua.telviro.ui.freebank

import android.content.Context
import android.net.Uri
import com.bank.domain.model.FreebankResult
import java.util.Locale
import ua.telviro.MainApplication
import ua.telviro.ui.webview.UrlHelper

const val FREEBANK_DEEPLINK_HOST = "www.creditdnepr.com.ua"
const val ONE_LINK_HOST = "nortazo.onelink.me"
const val NORTAZO_CARD = "kastacard"
const val ONBOARDING = "onboarding"
const val FREEBANK_GOV_HOST = "https://bank.gov.ua"
const val FREEBANK_HOST = "https://creditdnepr.com.ua"

fun isFreeBankHost(url: Uri?): Boolean {
    val host = url?.host ?: return false
    // Only the host part of each https constant is compared, case-insensitively, so "BANK.GOV.UA"
    // matches, while the deeplink constant is already a bare host.
    return host.equals(Uri.parse(FREEBANK_HOST).host, ignoreCase = true) ||
        host.equals(Uri.parse(FREEBANK_GOV_HOST).host, ignoreCase = true) ||
        host.equals(FREEBANK_DEEPLINK_HOST, ignoreCase = true)
}

fun isFreeBankHost(url: String?): Boolean {
    // A null string becomes a null Uri, which yields false.
    return isFreeBankHost(url?.let { Uri.parse(it) })
}

fun isNortazoOtpForBank(url: Uri?): Boolean {
    if (!UrlHelper.isTelviRoHost(url)) return false
    val pathSegments = url?.pathSegments ?: return false
    // A leading language segment is skipped before checking the first path part
    val segments =
        if (pathSegments.firstOrNull() in listOf("uk", "ru")) {
            pathSegments.drop(1)
        } else {
            pathSegments
        }
    // For "/uk/t/123" the language segment is dropped, leaving ["t", "123"], so the result is
    // true.
    return segments.firstOrNull() == "T".lowercase(Locale.getDefault())
}

fun isPreOnboardingLink(url: Uri?): Boolean {
    val host = url?.host ?: return false
    // The first case needs both the exact OneLink host and a last segment equal to the card name;
    // the second ignores the host and needs both substrings anywhere in the path.
    val nortazoCardHost = host == ONE_LINK_HOST && url.lastPathSegment == NORTAZO_CARD
    val nortazoOnboardingPath =
        url.path?.contains(NORTAZO_CARD) == true && url.path?.contains(ONBOARDING) == true
    return nortazoCardHost || nortazoOnboardingPath
}

fun openFreeBankDeeplink(
    context: Context,
    deeplink: String?,
) {
    if (deeplink == null) return
    // Nothing happens if the application instance or its freebank is null.
    MainApplication.getInstance()
        ?.freebank
        ?.handleDeepLink(context, deeplink) { result ->
            when (result) {
                is FreebankResult.SuccessResult -> {}
                is FreebankResult.ErrorResult -> {}
                else -> {}
            }
        }
}
