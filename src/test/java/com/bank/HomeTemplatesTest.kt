/*
 * Signs in to the bank SDK against stubbed answers with one card and a given template list, waits
 * for the home screen, taps the first template on the home's templates row and checks the intent
 * that starts the payment screen. homeWithTemplate registers every answer the home loads before
 * signIn. templateRow lays the home's widget list out again on each await step until the templates
 * row and its first item are bound. Each test reads the started intent from the AuthActivity's
 * shadow.
 */
package com.bank

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bank.BankSession.await
import com.bank.BankSession.shown
import com.bank.creditdnepr.ui_new_design.auth.AuthActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.P2pSelectSenderActivity
import com.bank.domain.model.card.Card
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.templates.Template
import com.rebbix.telviro.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A template tapped on the bank home's templates row opens its payment screen. */
@RunWith(RobolectricTestRunner::class)
class HomeTemplatesTest {

    @Test
    fun aTransferTemplateOnTheHomeOpensTheSenderScreenWithIt() {
        // The template pays from card 101 to card 101, the same id as the one stubbed card.
        val (home, main) = homeWithTemplate("""{"id":"t1","name":"To Black","operationType":"CDB_IBANK_TRANSFER",
            "params":{"amount":50.0,"receiverType":"Card","receiverId":"101","senderType":"Card","senderId":"101"}}""")
        templateRow(main).performClick()
        val opened = await("payment screen") { shadowOf(home).nextStartedActivity }
        assertEquals(P2pSelectSenderActivity::class.java.name, opened.component!!.className)
        assertEquals("t1", opened.getParcelableExtra<Template>("TEMPLATE")!!.id)
        // A card receiver arrives as a Card payment item that carries the template's receiverId.
        assertEquals("101", (opened.getParcelableExtra<P2pItem>("item") as P2pItem.Payment.Card).id)
        // Back on the home: the loader is off and the bottom navigation is there.
        val host = main.parentFragment as MainFragmentHost
        // After the screen is started, the host's progress overlay must be hidden again and the
        // bottom navigation shown.
        assertEquals(View.GONE, host.binding.progress.flProgress.visibility)
        assertEquals(View.VISIBLE, host.binding.bnView.visibility)
    }

    @Test
    fun aCardTemplateOfAnUnknownBankOnTheHomeOpensTheSenderScreenWithoutABankName() {
        val (home, main) = homeWithTemplate("""{"id":"t2","name":"To Olena","operationType":"CDB_IBANK_TRANSFER_P2P",
            "params":{"amount":75.0,"receiverId":"5375414122223333","senderType":"Card","senderId":"101"}}""")
        // The bank lookup knows no bank for the template's card.
        BankSession.answer("bank_info_mps", """{"data":[]}""")
        templateRow(main).performClick()
        val opened = await("payment screen") { shadowOf(home).nextStartedActivity }
        assertEquals(P2pSelectSenderActivity::class.java.name, opened.component!!.className)
        assertEquals("t2", opened.getParcelableExtra<Template>("TEMPLATE")!!.id)
        val card = opened.getParcelableExtra<P2pItem>("item") as P2pItem.Payment.CardNumber
        // The receiver's 16 digits are grouped in fours, so 5375414122223333 becomes "5375 4141
        // 2222 3333".
        assertEquals("5375 4141 2222 3333", card.cardNumber)
        // With no bank found, the name and logo are empty strings, not null.
        assertEquals("", card.bankName)
        assertEquals("", card.bankLogo)
        assertEquals(View.GONE, (main.parentFragment as MainFragmentHost).binding.progress.flProgress.visibility)
    }

    @Test
    fun aTemplateOfAnOperationTypeTheAppDoesNotKnowIsLeftOutAndTheOtherTemplateStillOpensFromTheHome() {
        // Two templates; the first has an operation type outside the app's set.
        val (home, main) = homeWithTemplate("""{"id":"t0","name":"New kind","operationType":"CDB_IBANK_NEW_KIND","params":{"amount":10.0}},
            {"id":"t1","name":"To Black","operationType":"CDB_IBANK_TRANSFER",
            "params":{"amount":50.0,"receiverType":"Card","receiverId":"101","senderType":"Card","senderId":"101"}}""")
        templateRow(main).performClick()
        // templateRow taps adapter position 0, so an opened t1 shows that t0 was left off the row
        // rather than placed first.
        val opened = await("payment screen") { shadowOf(home).nextStartedActivity }
        assertEquals(P2pSelectSenderActivity::class.java.name, opened.component!!.className)
        assertEquals("t1", opened.getParcelableExtra<Template>("TEMPLATE")!!.id)
    }

    /** Signs in with one card and [template] (one or more templates) on the list; ends on the home with the card shown. */
    private fun homeWithTemplate(template: String): Pair<AuthActivity, MainScreenNewDesignFragment> {
        // These answers are given before signIn so that the home finds them when it loads after
        // the code step.
        BankSession.answer("profile", """{"data":{"personalData":{"firstName":"Ivan"}}}""")
        BankSession.answer("cards", """{"data":[{"id":"101","order":1,"status":"ACTIVE","displayedInfo":{"currencySymbol":"₴","maskedNumber":"**** 4321","title":"Black"},"balances":{"currency":"UAH","amount":1520.75}}]}""")
        BankSession.answer("accounts", """{"data":[]}""")
        BankSession.answer("template/getList", """{"data":{"templates":[$template]}}""")
        val home = BankSession.signIn()
        val main = await("home") { home.shown<MainScreenNewDesignFragment>() }
        // Waits for a Card in the home's list, so the data has loaded before the row is looked up.
        await("card on the home") { main.cards.firstOrNull { it is Card } }
        return home to main
    }

    /** The first template on the home's templates row (the widget list laid out as on a phone). */
    private fun templateRow(main: MainScreenNewDesignFragment): View = await("the template on the home's templates row") {
        val list = main.binding.recyclerView
        // Measuring and laying out at a fixed 1080 by 4000 pixels lets the RecyclerView bind and
        // attach its rows; without a size it may attach none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // Only attached rows are looked at; until the templates holder and its first item exist,
        // this gives null and await keeps stepping.
        val templates = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<WidgetTemplatesViewHolder>().firstOrNull()
        templates?.itemView?.findViewById<RecyclerView>(R.id.rvTemplates)?.findViewHolderForAdapterPosition(0)?.itemView
    }
}
