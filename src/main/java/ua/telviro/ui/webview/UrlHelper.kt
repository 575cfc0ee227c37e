/*
 * Classifies and rewrites links for the in-app browser. Host checks separate the shop's own hosts
 * from others, and getUrlWithBare adds _bare=1 to own-host links that lack it. shouldOverrideUrl
 * passes a link to DeepLinkDispatcher and forces the start for external web deep links. Two
 * helpers spot non-http schemes and open a link in another app, returning false when no app can
 * open it.
 */
package ua.telviro.ui.webview

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import com.bank.StringUtils2

import ua.telviro.data.HostProvider
import ua.telviro.data.fragments.DeepLinkDispatcher

@StabilityInferred(parameters = 1)
object UrlHelper {
    private val NORTAZO = "shop.example"
    private val MK_WEB_NORTAZO = "web.shop.example"
    private val STAGING_NORTAZO = "staging.shop.example"
    private val BARE = "_bare"
    /**
     * Matches a string that begins with a URI scheme (a letter, then letters, digits, +, . or -)
     * and a colon. Example: tel:123 matches, while /cart does not.
     */
    private val OTHER_SCHEME = Regex("[A-Za-z][A-Za-z0-9+.-]*:.*")

    @JvmStatic
    fun isTelviRoHost(uri: Uri?): Boolean {
        return isTelviRoHost(null, uri)
    }

    @JvmStatic
    fun isTelviRoHost(hostProvider: HostProvider?, uri: Uri?): Boolean {
        if (uri == null) return false
        val host = uri.host ?: return false
        return isStandardNortazoHost(host) || isDebugProductionHost(host, hostProvider)
    }

    private fun isStandardNortazoHost(host: String): Boolean {
        // The first two hosts must match in full through StringUtils2.equals, called with true as
        // its third argument. Any host ending in web.shop.example also counts, for example
        // m.web.shop.example.
        return (StringUtils2.equals(host, "shop.example", true) || StringUtils2.equals(
            host,
            "staging.shop.example",
            true
        ) || host.endsWith(
            "web.shop.example",
            ignoreCase = true
        ))
    }

    fun isShortNortazoHost(uri: Uri?): Boolean {
        val host = uri?.host ?: return false

        return (isStandardNortazoHost(host))
    }

    fun hasBare(uri: Uri?): Boolean {
        // True only when _bare is exactly 1. A missing query or _bare=true gives false, and
        // getUrlWithBare would then append a further _bare=1.
        return (uri != null && uri.encodedQuery != null && uri.getQueryParameter(BARE) == "1")
    }

    // Own-host links get the "_bare=1" query parameter unless they already have it
    @JvmStatic
    fun getUrlWithBare(uri: Uri?): Uri? {
        return if (uri != null && isTelviRoHost(uri) && !hasBare(uri)) {
            uri.buildUpon().appendQueryParameter("_bare", "1").build()
        } else uri
    }

    fun shouldOverrideUrl(deepLinkDispatcher: DeepLinkDispatcher, url: String?): Boolean {
        val uri: Uri? = url?.let { Uri.parse(it) }
        return shouldOverrideUrl(deepLinkDispatcher, uri)
    }

    fun shouldOverrideUrl(deepLinkDispatcher: DeepLinkDispatcher, link: Uri?): Boolean {
        // External web deep links are always started and reported as handled; otherwise the result
        // of startDeepLinkIfSupport decides.
        return if (DeepLinkDispatcher.isExternalWebDeepLinkSupported(link)) {
            deepLinkDispatcher.forceStartDeepLink(link)
            true
        } else {
            deepLinkDispatcher.startDeepLinkIfSupport(link)
        }
    }

    /** Links with a scheme other than http/https, such as mailto: or tel:. */
    @JvmStatic
    fun isOtherSchemeLink(url: String): Boolean =
        !url.startsWith("http://") && !url.startsWith("https://") && OTHER_SCHEME.matches(url)

    /** Hands the link to the system; false when no app can open it. */
    @JvmStatic
    fun startSystemView(context: Context, url: String): Boolean = try {
        // Only ActivityNotFoundException is caught, so any other failure from startActivity
        // reaches the caller.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        true
    } catch (e: ActivityNotFoundException) {
        false
    }

    private fun isDebugProductionHost(host: String, hostProvider: HostProvider?): Boolean {
            return false
    }
}
