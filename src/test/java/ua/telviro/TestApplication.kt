package ua.telviro

import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import androidx.preference.PreferenceManager
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * The local server that the app's API host points at in tests: one per test process. Each test
 * gives the answers it needs by path prefix (longest first); any other path answers 404.
 */
object TestServer {
    private val server = MockWebServer()
    private val routes = mutableMapOf<String, MockResponse>()
    val requests = mutableListOf<RecordedRequest>()

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                synchronized(requests) { requests += request }
                val path = request.path!!
                return synchronized(routes) {
                    routes.keys.sortedByDescending { it.length }.firstOrNull { path.startsWith(it) }?.let { routes[it] }
                } ?: MockResponse().setResponseCode(404)
            }
        }
        server.start()
    }

    val url: String get() = server.url("").toString().trimEnd('/')

    fun answer(pathPrefix: String, json: String, code: Int = 200, headers: Map<String, String> = emptyMap()) {
        val response = MockResponse().setResponseCode(code).setBody(json).also { r -> headers.forEach { r.addHeader(it.key, it.value) } }
        synchronized(routes) { routes[pathPrefix] = response }
    }

    /** Answers the path with this response as it is (e.g. a websocket upgrade: MockResponse().withWebSocketUpgrade(listener)). */
    fun answer(pathPrefix: String, response: MockResponse) = synchronized(routes) { routes[pathPrefix] = response }

    fun reset() {
        synchronized(routes) { routes.clear() }
        synchronized(requests) { requests.clear() }
    }
}

/**
 * The app as it starts on a device, with its own host setting (HostProvider's CUSTOM_HOST) pointed
 * at [TestServer] before the graph is built. Robolectric makes a new application for each test in
 * the same process, so the previous test's Koin (started once per process by Freebank) is stopped.
 * The bank SDK's API host is a constant, so its Retrofit is pointed at the same server, under
 * [BANK_PATH].
 */
class TestApplication : MainApplication() {
    override fun onCreate() {
        // On a device an uncaught exception ends the app's process; Crashlytics' handler exits the
        // JVM when no handler stands behind it, which would end the whole test run: print it instead.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e ->
                System.err.println("Uncaught in ${thread.name}")
                e.printStackTrace()
            }
        }
        stopKoin()
        TestServer.reset()
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("CUSTOM_HOST", TestServer.url).commit()
        // a device always has one; the bank's request headers carry it
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // the device is online (bank screens close themselves when offline)
        val connectivity = getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        TestAndroidKeyStore.install()
        super.onCreate()
        loadKoinModules(module {
            // Robolectric has no AndroidKeyStore for the bank's EncryptedSharedPreferences: plain ones stand in
            single<SharedPreferences> { getSharedPreferences("secret_shared_prefs", MODE_PRIVATE) }
            single<Retrofit> {
                Retrofit.Builder().baseUrl(TestServer.url + BANK_PATH).client(get()).addConverterFactory(get<Converter.Factory>()).build()
            }
        })
    }

    companion object {
        const val BANK_PATH = "/api-aos/vNORTAZO/"
    }
}

/**
 * Robolectric has no AndroidKeyStore: this JCA provider stands in with keys held in memory, for
 * the bank's RSA (com.bank.data.keystore.RSA), which creates and reads its key pair there.
 */
class TestAndroidKeyStore : java.security.Provider("AndroidKeyStore", "1.0", "in-memory AndroidKeyStore for tests") {
    init {
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyPairGenerator.RSA", RsaGenerator::class.java.name)
    }

    class Store : java.security.KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?) = keys[alias]?.private
        override fun engineGetCertificate(alias: String) = keys[alias]?.let { Cert(it.public) }
        override fun engineGetCertificateChain(alias: String) = engineGetCertificate(alias)?.let { arrayOf<java.security.cert.Certificate>(it) }
        override fun engineGetCreationDate(alias: String) = java.util.Date()
        override fun engineSetKeyEntry(alias: String, key: java.security.Key, password: CharArray?, chain: Array<out java.security.cert.Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out java.security.cert.Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: java.security.cert.Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineAliases(): java.util.Enumeration<String> = java.util.Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = alias in keys
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = alias in keys
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: java.security.cert.Certificate) = keys.entries.firstOrNull { it.value.public == cert.publicKey }?.key
        override fun engineStore(stream: java.io.OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: java.io.InputStream?, password: CharArray?) {}
    }

    class Cert(private val key: java.security.PublicKey) : java.security.cert.Certificate("X.509") {
        override fun getEncoded(): ByteArray = key.encoded
        override fun verify(key: java.security.PublicKey) {}
        override fun verify(key: java.security.PublicKey, sigProvider: String) {}
        override fun toString() = "Cert($key)"
        override fun getPublicKey() = key
    }

    /** Generates under the alias of the KeyGenParameterSpec it is initialised with. */
    class RsaGenerator : java.security.KeyPairGeneratorSpi() {
        private var alias = ""
        override fun initialize(keysize: Int, random: java.security.SecureRandom?) {}
        override fun initialize(params: java.security.spec.AlgorithmParameterSpec, random: java.security.SecureRandom?) {
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
        }
        override fun generateKeyPair(): java.security.KeyPair =
            java.security.KeyPairGenerator.getInstance("RSA", "SunRsaSign").apply { initialize(2048) }.generateKeyPair()
                .also { keys[alias] = it }
    }

    companion object {
        val keys: MutableMap<String, java.security.KeyPair> = java.util.concurrent.ConcurrentHashMap()
        fun install() {
            if (java.security.Security.getProvider("AndroidKeyStore") == null) java.security.Security.addProvider(TestAndroidKeyStore())
        }
    }
}
