package ua.telviro.data.auth

import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit.RetrofitError
import ua.telviro.TestServer
import ua.telviro.data.rest.entities.api2.ProfileInfo
import ua.telviro.ui.main.MainActivity

/** Job 22: signing in by SMS code posts phone and code, and the session cookie the server sets signs the app in. */
@RunWith(RobolectricTestRunner::class)
class AuthControllerTest {
    private val events = mutableListOf<Any>()
    private val listener = object : AuthController.SignListener {
        override fun onSignIn(data: ProfileInfo) { events += data }
        override fun onSignFailure(error: RetrofitError) { events += error }
        override fun onSignOut() {}
        override fun onValidateError(e: ValidationException) { events += e }
    }

    private fun authController(): AuthController {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return MainActivity::class.java.getDeclaredField("authController").apply { isAccessible = true }.get(main) as AuthController
    }

    private fun awaitEvent() {
        repeat(50) { if (events.isEmpty()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } }
    }

    @Test
    fun smsCodeSignsTheUserIn() {
        TestServer.answer("/api/v2/login/", """{"is_new":false}""", headers = mapOf("Set-Cookie" to "telviro_sessionid=s3ss10n; Path=/"))
        val auth = authController()
        assertFalse(auth.authorized())
        auth.startSessionBySMS("+38 (050) 123-45-67", "1234", listener)
        awaitEvent()
        assertTrue(events.single() is ProfileInfo)
        val body = TestServer.requests.single { it.path == "/api/v2/login/" }.body.readUtf8()
        assertTrue(body, body.contains("\"otp\":1234") && body.contains("380501234567"))
        assertTrue(auth.authorized())
        assertEquals("s3ss10n", auth.session)
    }

    @Test
    fun rejectedCodeReportsAFailureAndStaysSignedOut() {
        TestServer.answer("/api/v2/login/", """{"error":"wrong code"}""", code = 400)
        val auth = authController()
        auth.startSessionBySMS("+380501234567", "1111", listener)
        awaitEvent()
        assertTrue(events.single() is RetrofitError)
        assertFalse(auth.authorized())
    }

    @Test
    fun nonNumericCodeIsRejectedWithoutARequest() {
        val auth = authController()
        auth.startSessionBySMS("+380501234567", "12a4", listener)
        assertEquals(AuthValidator.FieldType.SMSPASSWORD, (events.single() as ValidationException).fieldType)
        assertTrue(TestServer.requests.none { it.path!!.startsWith("/api/v2/login") })
    }
}
