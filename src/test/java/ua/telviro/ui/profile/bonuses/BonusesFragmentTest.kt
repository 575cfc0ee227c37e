/*
 * Signs in, answers the user/bonuses endpoint and opens /me/vouchers, then waits for
 * BonusesFragment and reads its amount and its list. The first test checks the amount text and a
 * bonus row's description. The second test starts from an empty answer, swaps in a filled answer,
 * and switches tabs away and back so the screen loads again.
 */
package ua.telviro.ui.profile.bonuses

import android.view.View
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
import ua.telviro.ui.main.copmpose.BottomTab

/** The vouchers link opens the bonus list with the balances from the server. */
@RunWith(RobolectricTestRunner::class)
class BonusesFragmentTest {
    @Test
    fun showsBonuses() {
        TestServer.answer("/api/v2/user/bonuses", """{"available-amount":150,"items":{"available":[{"id":1,"name":"Welcome","details":"Welcome bonus","amount":150}]}}""")
        ShopScreens.signIn()
        val main = ShopScreens.open("/me/vouchers")
        val f = ShopScreens.await("bonuses screen") { main.shown<BonusesFragment>() }
        // Only the leading amount and its space are compared; whatever text follows is not
        // checked.
        ShopScreens.await("amount 150") { f.binding.bonusAmount.text.toString().takeIf { it.startsWith("150 ") } }
        // the list: the usable section's header, then the server's bonus
        val list = f.requireView().findViewById<RecyclerView>(R.id.bonus_list)
        val row = ShopScreens.await("Welcome bonus row") {
            // The list is laid out again on each poll because the RecyclerView binds children only
            // during layout; the header row has no description view, so the filter skips it.
            layOutAsPhone(list)
            list.children.firstOrNull { it.findViewById<TextView>(R.id.bonus_description) != null }
        }
        assertEquals("Welcome bonus", row.findViewById<TextView>(R.id.bonus_description).text.toString())
    }

    @Test
    fun bonusesShowAfterAnEmptyLoad() {
        TestServer.answer("/api/v2/user/bonuses", """{"available-amount":0,"items":{"available":[]}}""")
        ShopScreens.signIn()
        val main = ShopScreens.open("/me/vouchers")
        val root = ShopScreens.await("bonuses screen") { main.shown<BonusesFragment>() }.requireView()
        // GONE on the lists layout shows the empty answer was handled before the answer is swapped
        // for a filled one.
        ShopScreens.await("empty bonuses") { root.findViewById<View>(R.id.bonus_lists_layout).takeIf { it.visibility == View.GONE } }
        TestServer.answer("/api/v2/user/bonuses", """{"available-amount":150,"items":{"available":[{"id":1,"name":"Welcome","details":"Welcome bonus","amount":150}]}}""")
        // back on the screen from another tab it reloads; if this breaks, the list stays hidden under the empty view
        main.onBottomNavTabChosen(BottomTab.CAMPAIGNS)
        main.onBottomNavTabChosen(BottomTab.PROFILE)
        ShopScreens.await("bonus list") { root.findViewById<View>(R.id.bonus_lists_layout).takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.GONE, root.findViewById<View>(R.id.empty_bonus_view).visibility)
    }
}
