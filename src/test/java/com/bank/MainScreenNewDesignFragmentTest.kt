/*
 * Robolectric tests that drive the bank home through a scripted test server. Each test sets the
 * JSON that BankSession answers for an API path, signs in, then polls with BankSession.await until
 * something appears and asserts on it. That can be a request in TestServer.requests, a Room row, a
 * shown fragment or a started activity. The answers are set before signIn, because the home sends
 * its requests as soon as sign-in opens it. The Room database and the shared-event repository come
 * from Koin's GlobalContext, the same instances the app uses.
 */
package com.bank

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.bank.BankSession.shown
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.NewCurrencyAccountActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.OtherPayActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.topup.main.TopUpActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.topup.main.TopUpMainFragment
import com.bank.data.database.AppDatabase
import com.bank.domain.model.notification.OpenScreen
import com.bank.domain.model.sharedevent.SharedEvent
import com.bank.domain.repository.SharedEventRepository
import com.rebbix.telviro.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.telviro.ShopScreens
import ua.telviro.TestServer

/** The bank home loads the user's cards and accounts from the server once the profile is known, and keeps them; it asks the selected card's statements once. */
@RunWith(RobolectricTestRunner::class)
class MainScreenNewDesignFragmentTest {

    @Test
    fun homeLoadsCardsAndAccountsAfterTheProfileAndStoresThem() {
        // The profile answer goes first: the home asks for cards and accounts only once the
        // profile is known.
        BankSession.answer("profile", """{"data":{"personalData":{"firstName":"Ivan"}}}""")
        BankSession.answer("cards", """{"data":[{"id":"c1","order":1,"status":"ACTIVE","displayedInfo":{"currencySymbol":"₴","maskedNumber":"**** 4321","title":"Black"},"balances":{"currency":"UAH","amount":1520.75}}]}""")
        BankSession.answer("accounts", """{"data":[]}""")
        BankSession.signIn()
        // The equality check matches only the bare cards path, so the later cards/… requests are
        // never taken for it.
        val cards = BankSession.await("cards request") { TestServer.requests.firstOrNull { it.path == BankSession.API + "cards" } }
        // A non-empty access token shows that the cards request went out after sign-in.
        assertTrue(!cards.getHeader("X-Access-Token").isNullOrEmpty())
        // The prefix match accepts any suffix after the accounts path.
        BankSession.await("accounts request") { TestServer.requests.firstOrNull { it.path!!.startsWith(BankSession.API + "accounts") } }
        // takeIf turns an empty list into null, which makes await poll again until Room holds the
        // card.
        val stored = BankSession.await("stored card") {
            // Room refuses queries on the main thread
            runBlocking(Dispatchers.IO) { GlobalContext.get().get<AppDatabase>().cardsDao().getAll() }.takeIf { it.isNotEmpty() }
        }
        // single() fails on zero cards or on duplicates, so this also checks that the card was
        // stored just once.
        assertEquals("c1", stored.single().id)
    }

    /** The selected card's statements are asked once: the home's paging takes each page selection once. */
    @Test
    fun homeAsksTheSelectedCardsStatementsOnce() {
        BankSession.answer("profile", """{"data":{"personalData":{"firstName":"Ivan"}}}""")
        BankSession.answer("cards", """{"data":[{"id":"101","order":1,"status":"ACTIVE","displayedInfo":{"maskedNumber":"**** 4321"},"balances":{"currency":"UAH","amount":10.0}}]}""")
        // This statement belongs to card 101, the card answered above, which is the pager's
        // selected page.
        BankSession.answer("cards/101/statements", """{"requestId":"101","data":[{"balances":{"amount":"-120.50","balance":"10","cashBack":"0","currency":"UAH","fee":"0"},
            "displayedData":{"title":"Coffee","taxesAmountText":""},"id":"tr1","isHold":false,"isRepeat":false,"receiver":"Cafe","status":"SUCCESS","tsCreated":1710000000,"tsChanged":1710000000}]}""")
        BankSession.answer("accounts", """{"data":[]}""")
        BankSession.signIn()
        // the answer is stored only after both asks of one selection would have gone out
        BankSession.await("stored statement") { runBlocking(Dispatchers.IO) { GlobalContext.get().get<AppDatabase>().transactionsCardsDao().getTransactionFromCard("101").first() }.takeIf { it.isNotEmpty() } }
        // The list is locked while counting because the server thread may still be appending to
        // it. Two asks for one selection would make the count 2.
        assertEquals(1, synchronized(TestServer.requests) { TestServer.requests.count { it.path!!.startsWith(BankSession.API + "cards/101/statements") } })
    }

