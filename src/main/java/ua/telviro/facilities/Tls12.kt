package ua.telviro.facilities

import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion

/**
 * Limits the client's secure connections to TLS 1.2 and newer; plain-HTTP connections stay
 * allowed. Returns the same builder.
 */
fun OkHttpClient.Builder.enableTls12(): OkHttpClient.Builder {
    val tls = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
        .tlsVersions(TlsVersion.TLS_1_3, TlsVersion.TLS_1_2)
        .build()
    return connectionSpecs(listOf(tls, ConnectionSpec.CLEARTEXT))
}
