package ua.telviro.ui.profile.bonuses

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.telviro.R
import ua.telviro.ShopScreens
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
        val adapter = ShopScreens.await("bonus list") { (list.adapter as BonusRecyclerAdapter?)?.takeIf { it.itemCount == 2 } }
        val row = adapter.onCreateViewHolder(list, adapter.getItemViewType(1)).also { adapter.onBindViewHolder(it, 1) }
        assertEquals("Welcome bonus", row.itemView.findViewById<TextView>(R.id.bonus_description).text.toString())
    }
}
