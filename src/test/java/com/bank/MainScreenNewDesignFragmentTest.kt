package com.bank

import com.bank.BankSession.shown
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.NewCurrencyAccountActivity
import com.bank.data.database.AppDatabase
import com.bank.domain.model.notification.OpenScreen
import com.bank.domain.model.sharedevent.SharedEvent
import com.bank.domain.repository.SharedEventRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.telviro.TestServer

/** Job 44: the bank home loads the user's cards and accounts from the server once the profile is known, and keeps them; it asks the selected card's statements once. */
@RunWith(RobolectricTestRunner::class)
class MainScreenNewDesignFragmentTest {

    @Test
    fun homeLoadsCardsAndAccountsAfterTheProfileAndStoresThem() {
        BankSession.answer("profile", """{"data":{"personalData":{"firstName":"Ivan"}}}""")
        BankSession.answer("cards", """{"data":[{"id":"c1","order":1,"status":"ACTIVE","displayedInfo":{"currencySymbol":"₴","maskedNumber":"**** 4321","title":"Black"},"balances":{"currency":"UAH","amount":1520.75}}]}""")
        BankSession.answer("accounts", """{"data":[]}""")
        BankSession.signIn()
        val cards = BankSession.await("cards request") { TestServer.requests.firstOrNull { it.path == BankSession.API + "cards" } }
        assertTrue(!cards.getHeader("X-Access-Token").isNullOrEmpty())
        BankSession.await("accounts request") { TestServer.requests.firstOrNull { it.path!!.startsWith(BankSession.API + "accounts") } }
        val stored = BankSession.await("stored card") {
            // Room refuses queries on the main thread
            runBlocking(Dispatchers.IO) { GlobalContext.get().get<AppDatabase>().cardsDao().getAll() }.takeIf { it.isNotEmpty() }
        }
        assertEquals("c1", stored.single().id)
    }

    /** The selected card's statements are asked once: the home's paging takes each page selection once. */
    @Test
    fun homeAsksTheSelectedCardsStatementsOnce() {
        BankSession.answer("profile", """{"data":{"personalData":{"firstName":"Ivan"}}}""")
        BankSession.answer("cards", """{"data":[{"id":"101","order":1,"status":"ACTIVE","displayedInfo":{"maskedNumber":"**** 4321"},"balances":{"currency":"UAH","amount":10.0}}]}""")
        BankSession.answer("cards/101/statements", """{"requestId":"101","data":[{"balances":{"amount":"-120.50","balance":"10","cashBack":"0","currency":"UAH","fee":"0"},
            "displayedData":{"title":"Coffee","taxesAmountText":""},"id":"tr1","isHold":false,"isRepeat":false,"receiver":"Cafe","status":"SUCCESS","tsCreated":1710000000,"tsChanged":1710000000}]}""")
        BankSession.answer("accounts", """{"data":[]}""")
        BankSession.signIn()
        // the answer is stored only after both asks of one selection would have gone out
        BankSession.await("stored statement") { runBlocking(Dispatchers.IO) { GlobalContext.get().get<AppDatabase>().transactionsCardsDao().getTransactionFromCard("101").first() }.takeIf { it.isNotEmpty() } }
        assertEquals(1, synchronized(TestServer.requests) { TestServer.requests.count { it.path!!.startsWith(BankSession.API + "cards/101/statements") } })
    }

    /** With no cards, the card pager's only page is "open new card": it opens the card opening, as the home's open-card button does. */
    @Test
    fun openNewCardPageOpensTheCardOpening() {
        BankSession.answer("profile", """{"data":{"personalData":{"firstName":"Ivan"}}}""")
        BankSession.answer("cards", """{"data":[]}""")
        BankSession.answer("accounts", """{"data":[]}""")
        BankSession.answer("cards/tariff_plans_models", """{"data":{"isDpaTime":true,"message":"","currencies":[],"models":[{"tariffModelCode":"ACC_USD",
            "tariffModelName":"USD account","currencyISO":"USD","cardBin":"4000","order":1}]}}""")
        val home = BankSession.signIn()
        val page = BankSession.await("open-new-card page") { home.shown<OpenNewCardItemFragment>()?.binding?.root?.takeIf { it.hasOnClickListeners() } }
        page.performClick()
        val opened = BankSession.await("card opening") { shadowOf(home).nextStartedActivity }
        assertEquals(NewCurrencyAccountActivity::class.java.name, opened.component!!.className)
        assertTrue(!home.isFinishing)
    }

    /** The home wipes a shared event once handled (the store then holds null); the next event still reaches it. */
    @Test
    fun homeHandlesTheNextSharedEventAfterTheWipe() {
        BankSession.answer("loans/cash", """{"data":{"step":"cash_selfie","orderId":"o7"}}""")
        BankSession.signIn()
        val cashRequests = { TestServer.requests.count { it.path!!.startsWith(BankSession.API + "loans/cash") } }
        repeat(2) { n ->
            runBlocking { GlobalContext.get().get<SharedEventRepository>().putSharedEvent(SharedEvent.MarketingNotificationNavigationEvent(OpenScreen.OpenCashCredit)) }
            BankSession.await<Int>("cash credit request ${n + 1}") { cashRequests().takeIf { it > n } }
        }
    }
}
