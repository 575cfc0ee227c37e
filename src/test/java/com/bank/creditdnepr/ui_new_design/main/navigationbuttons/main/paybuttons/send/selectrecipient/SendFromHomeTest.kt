package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectrecipient

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.bank.BankSession
import com.bank.BankSession.await
import com.bank.BankSession.shown
import com.bank.BindingDialogFragment
import com.bank.ConfirmPaymentFragment
import com.bank.ConfirmPaymentOtpFragment
import com.bank.MainScreenNewDesignFragment
import com.bank.OtherCardFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.P2pSelectSenderActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.SelectSenderFragment
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.card.Card
import com.bank.domain.model.sharedevent.SharedEvent
import com.bank.domain.repository.SharedEventRepository
import com.rebbix.telviro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.telviro.TestServer
import java.security.KeyPairGenerator
import java.security.interfaces.RSAPublicKey
import java.util.Base64
import javax.crypto.Cipher
import ua.telviro.ShopScreens

/** Transfers: "Send" on the bank home, with a hryvnia card stored, opens the recipient step of a transfer (a typed card number goes on to the sender step and Send to the confirmation); its server errors show. */
@RunWith(RobolectricTestRunner::class)
class SendFromHomeTest {

    /** Signs in with one stored hryvnia card (and [moreCards] after it), taps "Send" on the home and returns the opened recipient step. */
    private fun sendFromHome(moreCards: String = "", afterHome: () -> Unit = {}): P2pSelectRecipientActivity {
        BankSession.answer("profile", """{"data":{"personalData":{"firstName":"Ivan"}}}""")
        BankSession.answer("cards", """{"data":[{"id":"101","order":1,"status":"ACTIVE","displayedInfo":{"currencySymbol":"₴","maskedNumber":"**** 4321","title":"Black"},"balances":{"currency":"UAH","amount":1520.75}}$moreCards]}""")
        BankSession.answer("accounts", """{"data":[]}""")
        val home = BankSession.signIn()
        val main = await("home") { home.shown<MainScreenNewDesignFragment>() }
        await("card selected on the home") { main.cards.getOrNull(main.binding.vpCards.currentItem) as? Card }
        afterHome()
        // a finger on Send, on a phone-sized window
        ShopScreens.touchOnPhone(home.window, main.requireView().findViewById(R.id.llButtonSend))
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

    /** The recipient step lists the user's other card, the one the money does not go from. */
    @Test
    fun theRecipientStepListsTheUsersOtherCard() {
        val send = sendFromHome(""",{"id":"102","order":2,"status":"ACTIVE","displayedInfo":{"currencySymbol":"₴","maskedNumber":"**** 8765","title":"White"},"balances":{"currency":"UAH","amount":10.0}}""")
        val list = await("recipient screen") { send.shown<SelectRecipientFragment>() }.binding.rvRecipients
        await("the other card's row") {
            ShopScreens.layOutAsPhone(list)
            (0 until list.childCount).firstOrNull { list.getChildAt(it).findViewById<TextView>(R.id.tvCardNumber)?.text?.toString()?.trim() == "8765" }
        }
    }

    @Test
    fun aServerErrorOnTheRecipientStepShowsTheError() {
        val send = sendFromHome { BankSession.answer("accounts", """{"errors":[{"code":500,"message":"Service unavailable"}]}""", code = 500) }
        val dialog = await("error dialog") { send.shown<BindingDialogFragment<*>>() }
        assertEquals("Service unavailable", dialog.requireView().findViewById<TextView>(R.id.tvDescription).text.toString())
    }

    /** A typed card of another bank -> create payment -> the card the money goes from -> the amount step, 250 typed. */
    private fun toAmountStep(): Pair<P2pSelectSenderActivity, SelectSenderFragment> {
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
        // The senders for that receiver come from transfer/prepare; the first becomes the sender.
        await("sender selected") { amount.selectedSenderId?.takeIf { it == "101" } }
        assertEquals("""{"receiver":"4149439312345678"}""", BankSession.sent("transfer/prepare"))
        amount.binding.etAmount.setText("250")
        assertEquals(250.0, amount.viewModel.amount, 0.0)
        return sender to amount
    }

    private val key = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.genKeyPair()

    /** Answers the senders and the transfer's add step, whose RSA key the card's data is sent under. */
    private fun answerTransfer(verify: String) {
        val b64 = { n: java.math.BigInteger -> Base64.getEncoder().encodeToString(n.toByteArray()) }
        val pub = key.public as RSAPublicKey
        BankSession.answer("transfer/prepare", """{"data":{"senders":{"cards":[{"id":"101","order":1,"status":"ACTIVE","displayedInfo":{"currencySymbol":"₴","maskedNumber":"**** 4321"},"balances":{"currency":"UAH","amount":1520.75}}]}}}""")
        BankSession.answer("transfer/add", """{"data":{"id":5,"externalID":"e5","rsaKeyValue":{"exponent":"${b64(pub.publicExponent)}","modulus":"${b64(pub.modulus)}"}}}""")
        BankSession.answer("transfer/verify", verify)
    }

    @Test
    fun aTransferToATypedCardReachesTheServerAndItsResultShows() {
        answerTransfer("""{"data":{"error":"0","orderID":"o5","feeDescriptionList":[{"feeTextLocal":"Fee 2.50 UAH"}]}}""")
        BankSession.answer("transfer/status", """{"data":{"orderStatus":2,"amount":25000}}""")
        BankSession.answer("transfer/perform", """{"data":{"error":"0"}}""")
        val (sender, amount) = toAmountStep()
        // The transfer goes to the server: 250 in kopecks, from the typed card (its data sealed with the key of transfer/add).
        val verify = JSONObject(await("transfer request") { BankSession.sent("transfer/verify") })
        assertEquals("""{"plasticID":"101","contractID":""}""", BankSession.sent("transfer/add"))
        assertEquals(25000, verify.getInt("amount"))
        assertEquals("e5", verify.getString("externalID"))
        val rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, key.private) }
        val open = { field: String -> String(rsa.doFinal(Base64.getDecoder().decode(verify.getJSONObject("fromCard").getString(field)))) }
        assertEquals("5168742200001117", open("pan"))
        assertEquals("123", open("cvv"))
        await("fee shown") { amount.binding.tvFee.text.toString().takeIf { it == "Fee 2.50 UAH" } }
        // Send goes on to the confirmation of that transfer, for the typed card; it performs it and shows the result.
        amount.binding.btnSend.performClick()
        val confirm = await("confirmation") { sender.shown<ConfirmPaymentFragment>() }
        assertEquals("4149 4393 1234 5678", confirm.requireArguments().getParcelable<P2pItem.Payment.CardNumber>("p2p_item")!!.cardNumber)
        assertEquals("""{"id":"5","orderID":"o5","externalID":"e5"}""", await("perform") { BankSession.sent("transfer/perform") })
        val done = await("success sheet") { sender.shown<BindingDialogFragment<*>>() }
        assertEquals(sender.getString(R.string.p2p_success_title), done.requireView().findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun aTransferTheServerRefusesShowsWhyAndCannotBeSent() {
        answerTransfer("""{"data":{"error":"51","message":"Insufficient funds on the card"}}""")
        val (sender, amount) = toAmountStep()
        // The server's reason shows in a snackbar, and Send stays off.
        await("refusal") { sender.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()?.takeIf { it == "Insufficient funds on the card" } }
        assertFalse(amount.binding.btnSend.isEnabled)
        assertEquals("", amount.binding.tvFee.text.toString())
    }

    /** The amount step lies over the card step: a touch where it shows nothing, over the card step's hidden Next, presses nothing beneath it. */
    @Test
    fun aTouchOnTheAmountStepDoesNotReachTheCardStepBeneath() {
        answerTransfer("""{"data":{"error":"51","message":"Insufficient funds on the card"}}""")
        val (sender, _) = toAmountStep()
        ShopScreens.touchOnPhone(sender.window, sender.shown<OtherCardFragment>()!!.binding.btnNext)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, sender.supportFragmentManager.fragments.count { it is SelectSenderFragment })
    }

