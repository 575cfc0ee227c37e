/*
 * Opens the cashback history through its deep link as a signed-in user, with canned account info
 * and transaction pages. It checks that the tabs follow the accounts and that the main account's
 * list stops paging after a page whose cursor is empty.
 */
package ua.telviro.ui.cashback.main

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.telviro.R
import ua.telviro.ShopScreens
import ua.telviro.ShopScreens.layOutAsPhone
import ua.telviro.ShopScreens.shown
import ua.telviro.TestServer
import ua.telviro.ui.cashback.available.MainAccountCashBackFragment

/** The /me/cashback/history link opens the cashback history with one tab for each of the user's accounts. */
@RunWith(RobolectricTestRunner::class)
class CashBackFragmentTest {
    @Test
    fun showsATabForEachAccount() {
        TestServer.answer("/api/v2/cashback/info", """{"accounts":{"user_main":{"amount":120,"amount-str":"120 UAH","hint":"h","title":"Available"},
            "user_transit":{"amount":30,"amount-str":"30 UAH","hint":"h","title":"Pending"}},"conditions":[],
            "withdraw":{"amount-fee":"0","amount-full":"120","amount-withdraw":"120","is-active":true,"tax-total":"0"}}""")
        TestServer.answer("/api/v2/cashback/tx-list", """{"items":[],"cursor":null}""")
        ShopScreens.signIn()
        val main = ShopScreens.open("/me/cashback/history")
        val pager = ShopScreens.await("history tabs") { main.shown<CashBackFragment>()?.binding?.cashBackViewPager?.adapter }
        // The tabs keep the accounts' order in the answer, user_main then user_transit, and each
        // tab is named by its account's title.
        assertEquals(listOf("Available", "Pending"), (pager as CashBackViewPagerAdapter).let { a -> (0 until a.count).map { a.getItemByPos(it).name } })
    }

    @Test
    fun aPageWithAnEmptyCursorIsTheLastOneOfTheMainAccount() {
        TestServer.answer("/api/v2/cashback/info", """{"accounts":{"user_main":{"amount":50,"amount-str":"50 UAH","hint":"h","title":"Available"}},"conditions":[]}""")
        TestServer.answer("/api/v2/cashback/tx-list", """{"items":[{"amount":50,"amount-str":"50 UAH","color":"#1A9E3F","created":"2024-05-01T10:00:00",
            "description":"Order o1","icon":{},"label":"Cashback","order-code":"o1"}],"cursor":""}""")
        ShopScreens.signIn()
        val main = ShopScreens.open("/me/cashback/history")
        // laid out as a phone, the main account's list shows its row with the end of the list on screen
        ShopScreens.await("main account's row") {
            layOutAsPhone(main.window.decorView)
            // The list lives in the history's child MainAccountCashBackFragment; singleOrNull
            // keeps waiting while that fragment is absent or appears more than once.
            main.shown<CashBackFragment>()?.childFragmentManager?.fragments?.filterIsInstance<MainAccountCashBackFragment>()?.singleOrNull()
                ?.requireView()?.findViewById<RecyclerView>(R.id.available_cb_recycler_view)?.takeIf { it.childCount > 0 }
        }
        // Ten rounds of layout, 100 ms of looper time and a 50 ms sleep give any next-page load
        // time to reach the server. Such a load would be triggered by the end of the list being on
        // screen.
        repeat(10) { layOutAsPhone(main.window.decorView); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
        // The copy is taken under the list's lock because the server thread may append meanwhile;
        // only user_main's tx-list requests are kept.
        val pages = synchronized(TestServer.requests) { TestServer.requests.map { it.path!! } }.filter { it.startsWith("/api/v2/cashback/tx-list?account=user_main") }
        // Exactly one request, without a cursor parameter: the empty cursor in the first answer
        // ends the paging.
        assertEquals(listOf("/api/v2/cashback/tx-list?account=user_main"), pages)
    }
}
