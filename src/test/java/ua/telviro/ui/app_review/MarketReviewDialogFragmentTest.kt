/*
 * Robolectric tests of the in-app review prompt and feedback form. openFeedbackForm shows
 * MarketReviewDialogFragment on a set-up MainActivity and taps its write-a-review button. It then
 * checks that the main screen shows SendReviewFragment and that canWeShow has turned false. Each
 * test then submits the form: written text is posted trimmed and the form closes, while an empty
 * form shows an error and sends nothing.
 */
package ua.telviro.ui.app_review

import android.os.Looper
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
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
import ua.telviro.R
import ua.telviro.ShopScreens
import ua.telviro.TestServer
import ua.telviro.ui.main.MainActivity

/** The rating prompt leads to the feedback form, which posts the text and holds the next prompt off. */
@RunWith(RobolectricTestRunner::class)
class MarketReviewDialogFragmentTest {
    /**
     * Ten rounds of 100 ms of looper time with short sleeps, about one second per call.
     */
    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(10) }

    private fun openFeedbackForm(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // the prompt as showAppReview shows it once Play's review flow is ready
        MarketReviewDialogFragment.newInstance(null).show(main.supportFragmentManager, "review")
        idle()
        // canWeShow is still true while the prompt is only displayed; it must turn false after the
        // write choice below.
        assertTrue(MarketReviewDialogFragment.canWeShow(main))
        val dialog = main.supportFragmentManager.findFragmentByTag("review") as MarketReviewDialogFragment
        // "write a review" touched at its centre on the prompt's window laid out as a phone
        ShopScreens.touchOnPhone(dialog.dialog!!.window!!, dialog.requireView().findViewById(R.id.show_send_review))
        idle()
        assertTrue(main.currentFragment is SendReviewFragment)
        assertFalse(MarketReviewDialogFragment.canWeShow(main))
        return main
    }

    @Test
    fun writtenFeedbackIsPostedAndTheFormCloses() {
        TestServer.answer("/api/v2/user/feedback", """{"message":"Thanks!"}""")
        val main = openFeedbackForm()
        val form = main.currentFragment!!.requireView()
        // The surrounding spaces check that the posted message is trimmed.
        form.findViewById<EditText>(R.id.send_review_edit_text).setText("  Fast delivery  ")
        form.findViewById<android.view.View>(R.id.send_review_button).performClick()
        var request = TestServer.requests.firstOrNull { it.path == "/api/v2/user/feedback" }
        // Idles up to 50 more times while the request is still missing or the form is still shown.
        repeat(50) { if (request == null || main.currentFragment is SendReviewFragment) { idle(); request = TestServer.requests.firstOrNull { it.path == "/api/v2/user/feedback" } } }
        assertEquals("POST", request!!.method)
        // The JSON body must hold the text without its leading and trailing spaces.
        assertEquals("""{"message":"Fast delivery"}""", request!!.body.readUtf8())
        assertFalse(main.currentFragment is SendReviewFragment)
    }

    @Test
    fun emptyFeedbackIsNotSent() {
        val main = openFeedbackForm()
        val form = main.currentFragment!!.requireView()
        // Submits the form with its text left empty.
        form.findViewById<android.view.View>(R.id.send_review_button).performClick()
        idle()
        // The validation error is set on the input layout rather than on the edit text.
        assertNotNull(form.findViewById<TextInputLayout>(R.id.send_review_edit_text_input_layout).error)
        assertTrue(TestServer.requests.none { it.path == "/api/v2/user/feedback" })
    }
}
