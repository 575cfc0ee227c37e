/*
 * Signs in, answers user/info with saved cards, and opens BankCardsFragment over the profile tab.
 * The screen's RecyclerView uses a ConcatAdapter: its first adapter holds the main card and its
 * second holds the rest. openCards waits until the main card adapter has one item, then returns
 * the activity with those adapters. delete posts the remove event on the EventBus, confirms the
 * MaterialDialog, and waits for a DELETE request carrying the card id. The tests check how the
 * cards are split between the two adapters and the notice shown after the default card is deleted.
 */
package ua.telviro.ui.profile.cards

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ua.telviro.R
import ua.telviro.ShopScreens
import ua.telviro.ShopScreens.shown
import ua.telviro.TestServer
import ua.telviro.data.rest.entities.api2.Card
import ua.telviro.facilities.EventBus
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.main.copmpose.BottomTab
import ua.telviro.ui.profile.cards.adapter.CardAdapter
import ua.telviro.ui.profile.cards.adapter.MainCardAdapter
import ua.telviro.ui.profile.cards.dialogs.DeletedMainCardDialog

/** "my cards" lists the user's saved cards from the server; deleting one sends the delete request. */
@RunWith(RobolectricTestRunner::class)
class BankCardsFragmentTest {
    /**
     * visa is flagged default and master is not; each test chooses which of them the server
     * returns.
     */
    private val visa = """{"id":11,"pan":"4111********4242","is_default":true,"info":{"type":"Visa"}}"""
    private val master = """{"id":12,"pan":"5555********4444","is_default":false,"info":{"type":"MasterCard"}}"""

    private fun openCards(cards: String = "$visa,$master"): Pair<MainActivity, List<RecyclerView.Adapter<*>>> {
        TestServer.answer("/api/v2/user/info", """{"first_name":"Olena","cards":[$cards]}""")
        TestServer.answer("/api/v2/address/user", """{"items":[]}""")
        TestServer.answer("/api/v2/user/card/delete", "")
        ShopScreens.signIn()
        val main = ShopScreens.open("")
        main.onBottomNavTabChosen(BottomTab.PROFILE)
        BankCardsFragment.show(main)   // what the profile menu's MY_CARDS item does
        val fragment = ShopScreens.await("cards screen") { main.shown<BankCardsFragment>() }
        val adapters = (fragment.requireView().findViewById<RecyclerView>(R.id.bank_card_list).adapter as ConcatAdapter).adapters
        // Waiting for exactly one main card means the info answer has been applied before the
        // caller reads the adapters.
        ShopScreens.await("cards") { (adapters[0] as MainCardAdapter).itemCount.takeIf { it == 1 } }
        return main to adapters
    }

    /** Deletes as the card's menu does: the remove event, then "yes" in the confirmation. */
    private fun delete(card: Card) {
        EventBus.post(NewBankCardsView.OnItemRemoveEvent(card))
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        // The card id travels in the query string of a DELETE request, and the path is compared in
        // full.
        ShopScreens.await("delete request") { TestServer.requests.firstOrNull { it.method == "DELETE" && it.path == "/api/v2/user/card/delete?id=${card.id}" } }
    }

    @Test
    fun listsTheServersCardsAndDeletesOne() {
        val (_, adapters) = openCards()
        // With both cards returned, the default card is the main one and the other card is the
        // single item in this adapter.
        assertEquals(1, (adapters[1] as CardAdapter).itemCount)
        delete(Card(id = 12, pan = "5555********4444"))
    }

    @Test
    fun aCardNotFlaggedDefaultShowsOnlyAsTheMainCard() {
        // if this breaks, the fallback main card is also listed among the other cards
        val (_, adapters) = openCards(master)
        assertEquals(0, (adapters[1] as CardAdapter).itemCount)
    }

    @Test
    fun deletingTheMainCardTellsWhichCardIsMainNow() {
        val (main, _) = openCards()
        // The info answer is replaced before deleting, so user info fetched after the delete lists
        // only master, which the notice must then name as the main card.
        TestServer.answer("/api/v2/user/info", """{"first_name":"Olena","cards":[$master]}""")
        delete(Card(id = 11, isDefault = true, pan = "4111********4242"))
        val notice = ShopScreens.await("deleted-main-card notice") { main.supportFragmentManager.fragments.filterIsInstance<DeletedMainCardDialog>().firstOrNull() }
        // The notice carries the removed card's pan and the new main card in its arguments, under
        // these keys.
        assertEquals("4111********4242", notice.requireArguments().getString("REMOVED_CARD_PAN"))
        assertEquals(12, (notice.requireArguments().getSerializable("MAIN_CARD") as Card).id)
    }
}
