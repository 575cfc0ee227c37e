package com.bank

import com.bank.data.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import ua.telviro.TestServer

/** Job 44: the bank home loads the user's cards and accounts from the server once the profile is known, and keeps them. */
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
}
