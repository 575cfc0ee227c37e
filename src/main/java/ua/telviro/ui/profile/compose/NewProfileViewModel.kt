/*
 * Loads the signed-in user's profile over REST and then, for authorized users, asks the hub's
 * user/check endpoint whether the user is a supplier, publishing each result through read-only
 * StateFlows. loadProfileData starts the chain. On success it may launch checkSupplierStatus,
 * which copies the main app session cookie from the JVM CookieManager into the global
 * HubAuthConfig.sessionCookie and the store before callHubUserCheck sends it.
 * HubAuthConfig.sessionCookie and the cookie store are shared mutable state: rotated Set-Cookie
 * values from the hub are written back to both. Each new run cancels the previous jobs, so only
 * the latest run publishes state.
 */
package ua.telviro.ui.profile.compose

import android.net.Uri
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import java.net.CookieManager
import java.net.CookieStore
import java.net.HttpCookie
import java.net.URI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import retrofit2.HttpException
import ua.nortazo.hubapp.di.HubAuthConfig
import ua.telviro.data.HostProvider
import ua.telviro.data.auth.AuthController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.profile.updatedProfile.ProfileDataResponse
import ua.telviro.data.rest.entities.api2.profile.updatedProfile.UserCheckResponse

class NewProfileViewModel(
    private val coroutinesRestApi: CoroutinesRestApi,
    private val authController: AuthController,
    private val cookieManager: CookieManager,
    private val hostProvider: HostProvider,
) : ViewModel() {

    companion object {
        private const val TAG = "NewProfileViewModel"
        /** Окремий тег для перевірки рядка supplier з hub user/check (зручний фільтр у Logcat). */
        private const val TAG_HUB_USER_CHECK = "HubUserCheck"
    }

    /**
     * Stays null until the first successful load and keeps its previous value when a later load
     * fails.
     */
    private val _profileData = MutableStateFlow<ProfileDataResponse?>(null)
    val profileData: StateFlow<ProfileDataResponse?> = _profileData.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * Holds either an HttpException wrapping a non-2xx profile response or the exception thrown by
     * the call. It is cleared at the start of each load and by clearError.
     */
    private val _error = MutableStateFlow<Throwable?>(null)
    val error: StateFlow<Throwable?> = _error.asStateFlow()

    /**
     * False by default, and set back to false when the user is not authorized, no session is found
     * or the hub check returns nothing.
     */
    private val _isSupplier = MutableStateFlow(false)
    val isSupplier: StateFlow<Boolean> = _isSupplier.asStateFlow()

    /**
     * Kept only so a new run can cancel the previous one before it overwrites newer state.
     */
    private var loadJob: Job? = null
    private var supplierCheckJob: Job? = null

    /**
     * Викликає `GET …/api/mobile/v1/user/check`, у заголовку `Cookie` очікується значення з `Set-Cookie` login-сервіса.
     * - Не слати той самий токен двічі після 401.
     * - При новому `Set-Cookie` оновлюємо кеш [HubAuthConfig] і CookieManager.
     * - Після 401 прочитаємо рядок із [readMainAppSession] і надішлемо ще один запит, далі не перебираємо.
     */
    private suspend fun callHubUserCheck(
        checkUrl: String,
        cookieName: String,
        usedSessionValue: String? = null,
    ): UserCheckResponse? {
        // With no stored hub session the call returns null without touching the network, which the
        // caller reports as not a supplier.
        val token = HubAuthConfig.sessionCookie ?: return null
        if (token.isEmpty()) return null

        // Retry path after a 401. If the stored token is the one that just failed, the store is
        // re-read, and only a different value is saved and tried. For example, token A gets a 401,
        // the store still yields A, and the call returns null; if it yields B, B is saved and
        // sent.
        if (token == usedSessionValue) {
            val refreshed = readMainAppSession(cookieName)
            if (refreshed == null || refreshed == usedSessionValue) return null
            HubAuthConfig.sessionCookie = refreshed
            return callHubUserCheck(checkUrl, cookieName, usedSessionValue = null)
        }

        return try {
            Log.d(TAG, "callHubUserCheck: --> $checkUrl cookie=$cookieName=***")
            // The Cookie header is set by hand from HubAuthConfig rather than taken from the
            // shared cookieManager.
            val client = OkHttpClient()
            val request = Request.Builder()
                .url(checkUrl)
                .header("Cookie", "$cookieName=$token")
                .build()
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            Log.d(TAG, "callHubUserCheck: <-- ${response.code}")

            // Rotation is applied before the status check, so on a 401 the recursive call reads
            // the fresh value. That value differs from the rejected token, so it is sent at once
            // instead of falling back to the store.
            extractFreshHubSession(response, cookieName)?.let { fresh ->
                if (fresh != token) {
                    HubAuthConfig.sessionCookie = fresh
                    syncRotatedSessionToStore(fresh)
                }
            }

            when (response.code) {
                in 200..299 -> {
                    // The body is read before close. A null body makes Gson return null, which the
                    // caller treats as not a supplier.
                    val raw = response.body?.string()
                    response.close()
                    Gson().fromJson(raw, UserCheckResponse::class.java)
                }
                401 -> {
                    response.close()
                    callHubUserCheck(checkUrl, cookieName, usedSessionValue = token)
                }
                else -> {
                    response.close()
                    null
                }
            }
        } catch (t: Throwable) {
            Log.e(TAG, "callHubUserCheck: exception", t)
            null
        }
    }

    /** Перевіряє через hub `user/check`, чи є користувач постачальником. */
    private fun checkSupplierStatus() {
        // Cancelling first keeps an older check from overwriting the flag after a newer one
        // starts.
        supplierCheckJob?.cancel()
        supplierCheckJob = viewModelScope.launch(Dispatchers.IO) {
            val hubApi = hostProvider.hubApiUrl
            // The host selects the hub cookie name. If it cannot be parsed, the job returns and
            // isSupplier keeps its current value.
            val host = Uri.parse(hubApi).host
            if (host == null) {
                Log.w(TAG, "checkSupplierStatus: could not parse hub host from '$hubApi'")
                return@launch
            }
            val checkUrl = "${hubApi.trimEnd('/')}/api/mobile/v1/user/check"
            val cookieName = HubAuthConfig.sessionCookieNameForHost(host)

            // This must run before callHubUserCheck, which reads the token from
            // HubAuthConfig.sessionCookie set here.
            val synced = syncHubSessionFromMainAppCookies(hubApi)
            if (synced.isNullOrEmpty()) {
                Log.w(
                    TAG,
                    "checkSupplierStatus: no session in cookie store after sync, HubAuthConfig.sessionCookie=${HubAuthConfig.sessionCookie?.let { "***" }}"
                )
                withContext(Dispatchers.Main) {
                    _isSupplier.value = false
                }
                return@launch
            }
            logCookiesForHubUserCheck(checkUrl)
            val response = callHubUserCheck(checkUrl, cookieName)

            withContext(Dispatchers.Main) {
                // A null response from any failure path maps to false.
                _isSupplier.value = response?.isSupplier ?: false
            }
        }
    }

    /**
     * Якщо login-сервіс видав новый `Set-Cookie` на [cookieName] з валідним значенням, беремо
     * його для наступних запитів (session rotation). Порожній value або `Max-Age<=0` — не чіпаємо.
     */
    private fun extractFreshHubSession(response: Response, cookieName: String): String? {
        // The first header whose name matches cookieName case-insensitively decides the result.
        // "name=abc; Max-Age=0" returns null, while "name=xyz; Max-Age=3600" returns "xyz".
        for (setCookie in response.headers("Set-Cookie")) {
            val parts = setCookie.split(";")
            val nameValue = parts.firstOrNull() ?: continue
            val trimmed = nameValue.trim()
            val eqIndex = trimmed.indexOf('=')
            if (eqIndex < 0) continue
            val name = trimmed.substring(0, eqIndex).trim()
            if (!name.equals(cookieName, ignoreCase = true)) continue
            val value = trimmed.substring(eqIndex + 1).trim()
            if (value.isEmpty()) return null
            // A Max-Age attribute whose value is not a number is treated as absent, so the cookie
            // still counts as fresh.
            val maxAgeHeader = parts.firstOrNull { it.trim().startsWith("Max-Age", ignoreCase = true) }
            val maxAgeSeconds = maxAgeHeader
                ?.split("=", limit = 2)
                ?.getOrNull(1)
                ?.trim()
                ?.toLongOrNull()
            if (maxAgeSeconds != null && maxAgeSeconds <= 0) return null
            return value
        }
        return null
    }

    /** Кладе поточну сесію хаба з [HubAuthConfig] у JVM cookie store для [URI] хабу. */
    private fun injectHubSessionCookie(hubBase: String) {
        // Nothing is injected unless there is a non-empty token and a parseable host.
        val token = HubAuthConfig.sessionCookie?.takeIf { it.isNotEmpty() } ?: return
        val hubHost = Uri.parse(hubBase).host ?: return
        val name = HubAuthConfig.sessionCookieNameForHost(hubHost)
        val uri = URI.create(hubBase)
        // The cookie is scoped to the hub host at the root path and marked secure only when the
        // hub URL scheme is https.
        val c = HttpCookie(name, token).apply {
            domain = hubHost
            path = "/"
            secure = "https".equals(uri.scheme, ignoreCase = true)
        }
        cookieManager.cookieStore.add(uri, c)
    }

    private fun logCookiesForHubUserCheck(checkUrl: String) {
    }

    /**
     * Читає сесію з JVM [CookieManager] для основного сайту та його `api.*`;
     * якщо за цими URI cookie немає — шукає в усьому store.
     */
    private fun readMainAppSession(
        cookieName: String = "telviro_sessionid",
    ): String? {
        val store: CookieStore = cookieManager.cookieStore
        // distinctBy host drops a fixed URI when the production API URL points at the same host,
        // so its cookies are not added twice.
        val uris = listOfNotNull(
            runCatching { URI.create(hostProvider.productionApiUrl.trimEnd('/')) }.getOrNull(),
            runCatching { URI.create("https://api.shop.example") }.getOrNull(),
            runCatching { URI.create("https://shop.example") }.getOrNull(),
        ).distinctBy { it.host }
        val bucket = mutableListOf<HttpCookie>()
        for (u in uris) bucket.addAll(store.get(u))
        // When none of the known URIs has cookies, the whole store is searched instead.
        val all = if (bucket.isNotEmpty()) bucket else store.cookies
        // The requested name wins, and the fixed default name is the fallback when that name is
        // absent.
        return all.firstOrNull { it.name.equals(cookieName, true) }?.value
            ?: all.firstOrNull { it.name.equals("telviro_sessionid", true) }?.value
    }

    /**
     * Ищет cookie главного приложения и сохраняет как сессию хаба (домен из [hubBase]) для следующего `user/check`.
     */
    private fun syncHubSessionFromMainAppCookies(hubBase: String): String? {
        val hubHost = Uri.parse(hubBase).host ?: return null
        val hubCookieName = HubAuthConfig.sessionCookieNameForHost(hubHost)
        // This uses the hub's cookie name and falls back to the main app's default name inside
        // readMainAppSession.
        val anyMainSession = readMainAppSession(hubCookieName) ?: return null
        if (anyMainSession.isEmpty()) return null
        // The global must be set first, because injectHubSessionCookie reads the token from
        // HubAuthConfig.sessionCookie.
        HubAuthConfig.sessionCookie = anyMainSession
        injectHubSessionCookie(hubBase)
        return anyMainSession
    }

    /**
     * Запись ротированной cookie в store сайта, чтобы следующий WebView/okhttp взял актуальную сессию.
     */
    private fun syncRotatedSessionToStore(newSessionValue: String) {
        val store: CookieStore = cookieManager.cookieStore
        // Domain, path and secure are copied from the existing cookie so the new value lines up
        // with it. Without one, the defaults are root path and not secure.
        val base = store.cookies.firstOrNull { it.name.equals("telviro_sessionid", true) }
        // The first URI in the store serves as the anchor, with a fixed site URI used when the
        // store is empty.
        val anchorUri = store.getURIs().firstOrNull() ?: URI.create("https://shop.example")
        val updated = HttpCookie("telviro_sessionid", newSessionValue).apply {
            domain = base?.domain
            path = base?.path ?: "/"
            secure = base?.secure ?: false
            // A missing or non-positive maxAge falls back to 30 days, which is 2,592,000 seconds.
            maxAge = base?.maxAge?.takeIf { it > 0L } ?: 30L * 24 * 3600
        }
        store.add(anchorUri, updated)
    }

    fun clearError() {
        _error.value = null
    }

    fun loadProfileData() {
        // Both jobs are cancelled so neither a previous profile load nor its supplier check can
        // publish after this one starts.
        loadJob?.cancel()
        supplierCheckJob?.cancel()
        _isLoading.value = true
        _error.value = null

        loadJob = viewModelScope.launch(Dispatchers.IO) {
            // runCatching turns network or parsing exceptions into a failed result, which is
            // reported through error below.
            val wrapped = runCatching {
                coroutinesRestApi.getMyProfile()
            }

            val profile = wrapped.getOrNull()

            withContext(Dispatchers.Main) {
                _isLoading.value = false
                // A response that arrives but is not successful is wrapped in HttpException. When
                // no response exists, the caught exception is used instead.
                if (profile != null && profile.isSuccessful) {
                    _profileData.value = profile.body()
                    // The hub check runs only for authorized users, and others get isSupplier
                    // reset to false.
                    if (!authController.authorized()) {
                        _isSupplier.value = false
                    } else {
                        checkSupplierStatus()
                    }
                } else {
                    _error.value = profile?.let(::HttpException) ?: wrapped.exceptionOrNull()
                }
            }
        }
    }
}
