/*
 * Checks the instalment onboarding link. It asks the panel endpoint for the user's step and opens
 * the fragment that step names. It shows a dialog instead when the step carries an error or the
 * request fails. For a user whose profile has a limit, it skips the panel entirely. A step whose
 * layout asks for a spinner shows a wait dialog and is requested again through its next-url until
 * a different step comes back.
 */
package ua.telviro.ui.bnpl.registration

import android.os.Looper
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ua.telviro.MainApplication
import ua.telviro.R
import ua.telviro.ShopScreens
import ua.telviro.ShopScreens.shown
import ua.telviro.TestServer
import ua.telviro.data.profile.ProfileController
import ua.telviro.ui.bnpl.profile.lists.main.BnplListsMainFragment
import ua.telviro.ui.bnpl.registration.intro.BnplIntroFragment
import ua.telviro.ui.bnpl.registration.split.BnplSplitInfoFragment

/** The BNPL link asks the server for the user's instalment step and shows that step, or the instalments profile. */
@RunWith(RobolectricTestRunner::class)
class BnplStepsControllerTest {
    /**
     * The first request adds a trailing slash and go-back=false to this path. Later requests
     * follow the step's next-url under /api/v2, so /user/bnpl/panel/next is requested as
     * $panel/next.
     */
    private val panel = "/api/v2/user/bnpl/panel"

    @Test
    fun bnplLinkOpensTheStepTheServerNames() {
        TestServer.answer(panel, """{"step-id":"bnpl-intro","next-url":"/user/bnpl/panel/split","layout":{"title":"Pay in 4 parts"}}""")
        val main = ShopScreens.open("/bnpl/onboarding")
        val intro = ShopScreens.await("intro step") { main.shown<BnplIntroFragment>() }
        assertTrue(TestServer.requests.any { it.path == "$panel/?go-back=false" })
        // The intro title comes from layout.title.
        assertEquals("Pay in 4 parts", intro.binding!!.bnplIntroTitle.text.toString())
    }

    @Test
    fun aUserWithALimitGetsTheInstalmentsProfileInstead() {
        ShopScreens.signIn()
        TestServer.answer("/api/v2/user/info", """{"first_name":"Olena","bnpl_limit":5000}""")
        TestServer.answer("/api/v2/user/bnpl/account", """{"page-h1":"Limit 5000 UAH","page-render-tabs":true}""")
        val profile = MainApplication.getInstance().applicationGraph.get(ProfileController::class.java)
        // The profile from sign-in is awaited before the reload. Because the user/info answer with
        // bnpl_limit 5000 was registered after signIn, only reloadProfileSimple can pick it up.
        ShopScreens.await("sign-in profile") { profile.userProfileInfo }
        profile.reloadProfileSimple()
        ShopScreens.await("profile") { profile.userProfileInfo?.bnpl_limit?.takeIf { it == 5000 } }
        val main = ShopScreens.open("/bnpl/onboarding")
        val lists = ShopScreens.await("instalments profile") { main.shown<BnplListsMainFragment>() }
        // The header is polled until it is non-empty, and must equal the account answer's page-h1.
        ShopScreens.await("header") { lists.requireView().findViewById<TextView>(R.id.top_text).text.toString().takeIf { it.isNotEmpty() } }
            .let { assertEquals("Limit 5000 UAH", it) }
        // A user with a limit makes no request under the panel path.
        assertTrue(TestServer.requests.none { it.path!!.startsWith(panel) })
    }

    @Test
    fun aStepErrorIsShownAndNoStepOpens() {
        TestServer.answer(panel, """{"step-id":"bnpl-intro","layout":{"error":"Instalments are unavailable"}}""")
        val main = ShopScreens.open("/bnpl/onboarding")
        // layout.error is shown in a dialog even though step-id names the intro step, and the
        // intro fragment never opens.
        val dialog = ShopScreens.await("error dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals("Instalments are unavailable", (dialog as MaterialDialog).contentView!!.text.toString())
        assertNull(main.shown<BnplIntroFragment>())
    }

    @Test
    fun aFailedPanelAnswerShowsTheServersMessage() {
        // On a 500, the dialog shows the message field from the error body.
        TestServer.answer(panel, """{"message":"Instalments are paused"}""", code = 500)
        val main = ShopScreens.open("/bnpl/onboarding")
        val dialog = ShopScreens.await("error dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals("Instalments are paused", (dialog as MaterialDialog).contentView!!.text.toString())
        assertNull(main.shown<BnplIntroFragment>())
    }

    @Test
    fun aSpinnerStepShowsTheWaitDialogAndIsPolledUntilTheNextStepComes() {
        ShopScreens.signIn()
        TestServer.answer(panel, """{"step-id":"bnpl-intro","next-url":"/user/bnpl/panel/next","layout":{"title":"Pay in 4 parts"}}""")
        // This answer's next-url points back to itself with spinner true, so every poll gets the
        // same spinner step until the answer is replaced.
        TestServer.answer("$panel/next", """{"next-url":"/user/bnpl/panel/next","layout":{"spinner":true}}""")
        val main = ShopScreens.open("/bnpl/onboarding")
        ShopScreens.await("intro step") { main.shown<BnplIntroFragment>() }.binding!!.bnplNextScreen.performClick()
        ShopScreens.await("first answer") { TestServer.requests.firstOrNull { it.path == "$panel/next" } }
        // Moving the main looper three seconds ahead lets the delayed poll run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val dialog = ShopScreens.await("wait dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertNull(main.shown<BnplSplitInfoFragment>())
        TestServer.answer("$panel/next", """{"step-id":"bnpl-split","layout":{"title":"Schedule"}}""")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        ShopScreens.await("split step") { main.shown<BnplSplitInfoFragment>() }
        // Once the split step shows, the wait dialog must be closed and the next path must have
        // been requested at least twice.
        assertTrue(!dialog.isShowing && TestServer.requests.count { it.path == "$panel/next" } >= 2)
    }
}
