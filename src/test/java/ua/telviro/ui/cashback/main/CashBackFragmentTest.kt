package ua.telviro.ui.cashback.main

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.telviro.ShopScreens
import ua.telviro.ShopScreens.shown
import ua.telviro.TestServer

/** Job 30: the /me/cashback/history link opens the cashback history with one tab for each of the user's accounts. */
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
        assertEquals(listOf("Available", "Pending"), (pager as CashBackViewPagerAdapter).let { a -> (0 until a.count).map { a.getItemByPos(it).name } })
    }
}
