package ua.telviro.ui.profile.bonuses

import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.telviro.R
import ua.telviro.ShopScreens
import ua.telviro.ShopScreens.layOutAsPhone
import ua.telviro.ShopScreens.shown
import ua.telviro.TestServer

/** Job 27: the vouchers link opens the bonus list with the balances from the server. */
@RunWith(RobolectricTestRunner::class)
class BonusesFragmentTest {
    @Test
    fun showsBonuses() {
        TestServer.answer("/api/v2/user/bonuses", """{"available-amount":150,"items":{"available":[{"id":1,"name":"Welcome","details":"Welcome bonus","amount":150}]}}""")
        ShopScreens.signIn()
        val main = ShopScreens.open("/me/vouchers")
        val f = ShopScreens.await("bonuses screen") { main.shown<BonusesFragment>() }
        ShopScreens.await("amount 150") { f.binding.bonusAmount.text.toString().takeIf { it.startsWith("150 ") } }
        // the list: the usable section's header, then the server's bonus
        val list = f.requireView().findViewById<RecyclerView>(R.id.bonus_list)
        val row = ShopScreens.await("Welcome bonus row") {
            layOutAsPhone(list)
            list.children.firstOrNull { it.findViewById<TextView>(R.id.bonus_description) != null }
        }
        assertEquals("Welcome bonus", row.findViewById<TextView>(R.id.bonus_description).text.toString())
    }
}
