package com.bank

import android.content.Intent
import ua.telviro.ShopScreens
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bank.BankSession.await
import com.bank.BankSession.shown
import com.bank.creditdnepr.ui_new_design.auth.AuthActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.notification.marketing.MarketingNotificationActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.support.SupportActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.CreditsActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.cash.CashCreditActivity
import com.bank.creditdnepr.ui_new_design.reidentification.ReIdentificationActivity
import com.bank.creditdnepr.ui_new_design.reidentification.ReIdentificationQuestionsFragment
import com.rebbix.telviro.R
import com.bank.domain.model.notification.MarketingNotificationDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.telviro.ShopScreens.layOutAsPhone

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

    /** A credits button asks for the customer's credits (loans), and their installment header opens the credits. */
    @Test
    fun creditsButtonOfAHomeMessageOpensTheCredits() {
        BankSession.answer("loans", """{"data":{"installmentHeaderItem":{"isInstallmentOpen":true,"creditContractID":77,"credCardLimit":5000,"installmentLimit":3000}}}""")
        assertEquals(CreditsActivity::class.java.name, tapHomeMessageButton("credits").component!!.className)
    }

    /** A message of the bell's list, tapped, is marked read (messages/change_status) and opens with its buttons. */
    @Test
    fun messageOfTheBellListOpens() {
        BankSession.answer("messages/change_status", """{"status":"OK"}""")
        val home = signInWithMessage("support")
        touchTheBell(home)
        val messages = Robolectric.buildActivity(MarketingNotificationActivity::class.java, await("bell list") { shadowOf(home).nextStartedActivity }).setup().get()
        val list = await("messages") { messages.shown<NotificationsFragment>() }.binding.rvNotificationsList
        await("message row") { layOutAsPhone(list); list.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val details = await("message opened") { messages.shown<MarketingNotificationDetailsFragment>() }
        assertEquals("m1", details.requireArguments().getParcelable<MarketingNotificationDetails>("EXTRA_NOTIFICATION_DETAILS")!!.messageId)
        assertTrue(BankSession.sent("messages/change_status")!!.contains("m1"))
    }

    /** Laid out as a phone, the bell list shows its two messages at once (a row is as tall as its content). */
    @Test
    fun bellListShowsTwoMessagesOnOneScreen() {
        val home = signInWithMessage("support", """,{"messageId":"m2","title":"News","text":"Read us","buttons":[]}""")
        touchTheBell(home)
        val messages = Robolectric.buildActivity(MarketingNotificationActivity::class.java, await("bell list") { shadowOf(home).nextStartedActivity }).setup().get()
        val list = await("messages") { messages.shown<NotificationsFragment>() }.binding.rvNotificationsList
        val second = await("second message") { layOutAsPhone(list); list.findViewHolderForAdapterPosition(1) }.itemView
        assertTrue(second.bottom <= 1920)
    }

    /** A finger on the home's notification bell, on a phone-sized window. */
    private fun touchTheBell(home: AuthActivity) {
        val bell = await("home") { home.shown<MainScreenNewDesignFragment>() }.binding.clNotificationsBell
        ShopScreens.touchOnPhone(home.window, bell)
    }

    /** Signs in to a home whose first message (also the bell list's) has a button leading to [clickNextUrl]; [more] adds messages. */
    private fun signInWithMessage(clickNextUrl: String, more: String = ""): AuthActivity {
        BankSession.answer("profile", """{"data":{"personalData":{"firstName":"Ivan"}}}""")
        BankSession.answer("cards", """{"data":[]}""")
        BankSession.answer("accounts", """{"data":[]}""")
        BankSession.answer("messages/list", """{"data":{"messages":[{"messageId":"m1","title":"Help","text":"Ask us",
            "buttons":[{"order":1,"buttonId":"b1","title":"Go","buttonColor":"000000","clickNextType":"openScreen","clickNextUrl":"$clickNextUrl"}]}$more]}}""")
        return BankSession.signIn()
    }

    /** Opens the home's message whose one button leads to [clickNextUrl], taps it and returns the screen it starts. */
    private fun tapHomeMessageButton(clickNextUrl: String): Intent {
        BankSession.answer("messages/message_activity", """{"status":"OK"}""")
        val home = signInWithMessage(clickNextUrl)
        val main = await("home") { home.shown<MainScreenNewDesignFragment>() }
        val pages = main.binding.vpNotifications.getChildAt(0) as RecyclerView
        await("home message") { pages.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val messages = Robolectric.buildActivity(MarketingNotificationActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val details = await("message details") { messages.shown<MarketingNotificationDetailsFragment>() }
        await("its button") { details.binding.llButtonContainer.getChildAt(0) }.performClick()
        return await("screen the button names") { shadowOf(messages).nextStartedActivity }
    }
}
