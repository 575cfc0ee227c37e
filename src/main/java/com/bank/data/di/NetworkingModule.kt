/*
 * Builds the app's HTTP stack as one Koin module. The OkHttpClient single accepts a server only if
 * the platform trust store accepts it, its issuing certificate matches a pinned hash and its host
 * name matches. That client also carries two named interceptors. Retrofit wraps the client with
 * the Gson converter, and the NetworkApi single is created from Retrofit. Koin builds each single
 * once, on first request, so every call shares the client and its TLS setup.
 */
package com.bank.data.di

import android.content.Context
import com.bank.ChainForwardInterceptor
import com.bank.data.network.HeaderInterceptor
import com.bank.data.network.NetworkApi
import com.bank.data.network.mapper.CloudErrorMapper
import com.google.gson.Gson
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

private const val INTERCEPTOR_LOGGING = "interceptorLogging"

private const val INTERCEPTOR_HEADER = "interceptorHeader"

private const val INTERCEPTOR_CHUCK = "interceptorChuck"

/**
 * Used as seconds for each of the connect, write and read timeouts set on the client below.
 */
const val TIMEOUT = 65L

const val BASE_URL = "https://mb.bank.example/api-aos/vNORTAZO/"

private const val IS_PROD = true

val networkingModule = module {

    single<Converter.Factory> {
        GsonConverterFactory.create(
            Gson()
        )
    }

    single<Interceptor>(named(INTERCEPTOR_LOGGING)) {
        HttpLoggingInterceptor().apply {
            // IS_PROD is true, so the level is NONE and no request or response data is logged.
            level = if (IS_PROD) {
                HttpLoggingInterceptor.Level.NONE
            } else {
                HttpLoggingInterceptor.Level.BODY
            }
        }
    }

    // Both arguments are resolved by Koin from their parameter types, so matching bindings, such
    // as the SecurePrefs single in the secure preferences module, must be loaded in the same Koin
    // application.
    single<Interceptor>(named(INTERCEPTOR_HEADER)) {
        HeaderInterceptor(
            securePrefs = get(),
            appContext = get()
        )
    }

    single<Interceptor>(named(INTERCEPTOR_CHUCK)) {
        val context = get<Context>()
        ChainForwardInterceptor()
    }

    single<OkHttpClient> {
        OkHttpClient.Builder().apply {

            // Platform trust store; the pinned hash below is checked on top of it
            val defaultTrustManager = TrustManagerFactory
                .getInstance(TrustManagerFactory.getDefaultAlgorithm())
                .apply { init(null as KeyStore?) }
                .trustManagers
                .filterIsInstance<X509TrustManager>()
                .first()

            // Despite its name, this manager rejects a server unless two checks pass: the platform
            // trust store must accept the chain, and the second certificate's hash must equal the
            // pinned value. Any failure throws CertificateException, which fails the TLS
            // handshake.
            val trustAllCerts = object : X509TrustManager {

                @Throws(CertificateException::class)
                override fun checkClientTrusted(
                    chain: Array<X509Certificate>,
                    authType: String
                ) {
                }

                @Throws(CertificateException::class)
                override fun checkServerTrusted(
                    chain: Array<X509Certificate>,
                    authType: String
                ) {
                    defaultTrustManager.checkServerTrusted(chain, authType)
                    // The issuing certificate (chain[1]) must match the pinned hash
                    val cert = chain[1]
                    // sha256Hash is OkHttp's extension that hashes the certificate's encoded
                    // public key, and base64 puts that ByteString in the same form as the literal
                    // below.
                    val publicKey = with(CertificatePinner) { cert.sha256Hash() }.base64()
                    if (publicKey != "4a6cPehI7OG6cuDZka5NDZ7FR8a60d3auda+sKfg4Ng=")
                        throw CertificateException("No valid certificate[1]")
                }

                override fun getAcceptedIssuers(): Array<X509Certificate> {
                    return arrayOf()
                }
            }

            // The context holds only the custom manager, so every server certificate goes through
            // the checks above. OkHttp needs the same manager passed alongside the socket factory.
            val sslContext = SSLContext.getInstance("SSL")
            sslContext.init(null, arrayOf(trustAllCerts), SecureRandom())
            val sslSocketFactory = sslContext.socketFactory
            val trustManager = trustAllCerts as X509TrustManager
            sslSocketFactory(sslSocketFactory = sslSocketFactory, trustManager = trustManager)

            // A host passes only if it equals the fixed name exactly and the platform's default
            // verifier also accepts it for the session's certificate.
            HostnameVerifier { hostname, session ->
                hostname == "mb.bank.example" &&
                    HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
            }.also {
                hostnameVerifier(it)
            }

            // OkHttp runs application interceptors in the order they are added, so this one runs
            // before the header interceptor.
            get<Interceptor>(named(INTERCEPTOR_CHUCK)).also {
                addInterceptor(it)
            }

            get<Interceptor>(named(INTERCEPTOR_HEADER)).also {
                addInterceptor(it)
            }

            connectTimeout(TIMEOUT, TimeUnit.SECONDS)
            writeTimeout(TIMEOUT, TimeUnit.SECONDS)
            readTimeout(TIMEOUT, TimeUnit.SECONDS)
        }.build()
    }

    single<Retrofit> {
        Retrofit.Builder()
            .apply {
                baseUrl(BASE_URL)
                // Resolves the OkHttpClient single above, so every API call gets the pinning, host
                // check and interceptors; the converter is the Gson factory single.
                client(get())
                addConverterFactory(get())
            }
            .build()
    }

    single {
        get<Retrofit>()
            .create(NetworkApi::class.java)
    }

    // factory gives each injection a new CloudErrorMapper, unlike the singles above.
    factory {
        CloudErrorMapper()
    }
}
