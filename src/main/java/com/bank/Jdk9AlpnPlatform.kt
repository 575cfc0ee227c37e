package com.bank

import javax.net.ssl.SSLSocket

open class Jdk9AlpnPlatform : SocketPlatform() {

    override fun configureProtocols(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        val sslParameters = sslSocket.sslParameters
        val names = SocketPlatform.protocolNames(protocols)
        sslParameters.setApplicationProtocols(names.toTypedArray())
        // sslParameters returns a copy, so the changed parameters must be set back to take effect.
        sslSocket.sslParameters = sslParameters
    }

    override fun getNegotiatedProtocol(sslSocket: SSLSocket): String? {
        try {
            // A null or empty value means nothing was negotiated, and both map to null.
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
