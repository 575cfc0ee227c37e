/*
 * Checks that a notification event aimed at a card's credit limit, once handed to the bank home,
 * leads to the reduce-limit screen for that card. The home signs in with a single card that has a
 * credit limit and with no accounts. The event is put into the shared event repository, and the
 * started credit-limit activity is built by hand. Its reduce row is then tapped.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changecreditlimits

import android.view.View
import com.bank.BankSession
import com.bank.BankSession.await
import com.bank.BankSession.shown
import com.bank.ChangeCreditLimitFragment
import com.bank.MainScreenNewDesignFragment
import com.bank.ReduceCreditLimitFragment
import com.bank.domain.model.card.Card
import com.bank.domain.model.notification.OpenScreen
import com.bank.domain.model.sharedevent.SharedEvent
import com.bank.domain.repository.SharedEventRepository
import com.rebbix.telviro.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The card's credit-limit screen, opened from the bank home, leads to reducing the limit. */
@RunWith(RobolectricTestRunner::class)
class ChangeCreditLimitsTest {
    @Test
    fun reduceRowOpensReduceLimitScreen() {
        BankSession.answer("profile", """{"data":{"personalData":{"firstName":"Ivan"}}}""")
        BankSession.answer("accounts", """{"data":[]}""")
        BankSession.answer("info_screen", """{"data":{"default":{},"screens":{}}}""")
        // The card carries a creditLimit, and its id "101" is the cardOrAccountId the event names.
        BankSession.answer("cards", """{"data":[{"id":"101","order":1,"status":"ACTIVE","displayedInfo":{"maskedNumber":"**** 4321"},"balances":{"currency":"UAH","creditLimit":"5000"}}]}""")
        val home = BankSession.signIn()
        // The event is put only after the home has loaded its first card.
        await("card on the home") { home.shown<MainScreenNewDesignFragment>()?.cards?.firstOrNull() }
        // a notification's "change credit limit" button hands the home this event
        val open = OpenScreen.OpenScreenWithParameters(cardOrAccountId = "101", isNeedPressedAccount = false, needOpenScreen = OpenScreen.OpenCardChangeCreditLimit)
        // putSharedEvent suspends, so runBlocking waits until the event is stored.
        runBlocking { GlobalContext.get().get<SharedEventRepository>().putSharedEvent(SharedEvent.MarketingNotificationNavigationEvent(open)) }
        val started = await("credit limit screen") { shadowOf(home).nextStartedActivity }
        // The home only records the start, so the credit-limit activity is built from that intent
        // here.
        val limits = Robolectric.buildActivity(ChangeCreditLimitsActivity::class.java, started).setup().get()
        await("change limit screen") { limits.shown<ChangeCreditLimitFragment>()?.view }.findViewById<View>(R.id.tvReduceLimit).performClick()
        val reduce = await("reduce limit screen") { limits.shown<ReduceCreditLimitFragment>() }
        // The reduce screen receives the card whose id the event named.
        assertEquals("101", reduce.arguments!!.getParcelable<Card>("card")!!.id)
    }
}