    /** On a phone-sized window, a finger on Other payments (the home's action row) opens the other payments. */
    @Test
    fun otherPaymentsTouchedOnThePhoneOpensThem() {
        BankSession.answer("profile", """{"data":{"personalData":{"firstName":"Ivan"}}}""")
        BankSession.answer("cards", """{"data":[{"id":"101","order":1,"status":"ACTIVE","displayedInfo":{"currencySymbol":"₴","maskedNumber":"**** 4321","title":"Black"},"balances":{"currency":"UAH","amount":1520.75}}]}""")
        BankSession.answer("accounts", """{"data":[]}""")
        val home = BankSession.signIn()
        // shown returns null until the fragment is attached, so await polls for it.
        val main = BankSession.await("home") { home.shown<MainScreenNewDesignFragment>() }
        ShopScreens.touchOnPhone(home.window, main.binding.llButtonOtherPayments)
        // nextStartedActivity stays null until an activity is started, and await polls until one
        // is.
        val opened = BankSession.await("other payments") { shadowOf(home).nextStartedActivity }
        assertEquals(OtherPayActivity::class.java.name, opened.component!!.className)
    }

    /** Top up opens the top-up screen, which lists the user's transfer template and card. */
    @Test
    fun topUpListsTheTransferTemplateAndTheCard() {
        BankSession.answer("profile", """{"data":{"personalData":{"firstName":"Ivan"}}}""")
        BankSession.answer("cards", """{"data":[{"id":"101","order":1,"status":"ACTIVE","settings":{"isOwner":true,"isOwnerAccount":true},
            "displayedInfo":{"currencySymbol":"₴","maskedNumber":"**** 4321","title":"Black"},"balances":{"currency":"UAH","amount":1520.75}}]}""")
        BankSession.answer("accounts", """{"data":[]}""")
        // The template's sender and receiver are both card 101, the card answered above.
        BankSession.answer("template/getList", """{"data":{"templates":[{"id":"t1","name":"To Black","operationType":"CDB_IBANK_TRANSFER",
            "params":{"amount":50.0,"receiverType":"Card","receiverId":"101","senderType":"Card","senderId":"101"}}]}}""")
        val home = BankSession.signIn()
        // Waiting for a non-empty cards list makes sure the top-up button has a card to work with.
        val main = BankSession.await("card on the home") { home.shown<MainScreenNewDesignFragment>()?.takeIf { it.cards.isNotEmpty() } }
        main.binding.llButtonToPup.performClick()
        // Robolectric does not launch started activities by itself, so the top-up activity is
        // built from the captured intent.
        val topUp = Robolectric.buildActivity(TopUpActivity::class.java, BankSession.await("top-up") { shadowOf(home).nextStartedActivity }).setup().get()
        val screen = BankSession.await("top-up screen") { topUp.shown<TopUpMainFragment>()?.takeIf { it.view != null } }
        // Each poll lays the list out again, because a RecyclerView creates its child rows only
        // during layout.
        fun row(list: RecyclerView, id: Int, text: String) = BankSession.await("$text row") {
            ShopScreens.layOutAsPhone(list)
            list.children.firstOrNull { it.findViewById<TextView>(id)?.text?.toString() == text }
        }
        // The template row is matched by its name view.
        row(screen.binding.rvTemplates, R.id.name, "To Black")
        // The card row is matched by its title view.
        row(screen.binding.rvCards, R.id.tvCardName, "Black")
    }

