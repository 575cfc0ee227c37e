/*
 * Opens an instalment order by its code, then pays the next part through a confirm dialog. The
 * server answers pending first, so the screen shows that message, waits and asks again until it
 * gets ok, then reloads the order. The payall answer is replaced between stages, so each request
 * sees the answer meant for its stage.
 */
package ua.telviro.ui.bnpl.profile.details

import android.os.Looper
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ua.telviro.R
import ua.telviro.ShopScreens
import ua.telviro.ShopScreens.shown
import ua.telviro.TestServer

/** An instalment order's page loads the order, and paying the next part waits while the server reports it pending. */
@RunWith(RobolectricTestRunner::class)
class BnplDetailsFragmentTest {
    private val payall = "/api/v2/user/bnpl/payall"

    /**
     * Polls until the latest dialog is a showing MaterialDialog whose plain content, or whose
     * custom bnpl_message_text_view, has exactly this text.
     */
    private fun dialogWith(text: String) = ShopScreens.await("dialog '$text'") {
        (ShadowDialog.getLatestDialog() as? MaterialDialog)?.takeIf {
            it.isShowing && (it.contentView ?: it.customView?.findViewById<TextView>(R.id.bnpl_message_text_view))?.text?.toString() == text
        }
    }

    @Test
    fun payingTheNextPartWaitsWhilePendingAndThenReloadsTheOrder() {
        ShopScreens.signIn()
        TestServer.answer("/api/v2/user/bnpl/order", """{"order-code":"ORD1","order-id":7,"page-circle-segments":[],
            "page-pay-single-button":"Pay 500 UAH"}""")
        val main = ShopScreens.open("/me/bnpl/ORD1")
        val details = ShopScreens.await("order page") { main.shown<BnplDetailsFragment>() }
        val pay = ShopScreens.await("pay button") { details.requireView().findViewById<TextView>(R.id.pay_single_button).takeIf { it.text.toString() == "Pay 500 UAH" } }
        // The order is requested with its code as the order-code query.
        assertTrue(TestServer.requests.any { it.path == "/api/v2/user/bnpl/order?order-code=ORD1" })

        TestServer.answer(payall, """{"confirm-title":"Pay?","confirm-msg":"Pay 500 UAH now?","confirm-yes":"Pay","confirm-no":"No","uah":500,"card-pan":"4444"}""")
        // touched at its centre on the window laid out as a phone
        ShopScreens.touchOnPhone(main.window, pay)
        val confirm = dialogWith("Pay 500 UAH now?")
        TestServer.answer(payall, """{"status":"pending","message":"Processing"}""")
        confirm.getActionButton(DialogAction.POSITIVE).performClick()
        dialogWith("Processing")
        TestServer.answer(payall, """{"status":"ok","message":"Paid"}""")
        // Advances the main looper's clock by three seconds, so the delayed repeat request can run
        // and receive the ok answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        dialogWith("Paid")
        // At least two POSTs with single=true: the one answered pending and its repeat.
        assertTrue(TestServer.requests.count { it.method == "POST" && it.path == "$payall?order-code=ORD1&single=true" } >= 2)
        // Exactly two order requests: the first load and the reload after payment.
        ShopScreens.await("order reloaded") { TestServer.requests.count { it.path!!.startsWith("/api/v2/user/bnpl/order") }.takeIf { it == 2 } }
    }
}
