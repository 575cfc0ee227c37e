/*
 * Drives the phone top-up flow end to end under Robolectric, with canned server answers registered
 * through BankSession before anything is requested. The topUp helper signs in and puts a marketing
 * navigation event into the Koin-provided SharedEventRepository. That event makes the home start
 * TopUpPhoneActivity for the number, and the helper then walks from the contacts screen to the
 * amount screen and presses Top up with 50. Each test registers its own topup/mobile answer before
 * calling the helper, because the payment is sent inside it. The tests then read the sent request
 * bodies and check the success sheet, the refusal snackbar or the saved template.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.topupphone

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.bank.BankSession
import com.bank.BankSession.await
import com.bank.BankSession.shown
import com.bank.BindingDialogFragment
import com.bank.MainScreenNewDesignFragment
import com.bank.TopUpPhoneAmountFragment
import com.bank.TopUpPhoneContactsFragment
import com.bank.domain.model.card.Card
import com.bank.domain.model.notification.OpenScreen
import com.bank.domain.model.sharedevent.SharedEvent
import com.bank.domain.repository.SharedEventRepository
import com.rebbix.telviro.R
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ua.telviro.TestServer

/** A phone top-up, from a bank home message that opens it for a number, through the amount screen to the payment. */
@RunWith(RobolectricTestRunner::class)
class TopUpPhoneTest {

    /** The home opens the top-up for +380671234567; Top up on its contacts screen goes to the amount screen, where 50 is paid. */
    private fun topUp(): Pair<TopUpPhoneActivity, TopUpPhoneAmountFragment> {
        BankSession.answer("profile", """{"data":{"personalData":{"firstName":"Ivan"}}}""")
        // Card 101 is the only card and is marked isMain, so it is the card the payment's "from"
        // field is later expected to name.
        BankSession.answer("cards", """{"data":[{"id":"101","order":1,"status":"ACTIVE","settings":{"isMain":true},"displayedInfo":{"currencySymbol":"₴","maskedNumber":"**** 4321","title":"Black"},"balances":{"currency":"UAH","amount":1520.75}}]}""")
        BankSession.answer("accounts", """{"data":[]}""")
        BankSession.answer("topup/mobile/info", """{"data":{"operator":"Kyivstar"}}""")
        BankSession.answer("transfer/request_challenge", """{"data":{"requestChallengeToken":"request012345678"}}""")
        val home = BankSession.signIn()
        val main = await("home") { home.shown<MainScreenNewDesignFragment>() }
        // The event is put only after the home's pager holds a Card at its current item, not while
        // its card list is still loading.
        await("card selected on the home") { main.cards.getOrNull(main.binding.vpCards.currentItem) as? Card }
        // runBlocking keeps the test thread waiting until putSharedEvent has finished before it
        // looks for the started activity.
        runBlocking {
            // The cardOrAccountId "101" matches the stored card, and OpenToPopUpMobile with the
            // phone number is what leads the home to start the top-up awaited next.
            GlobalContext.get().get<SharedEventRepository>().putSharedEvent(SharedEvent.MarketingNotificationNavigationEvent(
                OpenScreen.OpenScreenWithParameters(cardOrAccountId = "101", phoneNumber = "+380671234567", isNeedPressedAccount = false, needOpenScreen = OpenScreen.OpenToPopUpMobile)))
        }
        // Robolectric records started intents without launching them, so the recorded intent is
        // built and set up as a new activity here.
        val topUp = Robolectric.buildActivity(TopUpPhoneActivity::class.java, await("top-up") { shadowOf(home).nextStartedActivity }).setup().get()
        await("contacts screen") { topUp.shown<TopUpPhoneContactsFragment>() }.getBinding72().btnCreatePay.performClick()
        val amount = await("amount screen") { topUp.shown<TopUpPhoneAmountFragment>() }
        // The number's info is asked for first: the payment itself names no phone.
        await("phone info") { BankSession.sent("topup/mobile/info/+380671234567") }
        amount.binding.etAmount.setText("50")
        // This click sends topup/mobile, so the answer a test registered before calling topUp
        // decides what follows.
        amount.binding.btnTopUp.performClick()
        return topUp to amount
    }

    @Test
    fun aTopUpSendsItsPaymentAndShowsSuccess() {
        // This is registered before topUp() runs, since the payment request goes out inside the
        // helper.
        BankSession.answer("topup/mobile", """{"data":{"result":"ok","value":"Done"}}""")
        val (topUp, _) = topUp()
        // The request list is locked while it is read, and the body is read from a clone so the
        // recorded buffer is not consumed.
        val paid = JSONObject(await("payment") { synchronized(TestServer.requests) { TestServer.requests.lastOrNull { it.path == BankSession.API + "topup/mobile" } }?.body?.clone()?.readUtf8() })
        assertEquals("101", paid.getString("from"))
        // The typed "50" must arrive as the number 50.0, checked with zero tolerance.
        assertEquals(50.0, paid.getDouble("amount"), 0.0)
        val sheet = await("success sheet") { topUp.shown<BindingDialogFragment<*>>() }
        assertEquals(topUp.getString(R.string.top_up_phone_success), sheet.requireView().findViewById<TextView>(R.id.tvTitle).text.toString())
        // With no contact name known, the sheet shows the raw number in the contact-name view.
        assertEquals("+380671234567", sheet.requireView().findViewById<TextView>(R.id.tvContactName).text.toString())
        // Done closes the top-up.
        sheet.requireView().findViewById<TextView>(R.id.btnDone).performClick()
        assertTrue(topUp.isFinishing)
    }

    @Test
    fun aRefusedTopUpShowsWhyAndCanBeSentAgain() {
        // A 400 answer with an errors array, whose message is expected to appear in a snackbar.
        BankSession.answer("topup/mobile", """{"errors":[{"code":400,"message":"Operator unavailable"}]}""", code = 400)
        val (topUp, amount) = topUp()
        await("refusal") { topUp.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()?.takeIf { it == "Operator unavailable" } }
        // Top up stays enabled after the refusal, so the same amount can be sent again.
        assertTrue(amount.binding.btnTopUp.isEnabled)
    }

    @Test
    fun theSuccessSheetSavesTheTopUpAsATemplate() {
        BankSession.answer("topup/mobile", """{"data":{"result":"ok","value":"Done"}}""")
        BankSession.answer("template/save", """{"data":{}}""")
        val (topUp, _) = topUp()
        val sheet = await("success sheet") { topUp.shown<BindingDialogFragment<*>>() }
        sheet.requireView().findViewById<View>(R.id.btnCreateTemplate).performClick()
        // The name sheet: its button is enabled once a name is typed, and saves the top-up as a template.
        val nameSheet = await("name sheet") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        nameSheet.findViewById<EditText>(R.id.etTemplateName).setText("Mom's phone")
        nameSheet.findViewById<View>(R.id.btnAction).performClick()
        // The saved template's body must carry both the typed name and the phone number from the
        // event.
        val saved = JSONObject(await("template saved") { BankSession.sent("template/save") })
        assertEquals("Mom's phone", saved.getString("name"))
        assertTrue(saved.toString(), saved.toString().contains("+380671234567"))
        // Only dialog fragments are searched, and the last one is used, because the success sheet
        // can still be in the fragment list under the saved dialog.
        await("saved dialog") { topUp.supportFragmentManager.fragments.filterIsInstance<BindingDialogFragment<*>>().lastOrNull()?.view?.findViewById<TextView>(R.id.tvTitle)?.text?.toString()?.takeIf { it == topUp.getString(R.string.dialog_save_template_success) } }
    }
}
