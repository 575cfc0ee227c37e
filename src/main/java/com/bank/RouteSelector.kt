/*
 * Chooses the proxies a connection attempt may use for an address. At construction it asks the
 * address's proxy selector about the URL, falls back to a direct connection, and reports the start
 * and end of that step to the event listener. hasNext then tells whether untried proxies or
 * postponed routes remain.
 */
package com.bank

import java.net.Proxy
import java.net.URI
import okhttp3.HttpUrl

class RouteSelector(private val address: TrustConfig, private val routeDatabase: RouteDatabase, private val call: Call, private val eventListener: EventListenerFactory) {

    private var nextProxyIndex: Int = 0
    private var proxies: List<Proxy>
    private var lastProxy: Any
    private val postponedRoutes: ArrayList<Route>

    class RouteIterator(private val routes: ArrayList<Route>) {
        private var nextIndex = 0

        fun hasNext(): Boolean {
            return nextIndex < routes.size
        }
    }

    init {
        proxies = EmptyListHolder.INSTANCE
        lastProxy = proxies
        postponedRoutes = ArrayList<Route>()
        eventListener.proxySelectStart(call, address.url)
        val url: HttpUrl = address.url
        val uri: URI = url.toUri()
        // A URI with no host gets only Proxy.NO_PROXY, without consulting the selector.
        val listEmptyList = if (uri.host == null) {
            asList(arrayOf(Proxy.NO_PROXY))
        } else {
            val copyToImmutableList = address.proxySelector.select(uri)
            // A null or empty selector answer also falls back to a single NO_PROXY entry, so
            // proxies is never empty after init.
            if (copyToImmutableList != null && !copyToImmutableList.isEmpty()) {
                toImmutableList(copyToImmutableList)
            } else {
                asList(arrayOf(Proxy.NO_PROXY))
            }
        }
        this.proxies = listEmptyList
        nextProxyIndex = 0
        eventListener.proxySelectEnd(call, url, listEmptyList)
    }

    fun hasNext(): Boolean {
        // For example, two proxies with index 2 and no postponed routes gives false.
        return nextProxyIndex < proxies.size || !postponedRoutes.isEmpty()
    }

    companion object
}
