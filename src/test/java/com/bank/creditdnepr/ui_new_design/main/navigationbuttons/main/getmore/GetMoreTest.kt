/*
 * Robolectric tests for the "get more" product list. They build GetMoreActivity with hand-made
 * MoreProduct offers, lay out its RecyclerView as a phone and tap rows by their title. Two tests
 * share openCurrencyAccountFromGetMore: it signs in, waits for the profile to be stored, taps the
 * currency account offer and builds the NewCurrencyAccountActivity that the tap started. Those two
 * tests then drive its Open button against a successful answer and a refusing one. The third test
 * waits for two stored cards and checks that a replenish offer's cardguid selects the card it
 * names.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.getmore

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import com.bank.BankSession
import com.bank.BankSession.shown
import com.bank.BindingDialogFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.NewCurrencyAccountActivity
import com.bank.data.database.AppDatabase
import com.bank.domain.model.moreproducts.MoreProduct
import com.rebbix.telviro.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ua.telviro.ShopScreens.layOutAsPhone

/** "get more" lists the products on offer; opening the currency account loads the bank's tariffs and posts the open request. */
@RunWith(RobolectricTestRunner::class)
class GetMoreTest {
    @Test
    fun opensACurrencyAccountFromGetMore() {
        // Answered before the screen opens, so the open request finds its reply.
        BankSession.answer("cards/open", """{"data":{"contractAccountID":"7001"}}""")
        val account = openCurrencyAccountFromGetMore()
        // Open is awaited until it is enabled, that is, until the screen can be used after the
        // tariffs arrive.
        val open = BankSession.await("open button") { account.findViewById<TextView>(R.id.btnOpenCard)?.takeIf { it.isEnabled } }
        open.performClick()
        val body = BankSession.await("open request") { BankSession.sent("cards/open") }
        // The body must carry the tariff code ACC_USD from the tariff answer and the screen code
        // M_NEWACCOUNT.
        assertTrue(body, body.contains("\"accountTariffCode\":\"ACC_USD\"") && body.contains("\"screenCode\":\"M_NEWACCOUNT\""))
        // The opened account closes the screen.
        BankSession.await("account screen closes") { account.isFinishing.takeIf { it } }
    }

    /** The bank refuses the opening (400): its error, closed with Back, leaves the screen with Open on again to retry. */
    @Test
    fun refusedOpeningLeavesOpenOnOnceItsErrorIsClosed() {
        // A 400 status with an errors list; the test expects its message "Denied" in the dialog's
        // tvDescription.
        BankSession.answer("cards/open", """{"errors":[{"message":"Denied"}]}""", 400)
        val account = openCurrencyAccountFromGetMore()
        BankSession.await("open button") { account.findViewById<TextView>(R.id.btnOpenCard)?.takeIf { it.isEnabled } }.performClick()
        BankSession.await("open request") { BankSession.sent("cards/open") }
        BankSession.await("error") { account.shown<BindingDialogFragment<*>>()?.view?.findViewById<TextView>(R.id.tvDescription)?.takeIf { it.text.toString() == "Denied" } }
        // Back is expected to close only the error dialog; the two checks below show the activity
        // stays open and Open is enabled again.
        account.onBackPressedDispatcher.onBackPressed()
        BankSession.await("error closed") { account.takeIf { it.shown<BindingDialogFragment<*>>() == null } }
        assertFalse(account.isFinishing)
        assertTrue(account.findViewById<View>(R.id.btnOpenCard).isEnabled)
    }

