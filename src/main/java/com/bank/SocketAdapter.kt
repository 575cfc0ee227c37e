/*
 * A contract for matching an SSL socket, checking support, applying hostname and protocol
 * extensions, and reading the selected protocol.
 */
package com.bank

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

internal interface SocketAdapter {

    fun matchesSocket(sslSocket: SSLSocket): Boolean

    fun isSupported(): Boolean

    fun getSelectedProtocol(sslSocket: SSLSocket): String?

    fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    )
}