    /**
     * A "top up my card" event on the bank home opens the sender step of a transfer to the main card;
     * from the other card, 250 is sent, and the server asks for a code (HTTP 299): the code screen opens.
     */
    private fun toCodeStep(): Pair<P2pSelectSenderActivity, ConfirmPaymentOtpFragment> {
        val card = { id: String, main: Boolean -> """{"id":"$id","order":1,"status":"ACTIVE","settings":{"isMain":$main},"displayedInfo":{"currencySymbol":"₴","maskedNumber":"**** $id"},"balances":{"currency":"UAH","amount":1520.75}}""" }
        BankSession.answer("profile", """{"data":{"personalData":{"firstName":"Ivan"}}}""")
        BankSession.answer("cards", """{"data":[${card("101", true)},${card("102", false)}]}""")
        BankSession.answer("accounts", """{"data":[]}""")
        BankSession.answer("transfer/prepare", """{"data":{"senders":{"cards":[${card("102", false)}]}}}""")
        BankSession.answer("transfer/request_challenge", """{"data":{"requestChallengeToken":"request012345678"}}""")
        BankSession.answer("transfer/process", """{"data":{"result":"accept_otp","value":"Enter the code from the SMS"}}""", code = 299)
        val home = BankSession.signIn()
        await("cards on the home") { home.shown<MainScreenNewDesignFragment>()?.cards?.filterIsInstance<Card>()?.takeIf { it.size == 2 } }
        runBlocking { GlobalContext.get().get<SharedEventRepository>().putSharedEvent(SharedEvent.TopUpCard(targetCardUid = null, sourceCardUid = null, amount = null)) }
        val sender = Robolectric.buildActivity(P2pSelectSenderActivity::class.java, await("sender step") { shadowOf(home).nextStartedActivity }).setup().get()
        val amount = await("amount step") { sender.shown<SelectSenderFragment>() }
        await("sender selected") { amount.selectedSenderId?.takeIf { it == "102" } }
        amount.binding.etAmount.setText("250")
        amount.binding.btnSend.performClick()
        assertEquals("101", JSONObject(await("transfer") { BankSession.sent("transfer/process") }).getString("receiver"))
        return sender to await("code screen") { sender.shown<ConfirmPaymentOtpFragment>() }
    }

    @Test
    fun aTransferThatAsksForACodeSendsTheCodeAndEnds() {
        val (sender, otp) = toCodeStep()
        BankSession.answer("confirm/otp", """{"data":{}}""")
        otp.binding.etEnterOtp.setText("1234")
        assertEquals("""{"otp":"1234"}""", await("code sent") { BankSession.sent("confirm/otp") })
        // The transfer's result: the sender step's goToResult closes the transfer.
        await("transfer closed") { sender.isFinishing.takeIf { it } }
    }

    @Test
    fun aWrongCodeShowsTheErrorAndClearsTheField() {
        val (sender, otp) = toCodeStep()
        BankSession.answer("confirm/otp", """{"errors":[{"code":400,"message":"Wrong code"}]}""", code = 400)
        otp.binding.etEnterOtp.setText("1234")
        await("code sent") { BankSession.sent("confirm/otp") }
        await("error") { sender.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()?.takeIf { it == "Wrong code" } }
        assertEquals("", otp.binding.etEnterOtp.text.toString())
        assertFalse(sender.isFinishing)
    }
}
