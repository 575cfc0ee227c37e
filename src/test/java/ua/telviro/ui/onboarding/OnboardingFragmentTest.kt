/*
 * Tests that signing in by SMS, with a profile-started signup step set, opens the onboarding
 * screen. The shared helper stubs the login and step answers and builds the main activity. It
 * reaches the activity's private authController by reflection and starts an SMS session with a
 * listener that does nothing. The tests then wait for OnboardingFragment to become current. They
 * check its title and the step request's query, or the toast shown when the next step fails.
 */
package ua.telviro.ui.onboarding

import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import retrofit.RetrofitError
import ua.telviro.R
import ua.telviro.ShopScreens
import ua.telviro.TestServer
import ua.telviro.data.auth.AuthController
import ua.telviro.data.auth.ValidationException
import ua.telviro.data.rest.entities.api2.ProfileInfo
import ua.telviro.data.rest.entities.api2.onboarding.SignupPage
import ua.telviro.ui.main.MainActivity

/** After signing in from a screen that asks for it, the server's onboarding step opens as a screen showing that step. */
@RunWith(RobolectricTestRunner::class)
class OnboardingFragmentTest {
    @Test
    fun signingInFromProfileOpensTheServersOnboardingStep() {
        val main = signInToOnboarding("""{"onboarding-step":{"step-id":"name","has-close-btn":true,
            "page-title":"About you","y-centered?":false,"components":[]}}""")
        // Up to 50 rounds of 100 ms of looper time plus a 20 ms sleep, doing nothing once the
        // onboarding fragment is current. The assertion below fails if it never becomes current.
        repeat(50) {
            if (main.currentFragment !is OnboardingFragment) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        }
        assertTrue(main.currentFragment is OnboardingFragment)
        // Runs the main looper's remaining queued tasks so the step's title is bound before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        // the screen shows the step the server sent
        assertEquals("About you", (main.currentFragment as OnboardingFragment).titleToolbar.textTitle.text.toString())
        // single also requires that the step was asked for exactly once. The onbo-start value
        // matches the signup step the helper sets.
        assertEquals("/api/v2/onboarding/step?onbo-start=onbo-start--at-profile",
            TestServer.requests.single { it.path!!.startsWith("/api/v2/onboarding/step") }.path)
    }

    @Test
    fun aServerErrorOnTheNextStepShowsAnError() {
        TestServer.answer("/api/v2/onboarding/next", "", code = 500)
        val main = signInToOnboarding("""{"onboarding-step":{"step-id":"name","has-close-btn":false,"page-title":"About you",
            "y-centered?":false,"components":[],"pagination":{"step-idx":0,"steps-count":2,"next-post-url":"api/v2/onboarding/next",
            "next-enabled":true,"prev-post-url":"api/v2/onboarding/prev","prev-enabled":false}}}""")
        val onboarding = ShopScreens.await("onboarding") { main.currentFragment as? OnboardingFragment }
        // Clears earlier toasts, so the toast awaited below must come from this tap.
        ShadowToast.reset()
        ShopScreens.touchOnPhone(main.window, onboarding.requireView().findViewById(R.id.next_btn))
        ShopScreens.await("error") { ShadowToast.getTextOfLatestToast()?.takeIf { it == main.getString(R.string.server_connection_error) } }
    }

    private fun signInToOnboarding(stepAnswer: String): MainActivity {
        // The login answer carries a session cookie in Set-Cookie, with is_new true in the body.
        TestServer.answer("/api/v2/login/", """{"is_new":true}""", headers = mapOf("Set-Cookie" to "telviro_sessionid=s1; Path=/"))
        TestServer.answer("/api/v2/onboarding/step", stepAnswer)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // authController is private, so it is read by reflection to drive sign-in without going
        // through the sign-in screens.
        val auth = MainActivity::class.java.getDeclaredField("authController").apply { isAccessible = true }.get(main) as AuthController
        auth.setSignupStep(SignupPage.ONBO_START_AT_PROFILE)
        // The listener ignores every callback; these tests observe the result through the
        // activity's current fragment.
        auth.startSessionBySMS("+380501234567", "1234", object : AuthController.SignListener {
            override fun onSignIn(data: ProfileInfo) {}
            override fun onSignFailure(error: RetrofitError) {}
            override fun onSignOut() {}
            override fun onValidateError(e: ValidationException) {}
        })
        return main
    }
}
