/*
 * Adapts TLS setup for sockets backed by the Conscrypt provider. Each socket method first checks
 * Conscrypt.isConscrypt, so on any other socket it does nothing or returns null.
 * configureTlsExtensions turns on session tickets and sets the ALPN names built from protocols,
 * and getSelectedProtocol reads back the negotiated application protocol. FACTORY lets a
 * delegating adapter build an instance only for sockets that pass both ConscryptStatus.isSupported
 * and the Conscrypt check.
 */
package com.bank

import javax.net.ssl.SSLSocket

import org.conscrypt.Conscrypt

class ConscryptSocketAdapter : SocketAdapter {

    override fun matchesSocket(sslSocket: SSLSocket): Boolean = Conscrypt.isConscrypt(sslSocket)

    override fun isSupported(): Boolean = ConscryptStatus.isAvailable

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
        if (matchesSocket(sslSocket)) {
            Conscrypt.getApplicationProtocol(sslSocket)
        } else {
            null
        }

    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        if (matchesSocket(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true)

            Conscrypt.setApplicationProtocols(
                sslSocket,
                SocketPlatform.alpnProtocolNames(protocols).toTypedArray()
            )
        }
    }

    companion object {

        val FACTORY = object : DelegatingSocketAdapter.SocketAdapterFactory {

            override fun isSupported(sslSocket: SSLSocket) =
                ConscryptStatus.isSupported() && Conscrypt.isConscrypt(sslSocket)

            // The adapter holds no state, so a fresh instance per socket behaves the same as a
            // shared one.
            override fun createSocketAdapter(sslSocket: SSLSocket): SocketAdapter =
                ConscryptSocketAdapter()
        }
    }
}
