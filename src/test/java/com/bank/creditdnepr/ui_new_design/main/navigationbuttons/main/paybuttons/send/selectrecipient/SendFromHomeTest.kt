package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectrecipient

import android.view.View
import android.widget.TextView
import com.bank.BankSession
import com.bank.BankSession.await
import com.bank.BankSession.shown
import com.bank.BindingDialogFragment
import com.bank.MainScreenNewDesignFragment
import com.bank.domain.model.card.Card
import com.rebbix.telviro.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.telviro.TestServer

/** Job 46: transfers: "Send" on the bank home, with a hryvnia card stored, opens the recipient step of a transfer; its server errors show. */
@RunWith(RobolectricTestRunner::class)
class SendFromHomeTest {

    /** Signs in with one stored hryvnia card, taps "Send" on the home and returns the opened recipient step. */
    private fun sendFromHome(afterHome: () -> Unit = {}): P2pSelectRecipientActivity {
        BankSession.answer("profile", """{"data":{"personalData":{"firstName":"Ivan"}}}""")
        BankSession.answer("cards", """{"data":[{"id":"101","order":1,"status":"ACTIVE","displayedInfo":{"currencySymbol":"₴","maskedNumber":"**** 4321","title":"Black"},"balances":{"currency":"UAH","amount":1520.75}}]}""")
        BankSession.answer("accounts", """{"data":[]}""")
        val home = BankSession.signIn()
        val main = await("home") { home.shown<MainScreenNewDesignFragment>() }
        await("card selected on the home") { main.cards.getOrNull(main.binding.vpCards.currentItem) as? Card }
        afterHome()
        main.requireView().findViewById<View>(R.id.llButtonSend).performClick()
        val started = await("recipient step") { shadowOf(home).nextStartedActivity }
        assertEquals(P2pSelectRecipientActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(P2pSelectRecipientActivity::class.java, started).setup().get()
    }

    @Test
    fun sendOnTheHomeOpensTheRecipientStep() {
        val send = sendFromHome()
        await("recipient screen") { send.shown<SelectRecipientFragment>() }
        // The step asks for the user's accounts (the home asked only with isOnlyAccount).
        await("sender accounts request") { synchronized(TestServer.requests) { TestServer.requests.lastOrNull { it.path == BankSession.API + "accounts" } } }
    }

    @Test
    fun aServerErrorOnTheRecipientStepShowsTheError() {
        val send = sendFromHome { BankSession.answer("accounts", """{"errors":[{"code":500,"message":"Service unavailable"}]}""", code = 500) }
        val dialog = await("error dialog") { send.shown<BindingDialogFragment<*>>() }
        assertEquals("Service unavailable", dialog.requireView().findViewById<TextView>(R.id.tvDescription).text.toString())
    }
}
