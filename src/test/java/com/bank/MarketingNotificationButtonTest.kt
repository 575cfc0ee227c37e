package com.bank

import androidx.recyclerview.widget.RecyclerView
import com.bank.BankSession.await
import com.bank.BankSession.shown
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.notification.marketing.MarketingNotificationActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.support.SupportActivity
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
        BankSession.answer("profile", """{"data":{"personalData":{"firstName":"Ivan"}}}""")
        BankSession.answer("cards", """{"data":[]}""")
        BankSession.answer("accounts", """{"data":[]}""")
        BankSession.answer("messages/list", """{"data":{"messages":[{"messageId":"m1","title":"Help","text":"Ask us",
            "buttons":[{"order":1,"buttonId":"b1","title":"Support","buttonColor":"000000","clickNextType":"openScreen","clickNextUrl":"support"}]}]}}""")
        BankSession.answer("messages/message_activity", """{"status":"OK"}""")
        val home = BankSession.signIn()
        val main = await("home") { home.shown<MainScreenNewDesignFragment>() }
        val pages = main.binding.vpNotifications.getChildAt(0) as RecyclerView
        await("home message") { pages.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val messages = Robolectric.buildActivity(MarketingNotificationActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val details = await("message details") { messages.shown<MarketingNotificationDetailsFragment>() }
        await("its button") { details.binding.llButtonContainer.getChildAt(0) }.performClick()
        val opened = await("screen the button names") { shadowOf(messages).nextStartedActivity }
        assertTrue(BankSession.sent("messages/message_activity")!!.contains("b1"))
        assertEquals(SupportActivity::class.java.name, opened.component!!.className)
    }
}
