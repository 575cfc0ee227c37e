/*
 * Walks the membership cancellation flow: member landing, reason list, usage statistics, general
 * benefits, a last step, then the success screen. pickReason registers the server answers, opens
 * the flow and selects a reason. Each test then follows the cancel buttons and checks which screen
 * appears, whether the spinner ends, and what the cancel POST carries. The cashback and delivery
 * totals decide which benefit rows appear and whether the benefits screen comes without any click
 * on statistics.
 */
package ua.telviro.ui.black.cancel

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.telviro.ShopScreens
import ua.telviro.ShopScreens.shown
import ua.telviro.TestServer
import ua.telviro.ui.black.cancel.reason.BlackCancellationReasonAdapter
import ua.telviro.ui.black.cancel.reason.BlackCancellationReasonFragment
import ua.telviro.ui.black.cancel.statistics.BlackStatisticsFragment
import ua.telviro.ui.black.cancel.unsubscribe.BlackThanksGivingFragment
import ua.telviro.ui.main.MainActivity

/** A member cancels the paid membership: reason, usage statistics, benefits, the cancel request. */
@RunWith(RobolectricTestRunner::class)
class BlackCancelTest {
    /** The member's landing, then the cancel button's screen with the reasons from the server; picks the second reason. */
    private fun pickReason(cashback: Int, delivery: Int, statsCode: Int = 200): MainActivity {
        TestServer.answer("/api/v2/landing/black", """{"page-action-id":"stop-black-subscription","page-bad-btn-txt":"Cancel"}""")
        TestServer.answer("/api/v2/subscription", """{"result":"ok","items":[{"active":true,"created":"2026-01-01","id":7,
            "next-charge":"2027-01-01","price":999,"type":"black"}],"unsubscribe-reason":[{"id":"r1","value":"Expensive"},{"id":"r2","value":"Rarely buy"}]}""")
        // statsCode lets a test fail only the statistics request while the other answers stay at
        // 200.
        TestServer.answer("/api/v2/user/black-usage-stats", """{"total-cashback":$cashback,"total-delivery-costs":$delivery}""", code = statsCode)
        ShopScreens.signIn()
        val main = ShopScreens.open("/black")
        BlackCancellationReasonFragment.show(main)
        val reasons = ShopScreens.await("reasons") {
            main.shown<BlackCancellationReasonFragment>()?.binding?.cancelReasonList?.adapter as BlackCancellationReasonAdapter?
        }
        // items[1] is the reason with id r2, which the cancel body must later carry.
        reasons.onSelectListener(reasons.items[1])
        return main
    }

    @Test
    fun cancellingSendsTheReasonAndShowsTheEndDate() {
        // Cashback 120 shows the cashback row, while delivery 10 leaves the delivery row GONE.
        val main = pickReason(cashback = 120, delivery = 10)
        val stats = ShopScreens.await("statistics") { main.shown<BlackStatisticsFragment>()?.takeIf { it.binding.cashbackBenefits.visibility == View.VISIBLE } }
        assertEquals(View.GONE, stats.binding.deliveryBenefits.visibility)
        stats.binding.cancelBlackBtn.performClick()
        ShopScreens.await("benefits") { main.shown<BlackGeneralBenefitsFragment>() }.binding.cancelBlackBtn.performClick()
        ShopScreens.await("last step") { main.shown<BlackThanksGivingFragment>() }.binding.cancelBlackBtn.performClick()
        assertNotNull(ShopScreens.await("cancelled") { main.shown<CancelBlackSuccessFragment>() })
        // last picks the final POST to /subscription, which is the cancel request.
        val cancel = TestServer.requests.last { it.method == "POST" && it.path == "/api/v2/subscription" }
        // The cancel body sets is-active to false and names r2, the reason chosen in pickReason.
        assertEquals("""{"is-active":false,"unsubscribe-reason":"r2"}""", cancel.body.readUtf8())
    }

    @Test
    fun statisticsThatFailToLoadEndTheSpinner() {
        // A 500 from the statistics endpoint must still hide progressView.
        val main = pickReason(cashback = 120, delivery = 10, statsCode = 500)
        ShopScreens.await("statistics without the spinner") { main.shown<BlackStatisticsFragment>()?.takeIf { it.binding.progressView.visibility == View.GONE } }
    }

    @Test
    fun aCancelRequestTheServerRefusesEndsTheSpinner() {
        val main = pickReason(cashback = 120, delivery = 10)
        ShopScreens.await("statistics") { main.shown<BlackStatisticsFragment>()?.takeIf { it.binding.cashbackBenefits.visibility == View.VISIBLE } }.binding.cancelBlackBtn.performClick()
        ShopScreens.await("benefits") { main.shown<BlackGeneralBenefitsFragment>() }.binding.cancelBlackBtn.performClick()
        val last = ShopScreens.await("last step") { main.shown<BlackThanksGivingFragment>() }
        // The failing answer is registered only now, so the earlier subscription load succeeds and
        // only the cancel POST gets the 500.
        TestServer.answer("/api/v2/subscription", "{}", code = 500)
        last.binding.cancelBlackBtn.performClick()
        // Waiting for the request first ensures the spinner check follows the refused call instead
        // of passing before it.
        ShopScreens.await("the cancel request") { TestServer.requests.lastOrNull { it.method == "POST" && it.path == "/api/v2/subscription" } }
        ShopScreens.await("last step without the spinner") { last.takeIf { it.binding.progressView.visibility == View.GONE } }
    }

    @Test
    fun smallSavingsSkipTheStatistics() {
        // With cashback 30 and delivery 49, the benefits screen appears without any click on a
        // statistics screen.
        val main = pickReason(cashback = 30, delivery = 49)
        assertNotNull(ShopScreens.await("benefits") { main.shown<BlackGeneralBenefitsFragment>() })
    }
}
