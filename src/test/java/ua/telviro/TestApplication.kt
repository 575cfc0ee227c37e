package ua.telviro

import androidx.preference.PreferenceManager
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.koin.core.context.stopKoin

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

    fun answer(pathPrefix: String, json: String, code: Int = 200) {
        synchronized(routes) { routes[pathPrefix] = MockResponse().setResponseCode(code).setBody(json) }
    }

    fun reset() {
        synchronized(routes) { routes.clear() }
        synchronized(requests) { requests.clear() }
    }
}

/**
 * The app as it starts on a device, with its own host setting (HostProvider's CUSTOM_HOST) pointed
 * at [TestServer] before the graph is built. Robolectric makes a new application for each test in
 * the same process, so the previous test's Koin (started once per process by Freebank) is stopped.
 */
class TestApplication : MainApplication() {
    override fun onCreate() {
        stopKoin()
        TestServer.reset()
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("CUSTOM_HOST", TestServer.url).commit()
        super.onCreate()
    }
}
