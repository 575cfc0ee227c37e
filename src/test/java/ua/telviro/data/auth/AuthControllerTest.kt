/*
 * Robolectric tests of signing in and signing out. The SMS tests take the AuthController from a
 * freshly set-up MainActivity and call startSessionBySMS with a listener that records each
 * callback into events. They then poll the main looper until a callback arrives, and the test
 * server's stubbed answers decide between success and failure. The registration test drives the
 * auth screen's views. The sign-out tests go through the profile settings menu and its
 * confirmation dialog, then wait until the controller reports that it is no longer authorized.
 */
package ua.telviro.data.auth

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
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
import org.robolectric.shadows.ShadowDialog
import retrofit.RetrofitError
import ua.telviro.MainApplication
import ua.telviro.R
import ua.telviro.ShopScreens
import ua.telviro.ShopScreens.shown
import ua.telviro.TestServer
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.entities.api2.ProfileInfo
import ua.telviro.ui.auth.NewAuthActivity
import ua.telviro.ui.auth.NewRegEmailView
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.profile.ProfileMenuFragment

/** Signing in by SMS code posts phone and code, and the session cookie the server sets signs the app in; an e-mail the server doesn't know leads to registration; signing out from the settings menu signs the app out. */
@RunWith(RobolectricTestRunner::class)
class AuthControllerTest {
    /**
     * Keeps each callback's payload in arrival order. The tests assert with single(), so a second
     * callback for one request also fails the test.
     */
    private val events = mutableListOf<Any>()
    private val listener = object : AuthController.SignListener {
        override fun onSignIn(data: ProfileInfo) { events += data }
        override fun onSignFailure(error: RetrofitError) { events += error }
        // Sign-out is not recorded here; the sign-out tests check authorized() instead.
        override fun onSignOut() {}
        override fun onValidateError(e: ValidationException) { events += e }
    }

    private fun authController(): AuthController {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The controller is a private field of MainActivity and is read by reflection, so the test
        // uses the same instance the activity holds.
        return MainActivity::class.java.getDeclaredField("authController").apply { isAccessible = true }.get(main) as AuthController
    }

    private fun awaitEvent() {
        // Waits up to 50 rounds of 100 ms of looper time plus a short sleep, and stops once any
        // callback is recorded. If none arrives, the later single() fails.
        repeat(50) { if (events.isEmpty()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } }
    }

    @Test
    fun smsCodeSignsTheUserIn() {
        // The Set-Cookie header carries the session value that the controller must expose as
        // session after signing in.
        TestServer.answer("/api/v2/login/", """{"is_new":false}""", headers = mapOf("Set-Cookie" to "telviro_sessionid=s3ss10n; Path=/"))
        val auth = authController()
        assertFalse(auth.authorized())
        // The formatted phone number is expected in the request body as the digits 380501234567,
        // and the code as the number 1234 rather than a string.
        auth.startSessionBySMS("+38 (050) 123-45-67", "1234", listener)
        awaitEvent()
        assertTrue(events.single() is ProfileInfo)
        val body = TestServer.requests.single { it.path == "/api/v2/login/" }.body.readUtf8()
        // Passing the body as the assertion message shows the actual request if the check fails.
        assertTrue(body, body.contains("\"otp\":1234") && body.contains("380501234567"))
        assertTrue(auth.authorized())
        assertEquals("s3ss10n", auth.session)
    }

    @Test
    fun rejectedCodeReportsAFailureAndStaysSignedOut() {
        // A 400 answer must reach the listener as a RetrofitError through onSignFailure.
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
        // There is no waiting here, so the validation error must be delivered synchronously from
        // startSessionBySMS, before any request is made.
        assertEquals(AuthValidator.FieldType.SMSPASSWORD, (events.single() as ValidationException).fieldType)
        assertTrue(TestServer.requests.none { it.path!!.startsWith("/api/v2/login") })
    }

    @Test
    fun anUnknownEmailOpensTheRegistrationForm() {
        // A 400 answer with the code no-such-user is the reply for an e-mail the server doesn't
        // know.
        TestServer.answer("/api/v2/login", """{"status":"fail","code":"no-such-user"}""", code = 400)
        val auth = Robolectric.buildActivity(NewAuthActivity::class.java).setup().get()
        auth.findViewById<EditText>(R.id.edit_phone_email).setText("new@example.com")
        auth.findViewById<View>(R.id.enter).performClick()
        // Waits until the first child of the auth container is the registration view; until then
        // the safe cast yields null.
        val form = ShopScreens.await("registration form") { auth.findViewById<ViewGroup>(R.id.auth_container).getChildAt(0) as? NewRegEmailView }
        assertTrue(form.findViewById<EditText>(R.id.edit_email).isShown)
        assertTrue(form.findViewById<View>(R.id.sign_up).isShown)
    }

    @Test
    fun signingOutFromTheSettingsMenuSignsTheAppOut() {
        ShopScreens.signIn()
        TestServer.answer("/api/v2/logout", """{"status":"ok"}""")
        val main = ShopScreens.open("")
        ProfileMenuFragment.show(main)
        ShopScreens.await("settings") { main.shown<ProfileMenuFragment>() }
        // Choosing logout opens a confirmation dialog, and its positive button confirms it.
        shadowOf(main).clickMenuItem(R.id.menu_logout)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        // The AuthController is reached through the mAuthController field of the ProfileController
        // held in the application graph.
        val auth = MainApplication.getInstance().applicationGraph.get(ProfileController::class.java).mAuthController
        // takeIf turns false into null, so the wait only gets a value once authorized() returns
        // false.
        ShopScreens.await("signed out") { (!auth.authorized()).takeIf { it } }
        assertTrue(TestServer.requests.any { it.path == "/api/v2/logout" })
    }

    @Test
    fun signingOutWithAnEmptyOkAnswerSignsTheAppOut() {
        ShopScreens.signIn()
        // An empty body with a success status must still count as a completed sign-out.
        TestServer.answer("/api/v2/logout", "")
        val main = ShopScreens.open("")
        ProfileMenuFragment.show(main)
        ShopScreens.await("settings") { main.shown<ProfileMenuFragment>() }
        shadowOf(main).clickMenuItem(R.id.menu_logout)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        val auth = MainApplication.getInstance().applicationGraph.get(ProfileController::class.java).mAuthController
        ShopScreens.await("signed out") { (!auth.authorized()).takeIf { it } }
    }
}