    /** With no cards, the card pager's only page is "open new card": it opens the card opening, as the home's open-card button does. */
    @Test
    fun openNewCardPageOpensTheCardOpening() {
        BankSession.answer("profile", """{"data":{"personalData":{"firstName":"Ivan"}}}""")
        // With an empty cards list, the pager's only page is the open-new-card page.
        BankSession.answer("cards", """{"data":[]}""")
        BankSession.answer("accounts", """{"data":[]}""")
        // The tariff-plan answer gives the card opening a USD account model to show.
        BankSession.answer("cards/tariff_plans_models", """{"data":{"isDpaTime":true,"message":"","currencies":[],"models":[{"tariffModelCode":"ACC_USD",
            "tariffModelName":"USD account","currencyISO":"USD","cardBin":"4000","order":1}]}}""")
        val home = BankSession.signIn()
        // Waits until the page has a click listener, not only until it is shown, so the click
        // below is not lost.
        val page = BankSession.await("open-new-card page") { home.shown<OpenNewCardItemFragment>()?.binding?.root?.takeIf { it.hasOnClickListeners() } }
        page.performClick()
        val opened = BankSession.await("card opening") { shadowOf(home).nextStartedActivity }
        assertEquals(NewCurrencyAccountActivity::class.java.name, opened.component!!.className)
        // Opening the card screen must leave the home running beneath it.
        assertTrue(!home.isFinishing)
    }

    /** The home's cashback row shows the month's accrued cashback and categories; its button opens the category choice. */
    @Test
    fun homeCashbackRowShowsTheAccruedAmountAndCategories() {
        BankSession.answer("profile", """{"data":{"personalData":{"firstName":"Ivan"}}}""")
        BankSession.answer("loyalty/bonus_info", """{"data":{"accruedPeriod":84.5,"isLoyaltyCanChange":true}}""")
        BankSession.answer("loyalty/period_categories", """{"data":[{"categoryName":"Taxi","categoryType":"CASHBACK","accrued":24.0},{"categoryName":"Cafes","categoryType":"MERCHANT","accrued":60.5}]}""")
        val home = BankSession.signIn()
        val main = BankSession.await("home") { home.shown<MainScreenNewDesignFragment>() }
        val row = BankSession.await("cashback categories on the home") {
            val list = main.binding.recyclerView
            // An exact 1080 by 4000 size is tall enough for the list to lay out every widget row,
            // including the cashback one.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            // Only laid-out children have view holders. The cashback widget is picked out from
            // them by its holder type.
            val cashback = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<WidgetCashbackViewHolder>().firstOrNull()
            // Polling continues until both answered categories have been added to the row.
            cashback?.binding?.takeIf { it.llCategories.childCount == 2 }
        }
        // "84,50 ₴" with coins shown; a rounded "85 ₴" fails
        assertTrue(row.tvAmountAccrued.text.toString(), row.tvAmountAccrued.text.startsWith("84"))
        // the cashback key's category comes last
        assertEquals(listOf("Cafes", "Taxi"), (0..1).map { row.llCategories.getChildAt(it).findViewById<TextView>(R.id.tvTitle).text.toString() })
        // The button is visible here, where the bonus info answer has isLoyaltyCanChange set to
        // true.
        assertEquals(View.VISIBLE, row.btnSelectCategories.visibility)
        row.btnSelectCategories.performClick()
        // The cashback screen's intent must ask for category selection.
        assertTrue(BankSession.await("cashback screen") { shadowOf(home).nextStartedActivity }.getBooleanExtra("EXTRA_SELECT_CATEGORIES", false))
    }

    /** The home wipes a shared event once handled (the store then holds null); the next event still reaches it. */
    @Test
    fun homeHandlesTheNextSharedEventAfterTheWipe() {
        BankSession.answer("loans/cash", """{"data":{"step":"cash_selfie","orderId":"o7"}}""")
        BankSession.signIn()
        // This lambda counts again on every call, so each poll sees new requests.
        val cashRequests = { TestServer.requests.count { it.path!!.startsWith(BankSession.API + "loans/cash") } }
        repeat(2) { n ->
            runBlocking { GlobalContext.get().get<SharedEventRepository>().putSharedEvent(SharedEvent.MarketingNotificationNavigationEvent(OpenScreen.OpenCashCredit)) }
            // Pass 0 waits for more than 0 requests, and pass 1 waits for more than 1. The second
            // event therefore has to cause a second request after the first event was wiped.
            BankSession.await<Int>("cash credit request ${n + 1}") { cashRequests().takeIf { it > n } }
        }
    }
}
