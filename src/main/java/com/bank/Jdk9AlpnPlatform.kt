/*
 * Platform variant that negotiates ALPN through the SSLParameters application-protocol API of JDK
 * 9 and later. configureTlsExtensions writes protocol names before the handshake, and
 * getSelectedProtocol reads the negotiated one afterwards.
 */
package com.bank

import okhttp3.internal.platform.Platform
import okhttp3.Protocol
import javax.net.ssl.SSLSocket

open class Jdk9AlpnPlatform : Platform() {

    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        val sslParameters = sslSocket.sslParameters
        val names = Platform.alpnProtocolNames(protocols)
        sslParameters.setApplicationProtocols(names.toTypedArray())
        // The getter returns a copy, so the edited parameters must be set back to take effect.
        sslSocket.sslParameters = sslParameters
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        try {
            // Null and empty both mean nothing was negotiated; sockets lacking the API throw
            // UnsupportedOperationException.
            return sslSocket.applicationProtocol.takeUnless { it.isNullOrEmpty() }
        } catch (_: UnsupportedOperationException) {
            return null
        }
    }

    companion object {
        @JvmField
        val isAvailable: Boolean

        init {
            val majorVersion = System.getProperty("java.specification.version")?.toIntOrNull()
            isAvailable = if (majorVersion != null) {
                // For example "17" parses to 17, giving true, while "1.8" fails toIntOrNull and
                // falls to the method probe.
                majorVersion >= 9
            } else {
                // Without a parsable version, probe for the JDK 9 ALPN API
                try {
                    SSLSocket::class.java.getMethod("getApplicationProtocol")
                    true
                } catch (_: NoSuchMethodException) {
                    false
                }
            }
        }
    }
}
