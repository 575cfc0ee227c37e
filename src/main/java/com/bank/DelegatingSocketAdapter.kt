/*
 * Wraps a SocketAdapter that the factory builds on the first supported SSLSocket and then keeps
 * for reuse. Support checks go straight to the factory. Protocol selection and TLS extension setup
 * go through the kept delegate, and they do nothing when no delegate exists and the socket is
 * unsupported.
 */
package com.bank

import javax.net.ssl.SSLSocket

class DelegatingSocketAdapter(val socketAdapterFactory: SocketAdapterFactory) : SocketAdapter {

    var delegate: SocketAdapter? = null

    override fun isSupported(sslSocket: SSLSocket): Boolean {
        return socketAdapterFactory.isSupported(sslSocket)
    }

    override fun supportsTlsExtensions(): Boolean {
        return true
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        return getOrCreateDelegate(sslSocket)?.getSelectedProtocol(sslSocket)
    }

    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        getOrCreateDelegate(sslSocket)?.configureTlsExtensions(sslSocket, hostname, protocols)
    }

    @Synchronized
    fun getOrCreateDelegate(socket: SSLSocket): SocketAdapter? {
        // The method is synchronized so that concurrent callers cannot each create a delegate.
        // Once one is set, it serves every later socket without another support check.
        if (delegate == null && socketAdapterFactory.isSupported(socket)) {
            delegate = socketAdapterFactory.createSocketAdapter(socket)
        }
        return delegate
    }

    interface SocketAdapterFactory {
        fun isSupported(sslSocket: SSLSocket): Boolean

        fun createSocketAdapter(sslSocket: SSLSocket): SocketAdapter
    }
}
