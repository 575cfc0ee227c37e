package com.bank

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bank.BankSession.await
import com.bank.BankSession.shown
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.notification.marketing.MarketingNotificationActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.support.SupportActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.cash.CashCreditActivity
import com.bank.creditdnepr.ui_new_design.reidentification.ReIdentificationActivity
import com.bank.creditdnepr.ui_new_design.reidentification.ReIdentificationQuestionsFragment
import com.rebbix.telviro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A marketing message on the bank home: its button is reported to the server, and the server's OK opens the screen the button names. */
@RunWith(RobolectricTestRunner::class)
class MarketingNotificationButtonTest {

    @Test
    fun buttonOfAHomeMessageOpensItsScreenAfterTheServerTakesTheTap() {
        val opened = tapHomeMessageButton("support")
        assertTrue(BankSession.sent("messages/message_activity")!!.contains("b1"))
        assertEquals(SupportActivity::class.java.name, opened.component!!.className)
    }

    /** A cash credit button asks loans/cash for the first step, and its answer opens the cash credit flow. */
    @Test
    fun cashCreditButtonOfAHomeMessageOpensTheCashCreditFlow() {
        BankSession.answer("loans/cash", """{"data":{"step":"cash_selfie","orderId":"o7"}}""")
        assertEquals(CashCreditActivity::class.java.name, tapHomeMessageButton("credits?cashcredit=1").component!!.className)
    }

    /** A re-identification button starts the flow on the step the server names; its questions' Next sends them and opens the next step. */
    @Test
    fun reIdentificationButtonOfAHomeMessageOpensTheServersStep() {
        BankSession.answer("reidentification/status", """{"data":{"step":"reIdentification"}}""")
        BankSession.answer("reidentification", """{"data":{"step":"personal_info","orderId":"r1"}}""")
        val flow = Robolectric.buildActivity(ReIdentificationActivity::class.java, tapHomeMessageButton("reidentification")).setup().get()
        await("questions step") { flow.shown<ReIdentificationQuestionsFragment>()?.view }.findViewById<View>(R.id.btnReIdentificationStart).performClick()
        await("personal info step") { flow.shown<PhotoDocFormFragment>() }
        assertTrue(BankSession.sent("reidentification")!!.contains("is_enemy"))
    }

    /** Opens the home's message whose one button leads to [clickNextUrl], taps it and returns the screen it starts. */
    private fun tapHomeMessageButton(clickNextUrl: String): Intent {
        BankSession.answer("profile", """{"data":{"personalData":{"firstName":"Ivan"}}}""")
        BankSession.answer("cards", """{"data":[]}""")
        BankSession.answer("accounts", """{"data":[]}""")
        BankSession.answer("messages/list", """{"data":{"messages":[{"messageId":"m1","title":"Help","text":"Ask us",
            "buttons":[{"order":1,"buttonId":"b1","title":"Go","buttonColor":"000000","clickNextType":"openScreen","clickNextUrl":"$clickNextUrl"}]}]}}""")
        BankSession.answer("messages/message_activity", """{"status":"OK"}""")
        val home = BankSession.signIn()
        val main = await("home") { home.shown<MainScreenNewDesignFragment>() }
        val pages = main.binding.vpNotifications.getChildAt(0) as RecyclerView
        await("home message") { pages.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val messages = Robolectric.buildActivity(MarketingNotificationActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val details = await("message details") { messages.shown<MarketingNotificationDetailsFragment>() }
        await("its button") { details.binding.llButtonContainer.getChildAt(0) }.performClick()
        return await("screen the button names") { shadowOf(messages).nextStartedActivity }
    }
}
