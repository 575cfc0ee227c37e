package ua.telviro

import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import androidx.preference.PreferenceManager
import androidx.work.Configuration
import androidx.work.WorkManager
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.Converter
import retrofit2.Retrofit
import server.StandInServer

/**
 * The local server that the app's API host points at in tests: one per test process, the stand-in
 * server of stubs/server without its data files. Each test gives the answers it needs by path prefix
 * (longest first); any other path answers 404.
 */
object TestServer {
    private val server = StandInServer()
    val requests: MutableList<RecordedRequest> get() = server.requests

    val url: String get() = server.url

    fun answer(pathPrefix: String, json: String, code: Int = 200, headers: Map<String, String> = emptyMap()) {
        val response = MockResponse().setResponseCode(code).setBody(json).also { r -> headers.forEach { r.addHeader(it.key, it.value) } }
        server.answer(pathPrefix, response)
    }

    /** Answers the path with this response as it is (e.g. a websocket upgrade: MockResponse().withWebSocketUpgrade(listener)). */
    fun answer(pathPrefix: String, response: MockResponse) = server.answer(pathPrefix, response)

    fun reset() = server.reset()
}

/**
 * MainApplication as it starts on a device, with the device parts that Robolectric lacks supplied
 * before the object graph is built (AndroidKeyStore, ANDROID_ID, an online network, WorkManager; after it, plain
 * SharedPreferences for the bank's encrypted ones) and the program pointed at the local server at
 * [serverUrl]: the app's own host setting (HostProvider's CUSTOM_HOST), the hub's
 * (CUSTOM_HUB_API_URL) and, as the bank SDK's API host is a constant, its Retrofit, under
 * [BANK_PATH]. The tests' [TestApplication] and the start's [Start.App] are made from it.
 */
abstract class DeviceApplication : MainApplication() {
    protected abstract val serverUrl: String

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
        PreferenceManager.getDefaultSharedPreferences(this).edit()
            .putString("CUSTOM_HOST", serverUrl).putString("CUSTOM_HUB_API_URL", serverUrl).commit()
        // a device always has one; the bank's request headers carry it
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // the device is online, on a validated network (bank screens close themselves when offline; the hub asks for a
        // validated network before each request)
        val connectivity = getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        TestAndroidKeyStore.install()
        // on a device work-runtime's startup provider sets WorkManager up before the app starts; Robolectric runs no
        // providers (the basket's expiry alarms need it)
        if (!WorkManager.isInitialized()) WorkManager.initialize(this, Configuration.Builder().build())
        super.onCreate()
        loadKoinModules(module {
            // Robolectric has no AndroidKeyStore for the bank's EncryptedSharedPreferences: plain ones stand in
            single<SharedPreferences> { getSharedPreferences("secret_shared_prefs", MODE_PRIVATE) }
            single<Retrofit> {
                Retrofit.Builder().baseUrl(serverUrl + BANK_PATH).client(get()).addConverterFactory(get<Converter.Factory>()).build()
            }
        })
    }

    companion object {
        const val BANK_PATH = "/api-aos/vNORTAZO/"
    }
}

/**
 * The app as the tests start it, pointed at [TestServer]. Robolectric makes a new application for
 * each test in the same process, so the previous test's Koin (started once per process by Freebank)
 * is stopped and the server's answers and requests are cleared.
 */
class TestApplication : DeviceApplication() {
    override val serverUrl: String get() = TestServer.url

    override fun onCreate() {
        TestServer.reset()
        super.onCreate()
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
