package com.bank

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.bank.creditdnepr.ui_new_design.auth.AuthActivity
import java.math.BigInteger
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.cert.X509Certificate
import java.time.Duration
import java.util.Date
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.asn1.x509.Extension
import org.bouncycastle.asn1.x509.GeneralName
import org.bouncycastle.asn1.x509.GeneralNames
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ua.telviro.MainApplication
import ua.telviro.TestServer

/**
 * Reaches the bank SDK the way the app does: Freebank.launchFreebank from an app screen (as
 * ui/freebank/FreeBankController does) starts AuthActivity, which signs in against TestServer.
 * [signIn] ends on MainFragmentHost (home, products, more) with an access token stored, so later
 * bank requests carry X-Access-Token. Give the home screen's answers with [answer] before or after.
 */
object BankSession {
    const val API = "/api-aos/vNORTAZO/"
    const val PHONE = "+380501112233"
    const val CODE = "1234"

    /** The server's answer to the phone: the one-time code step. */
    const val OTP_STEP = """{"data":{"step":"validateOtp","otpType":"OTP","title":"Code"}}"""

    /** The server's answer to a right code: the main screen with the tokens the access token is built from. */
    const val MAIN_STEP = """{"data":{"step":"mainScreen","challengeToken":"challenge0123456","refreshToken":"refresh012345678","selfToken":"self012345678901"}}"""

    /** Answers a bank API path (relative to the SDK's base, e.g. "cards"). */
    fun answer(path: String, json: String, code: Int = 200) = TestServer.answer(API + path, json, code)

    /** Starts the SDK as the app does for its signed-in user (id 77, [PHONE]); returns the started AuthActivity. */
    fun launch(): AuthActivity {
        val appScreen = Robolectric.buildActivity(Activity::class.java).setup().get()
        MainApplication.getInstance().freebank.launchFreebank(appScreen, "77", PHONE, "Ivan", "Petrenko", "Ivanovych", true)
        val started = shadowOf(appScreen).nextStartedActivity
        return Robolectric.buildActivity(AuthActivity::class.java, started).setup().get()
    }

    /** Launches and signs in with the one-time code (contacts permission already granted); ends on MainFragmentHost. */
    fun signIn(): AuthActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        answer("authorization/register_v2", OTP_STEP)
        answer("authorization/validate_otp_onboarding", MAIN_STEP)
        val activity = launch()
        await("code screen") { activity.shown<OtpFragment>() }
        activity.findViewById<EditText>(com.rebbix.telviro.R.id.etEnterOtp).setText(CODE)
        await("main screens") { activity.shown<MainFragmentHost>() }
        return activity
    }

    /**
     * Serves [bytes] over HTTPS, as the bank's documents are (the SDK downloads them with
     * HttpsURLConnection), and returns the document's URL; HttpsURLConnection trusts the server's
     * self-signed certificate.
     */
    fun document(bytes: ByteArray): String {
        val (keys, cert) = selfSigned("localhost")
        val store = KeyStore.getInstance("PKCS12").apply { load(null); setKeyEntry("k", keys.private, CharArray(0), arrayOf(cert)) }
        val served = SSLContext.getInstance("TLS").apply { init(KeyManagerFactory.getInstance("SunX509").apply { init(store, CharArray(0)) }.keyManagers, null, null) }
        val trusting = SSLContext.getInstance("TLS").apply { init(null, TrustManagerFactory.getInstance("PKIX").apply { init(store) }.trustManagers, null) }
        HttpsURLConnection.setDefaultSSLSocketFactory(trusting.socketFactory)
        val server = MockWebServer().apply { useHttps(served.socketFactory, false); enqueue(MockResponse().setBody(Buffer().write(bytes))) }
        return server.url("/document.pdf").toString()
    }

    /** A key pair and a certificate for [name] signed with it (a DNS name of its own). */
    fun selfSigned(name: String): Pair<KeyPair, X509Certificate> {
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        val subject = X500Name("CN=$name")
        val builder = JcaX509v3CertificateBuilder(subject, BigInteger.ONE, Date(), Date(System.currentTimeMillis() + 86_400_000L), subject, keys.public)
            .addExtension(Extension.subjectAlternativeName, false, GeneralNames(GeneralName(GeneralName.dNSName, name)))
        return keys to JcaX509CertificateConverter().getCertificate(builder.build(JcaContentSignerBuilder("SHA256withRSA").build(keys.private)))
    }

    /**
     * Runs the main looper, 100 ms of the app's time a step, until [get] gives non-null: at least 60 steps, and on a busy
     * machine, where the server's answers come slower, for at least 20 s.
     */
    fun <T> await(what: String, get: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        var steps = 0
        while (steps++ < 60 || System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            runCatching(get).getOrNull()?.let { return it }
            Thread.sleep(30)
        }
        throw AssertionError("$what never came; requests: ${TestServer.requests.map { it.method + " " + it.path }}")
    }

    /** The first added fragment of type [F] anywhere in the activity (child fragments included). */
    inline fun <reified F : Fragment> FragmentActivity.shown(): F? = find(supportFragmentManager, F::class.java)

    fun <F : Fragment> find(fm: FragmentManager, type: Class<F>): F? {
        fm.fragments.forEach { f ->
            if (type.isInstance(f) && f.isAdded) return type.cast(f)
            find(f.childFragmentManager, type)?.let { return it }
        }
        return null
    }

    /** Body of the last request to [path] (relative to the SDK's base), or null. */
    fun sent(path: String): String? =
        synchronized(TestServer.requests) { TestServer.requests.lastOrNull { it.path!!.startsWith(API + path) } }?.body?.clone()?.readUtf8()
}
