/*
 * Stand-in for the servers the program talks to, on this machine: the shop's API (/api/v2/...,
 * reached through the app's host setting CUSTOM_HOST), the seller hub's API (/api/mobile/v1/...,
 * CUSTOM_HUB_API_URL) and the bank SDK's API (/api-aos/vNORTAZO/..., its Retrofit pointed here).
 * A MockWebServer on a free local port. It answers a request by its method and path (the query
 * left out) from the JSON file <folder>/<METHOD><path>.json, e.g. stubs/server/GET/api/v2/config.json
 * (its leading // lines, which say what the file stands in for, are not sent), and 404 for anything
 * it holds no file for. Answers given in code come first (the longest matching path prefix): the
 * tests' TestServer gives its answers that way and has no folder.
 */
package server

import java.io.File
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class StandInServer(private val folder: File? = null) {
    private val server = MockWebServer()
    private val routes = mutableMapOf<String, MockResponse>()
    val requests = mutableListOf<RecordedRequest>()

    /** Each request with the code it was answered with, in order. */
    val answered = mutableListOf<Pair<RecordedRequest, Int>>()

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                synchronized(requests) { requests += request }
                val path = request.path!!
                val response = synchronized(routes) {
                    routes.keys.sortedByDescending { it.length }.firstOrNull { path.startsWith(it) }?.let { routes[it] }
                } ?: fromFile(request) ?: MockResponse().setResponseCode(404)
                synchronized(answered) { answered += request to response.status.split(' ')[1].toInt() }
                return response
            }
        }
        server.start()
    }

    val url: String get() = server.url("").toString().trimEnd('/')

    fun answer(pathPrefix: String, response: MockResponse) = synchronized(routes) { routes[pathPrefix] = response }

    fun reset() {
        synchronized(routes) { routes.clear() }
        synchronized(requests) { requests.clear() }
        synchronized(answered) { answered.clear() }
    }

    fun shutdown() = server.shutdown()

    private fun fromFile(request: RecordedRequest): MockResponse? {
        val file = File(folder ?: return null, request.method + request.requestUrl!!.encodedPath + ".json")
        if (!file.isFile) return null
        val json = file.readLines().dropWhile { it.startsWith("//") }.joinToString("\n")
        return MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(json)
    }
}
