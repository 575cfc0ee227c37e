package ua.telviro.ui.friends

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.telviro.MainApplication
import ua.telviro.R
import ua.telviro.ShopScreens
import ua.telviro.ShopScreens.shown
import ua.telviro.TestServer
import ua.telviro.data.profile.ProfileController
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.webview.CaptchaActivity

/** The /r link opens the invite-a-friend screen with its server content and the user's referral link; a new user's referral sign-up asks for the OTP (through the captcha when the server wants it). */
@RunWith(RobolectricTestRunner::class)
class ShareNortazoFriendFragmentTest {
    private val invite = """{"friend-invite":{"additional-info":{"blocks":[],"title":"More"},"conditions":["Buy once"],
        "info":{"bottom_block":"","descriptions":["Share the link","Friend gets 100"],"title":"Invite a friend"},
        "referral":{"text":"Join","title":"Telviro"}}}"""
    private val opened = mutableListOf<MainActivity>()

    /** Closes each test's window, as a finished activity's closes: its invite views leave the app-wide event bus, which outlives a test. */
    @After
    fun closeWindows() = opened.forEach { it.windowManager.removeViewImmediate(it.window.decorView) }

    @Test
    fun signedInLinkShowsTheInviteContentFromTheServer() {
        TestServer.answer("/api/v2/content?keys=friend-invite", invite)
        ShopScreens.signIn("""{"id":7,"first_name":"Olena","referral":"OLENA5"}""")
        val main = ShopScreens.open("/r").also(opened::add)
        val screen = ShopScreens.await("invite screen") { main.shown<ShareNortazoFriendFragment>() }
        val title = ShopScreens.await("invite content") {
            screen.view?.findViewById<TextView>(R.id.nortazo_friend_share_title_intro)?.takeIf { it.text.isNotEmpty() }
        }
        assertEquals("Invite a friend", title.text.toString())
        assertEquals(2, screen.view!!.findViewById<RecyclerView>(R.id.nortazo_friend_share_rv).adapter!!.itemCount)

        // "share" opens the invite with the server's referral text and the link carrying the user's referral code
        val profile = MainApplication.getInstance().applicationGraph.get(ProfileController::class.java)
        ShopScreens.await("profile") { profile.userProfileInfo?.referral }
        screen.view!!.findViewById<View>(R.id.start_share_nortazo_friend).performClick()
        val share = ShopScreens.await("invite") { main.shown<InviteFriendFragment>() }.binding.shareNortazoFriendView
        assertEquals("Telviro", share.findViewById<TextView>(R.id.nortazo_friend_share_title).text.toString())
        assertEquals("https://referral.example/r/?c=OLENA5", share.mShareLinkText.text.toString())
    }

    @Test
    fun serverErrorShowsTheErrorView() {
        TestServer.answer("/api/v2/content?keys=friend-invite", """{"message":"down"}""", code = 500)
        ShopScreens.signIn()
        // opened from a home banner on the running app (a cold link's answer can come before the window is attached)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get().also(opened::add)
        ShareNortazoFriendFragment.show(main)
        val screen = ShopScreens.await("invite screen") { main.shown<ShareNortazoFriendFragment>() }
        ShopScreens.await("progress hidden") {
            screen.view?.findViewById<View>(R.id.nortazo_friend_progress_view)?.takeIf { it.visibility == View.GONE }
        }
        assertEquals(View.VISIBLE, screen.view!!.findViewById<View>(R.id.nortazo_friend_error_view).visibility)
    }

    @Test
    fun signedOutLinkWithoutAnInviteCodeShowsTheInviteToSignInAndTakesTheSignIn() {
        TestServer.answer("/api/v2/content?keys=friend-invite", invite)
        val main = ShopScreens.open("/r").also(opened::add)
        val screen = ShopScreens.await("invite screen") { main.shown<ShareNortazoFriendFragment>() }
        val title = ShopScreens.await("sign-in invite") {
            screen.view?.findViewById<TextView>(R.id.nortazo_friend_share_title_no_auth)?.takeIf { it.text.isNotEmpty() }
        }
        assertEquals("Invite a friend", title.text.toString())
        // signing in from here is taken by this screen only (the emptied registration form is gone)
        ShopScreens.signIn()
        assertTrue(main.shown<RegistrationFriendFragment>() == null && screen.isAdded)
    }

    private fun formIn(v: View): RegistrationFriendView? = v as? RegistrationFriendView
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { formIn(g.getChildAt(it)) } }

    @Test
    fun newUserReferralSignUpRequestsTheOtpAndOpensTheCaptchaWhenAsked() {
        TestServer.answer("/api/v2/user/request-otp-registration", """{"status":"require-captcha"}""")
        val main = ShopScreens.open("/r?c=FRIEND7")
        val form = ShopScreens.await("registration form") {
            main.shown<RegistrationFriendFragment>()?.view?.let { formIn(it) }
        }
        form.mEmail.setText("new@example.com")
        form.mPassword.setText("secret123A")
        form.mPhone.setText("+380501234567")
        form.findViewById<View>(R.id.referral_sign_up).performClick()
        val sent = ShopScreens.await("OTP request") { TestServer.requests.firstOrNull { it.path == "/api/v2/user/request-otp-registration" } }
        val body = sent.body.readUtf8()
        assertTrue(body, body.contains("FRIEND7") && body.contains("new@example.com"))
        val captcha = ShopScreens.await("captcha") { shadowOf(main).nextStartedActivity }
        assertEquals(CaptchaActivity::class.java.name, captcha.component!!.className)

        // the solved captcha comes back with its token, and the OTP is asked for again with it
        TestServer.answer("/api/v2/user/request-otp-registration", """{"status":"ok"}""")
        shadowOf(main).receiveResult(captcha, Activity.RESULT_OK, Intent().putExtra("g-recaptcha-response", "tok42"))
        val retried = ShopScreens.await("OTP request with the token") {
            TestServer.requests.filter { it.path == "/api/v2/user/request-otp-registration" }.getOrNull(1)
        }
        assertTrue(retried.body.readUtf8().contains("tok42"))
    }
}
