package ua.telviro.ui.profile.bonuses

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.telviro.ShopScreens
import ua.telviro.ShopScreens.shown
import ua.telviro.TestServer

/** Job 27: the vouchers link opens the bonus list with the balances from the server. */
@RunWith(RobolectricTestRunner::class)
class BonusesFragmentTest {
    @Test
    fun showsBonuses() {
        TestServer.answer("/api/v2/user/bonuses", """{"available-amount":150,"items":{"available":[{"id":1,"name":"Welcome","amount":150}]}}""")
        ShopScreens.signIn()
        val main = ShopScreens.open("/me/vouchers")
        val f = ShopScreens.await("bonuses screen") { main.shown<BonusesFragment>() }
        ShopScreens.await("amount 150") { f.binding.bonusAmount.text.toString().takeIf { it.startsWith("150 ") } }
    }
}