    /** A card's "replenish" offer loads the card's info, and the card it names (102), not the main card (101), is the one paid to. */
    @Test
    fun replenishOfferPicksTheCardItNames() {
        BankSession.answer("profile", """{"data":{"personalData":{"firstName":"Ivan"}}}""")
        // Card 101 is the main card and 102 is the second; the offer must select 102.
        BankSession.answer("cards", """{"data":[{"id":"101","order":1,"status":"ACTIVE","settings":{"isMain":true},"displayedInfo":{"maskedNumber":"**** 4321"},"balances":{"currency":"UAH","amount":10.0}},
            {"id":"102","order":2,"status":"ACTIVE","displayedInfo":{"maskedNumber":"**** 8765"},"balances":{"currency":"UAH","amount":20.0}}]}""")
        BankSession.answer("accounts", """{"data":[]}""")
        // token_info names plasticID 102.
        BankSession.answer("loyalty/token_info", """{"data":{"plasticID":102}}""")
        BankSession.signIn()
        // The offer is opened only after both cards are in the database. runBlocking on
        // Dispatchers.IO keeps the Room query off the main thread.
        BankSession.await("stored cards") {
            runBlocking(Dispatchers.IO) { GlobalContext.get().get<AppDatabase>().cardsDao().getAll() }.takeIf { it.size == 2 }
        }
        // cardguid g-102 in the click URL must show up in the token_info request.
        val offer = MoreProduct(groupName = "Cards", itemTitle = "Top up", clickType = "openScreen",
            clickUrl = "replenishfunds?cardguid=g-102", shortTitle = null, shortNotes = null)
        val more = Robolectric.buildActivity(GetMoreActivity::class.java, GetMoreActivity.newIntent(RuntimeEnvironment.getApplication(), listOf(offer))).setup().get()
        // A non-null productsAdapter marks the product list as ready.
        val screen = BankSession.await("products") { more.shown<MoreProductsFragment>()?.takeIf { it.productsAdapter != null } }
        val list = screen.binding.rvProducts
        BankSession.await("Top up row") {
            // The list is laid out again on each retry because a RecyclerView only creates child
            // rows during layout.
            layOutAsPhone(list)
            list.children.firstOrNull { it.findViewById<TextView>(R.id.tvTitle)?.text?.toString() == "Top up" }
        }.performClick()
        assertTrue(BankSession.await("card info request") { BankSession.sent("loyalty/token_info") }.contains("g-102"))
        assertEquals("102", BankSession.await("card paid to") { screen.productsViewModel.selectedCard }.id)
    }

    /** Signs in (profile stored), touches the currency account offer of "get more" and opens the account screen it starts on the bank's USD tariff. */
    private fun openCurrencyAccountFromGetMore(): NewCurrencyAccountActivity {
        BankSession.answer("profile", """{"data":{"personalData":{"firstName":"Ivan"}}}""")
        // A single tariff model, ACC_USD, which is the code the open request is expected to send.
        BankSession.answer("cards/tariff_plans_models", """{"data":{"isDpaTime":true,"message":"","currencies":[],"models":[{"tariffModelCode":"ACC_USD",
            "tariffModelName":"USD account","currencyISO":"USD","cardBin":"4000","order":1}]}}""")
        BankSession.signIn()
        // Retries until the profile DAO returns a stored profile, so sign-in has saved it before
        // the offer is tapped.
        BankSession.await("stored profile") {
            runBlocking(Dispatchers.IO) { GlobalContext.get().get<AppDatabase>().profileDao().getProfile() }
        }
        val offer = MoreProduct(groupName = "Accounts", itemTitle = "Currency account", clickType = "openScreen",
            clickUrl = "accountopen", shortTitle = null, shortNotes = null)
        val app = RuntimeEnvironment.getApplication()
        val more = Robolectric.buildActivity(GetMoreActivity::class.java, GetMoreActivity.newIntent(app, listOf(offer))).setup().get()
        // the offer is a row of the screen's own product list
        val list = BankSession.await("products") { more.shown<MoreProductsFragment>()?.takeIf { it.productsAdapter != null } }.binding.rvProducts
        val row = BankSession.await("Currency account row") {
            layOutAsPhone(list)
            list.children.firstOrNull { it.findViewById<TextView>(R.id.tvTitle)?.text?.toString() == "Currency account" }
        }
        assertEquals("Currency account", row.findViewById<TextView>(R.id.tvTitle).text.toString())
        row.performClick()
        // Robolectric only records the started intent, and its component must be
        // NewCurrencyAccountActivity.
        val opening = BankSession.await("account screen") { shadowOf(more).nextStartedActivity }
        assertEquals(NewCurrencyAccountActivity::class.java.name, opening.component!!.className)
        // The same intent is used to build the activity, so the account screen gets whatever
        // extras the tap set.
        return Robolectric.buildActivity(NewCurrencyAccountActivity::class.java, opening).setup().get()
    }
}
