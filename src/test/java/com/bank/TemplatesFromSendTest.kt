package com.bank

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bank.BankSession.await
import com.bank.BankSession.shown
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectrecipient.P2pSelectRecipientActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectrecipient.SelectRecipientFragment
import com.bank.domain.model.card.Card
import com.rebbix.telviro.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Templates: the recipient step of a transfer ("Send" on the bank home) opens the list of all the user's templates. */
@RunWith(RobolectricTestRunner::class)
class TemplatesFromSendTest {

    @Test
    fun allTemplatesOnTheRecipientStepOpensTheTemplatesList() {
        BankSession.answer("profile", """{"data":{"personalData":{"firstName":"Ivan"}}}""")
        BankSession.answer("cards", """{"data":[{"id":"101","order":1,"status":"ACTIVE","displayedInfo":{"currencySymbol":"₴","maskedNumber":"**** 4321","title":"Black"},"balances":{"currency":"UAH","amount":1520.75}}]}""")
        BankSession.answer("accounts", """{"data":[]}""")
        BankSession.answer("template/getList", """{"data":{"templates":[{"id":"t1","name":"Mom","operationType":"CDB_IBANK_TRANSFER"}]}}""")
        val home = BankSession.signIn()
        val main = await("home") { home.shown<MainScreenNewDesignFragment>() }
        await("card selected on the home") { main.cards.getOrNull(main.binding.vpCards.currentItem) as? Card }
        main.requireView().findViewById<View>(R.id.llButtonSend).performClick()
        val send = Robolectric.buildActivity(P2pSelectRecipientActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val recipient = await("recipient step") { send.shown<SelectRecipientFragment>() }
        recipient.binding.ivOpenAllTemplates.performClick()
        val list = await("templates list") { send.shown<TemplatesListFragment>() }
        val rows = await("template rows") { list.requireView().findViewById<RecyclerView>(R.id.rvTemplates).adapter?.itemCount?.takeIf { it > 0 } }
        assertEquals(1, rows)
    }
}
