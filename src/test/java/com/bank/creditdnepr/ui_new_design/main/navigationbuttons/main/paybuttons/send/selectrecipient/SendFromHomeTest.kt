package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectrecipient

import android.view.View
import android.widget.TextView
import com.bank.BankSession
import com.bank.BankSession.await
import com.bank.BankSession.shown
import com.bank.BindingDialogFragment
import com.bank.ConfirmPaymentFragment
import com.bank.MainScreenNewDesignFragment
import com.bank.OtherCardFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.P2pSelectSenderActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.SelectSenderFragment
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.card.Card
import com.rebbix.telviro.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.telviro.TestServer

/** Job 46: transfers: "Send" on the bank home, with a hryvnia card stored, opens the recipient step of a transfer (a typed card number goes on to the sender step and Send to the confirmation); its server errors show. */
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

    @Test
    fun aTypedCardNumberGoesOnToTheSenderStep() {
        val send = sendFromHome()
        val recipient = await("recipient screen") { send.shown<SelectRecipientFragment>() }
        BankSession.answer("bank_info_mps", """{"data":[{"id":1,"cardBank":"Monobank","cardBin":"41494393","cardMps":"VISA","logoPath":""}]}""")
        recipient.binding.etInput.setText("4149439312345678")
        // The typed card's bank is looked up and shown above "create payment".
        await("bank of the card") { recipient.binding.tvBankRecipientName.text.toString().takeIf { it == "Monobank" } }
        assertEquals(BankSession.API + "bank_info_mps?bin8=4149439312345678", synchronized(TestServer.requests) { TestServer.requests.last { it.path!!.contains("bank_info") } }.path)
        recipient.binding.btnCreatePay.performClick()
        val started = await("sender step") { shadowOf(send).nextStartedActivity }
        assertEquals(P2pSelectSenderActivity::class.java.name, started.component!!.className)
        assertEquals("4149 4393 1234 5678", started.getParcelableExtra<P2pItem.Payment.CardNumber>("EXTRA_P2P_ITEM")!!.cardNumber)
        // The card step of that transfer asks for the card the money goes from, then the amount step follows.
        val sender = Robolectric.buildActivity(P2pSelectSenderActivity::class.java, started).setup().get()
        val card = await("card step") { sender.shown<OtherCardFragment>() }
        card.binding.etEnterCardNumber.setText("5168 7422 0000 1117")
        card.binding.etEnterCardDate.setText("12/29")
        card.binding.etEnterCardCvv.setText("123")
        await("next enabled") { card.binding.btnNext.isEnabled.takeIf { it } }
        card.binding.btnNext.performClick()
        val amount = await("amount step") { sender.shown<SelectSenderFragment>() }
        assertEquals("4149 4393 1234 5678", (amount.p2pItem as P2pItem.Payment.CardNumber).cardNumber)
        assertEquals("5168742200001117", amount.cardOtherBank!!.pan)
        amount.binding.etAmount.setText("250")
        assertEquals(250.0, amount.viewModel.amount, 0.0)
        // Send goes on to the confirmation of a transfer from a card of another bank, for the typed card.
        amount.binding.btnSend.performClick()
        val confirm = await("confirmation") { sender.shown<ConfirmPaymentFragment>() }
        assertEquals("4149 4393 1234 5678", confirm.requireArguments().getParcelable<P2pItem.Payment.CardNumber>("p2p_item")!!.cardNumber)
    }
}
