/*
 * Exercises saved payment templates reached from the transfer recipient step. openTemplatesList
 * stubs the profile, one card and template/getList, signs in, taps Send and then the recipient
 * step's all-templates icon; openEditor goes on from that list through a row's edit icon into the
 * template editor. Each test stubs the save or prepare call it needs before opening, then checks
 * the JSON the stubbed server received and what the editor shows. Lists are measured and laid out
 * by hand so that their rows get bound.
 */
package com.bank

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bank.BankSession.await
import com.bank.BankSession.shown
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.templates.edit.EditTemplateActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.templates.edit.EditTemplateFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectrecipient.P2pSelectRecipientActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectrecipient.SelectRecipientFragment
import com.bank.domain.model.card.Card
import com.rebbix.telviro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Templates: the recipient step of a transfer ("Send" on the bank home) opens the list of all the user's templates. */
@RunWith(RobolectricTestRunner::class)
class TemplatesFromSendTest {

    /** Signs in with [templates] (template/getList's list), taps Send on the bank home and the recipient step's all-templates icon. */
    private fun openTemplatesList(templates: String): TemplatesListFragment {
        BankSession.answer("profile", """{"data":{"personalData":{"firstName":"Ivan"}}}""")
        BankSession.answer("cards", """{"data":[{"id":"101","order":1,"status":"ACTIVE","displayedInfo":{"currencySymbol":"₴","maskedNumber":"**** 4321","title":"Black"},"balances":{"currency":"UAH","amount":1520.75}}]}""")
        BankSession.answer("accounts", """{"data":[]}""")
        BankSession.answer("template/getList", """{"data":{"templates":$templates}}""")
        val home = BankSession.signIn()
        val main = await("home") { home.shown<MainScreenNewDesignFragment>() }
        // Send is tapped only once the item at the pager's current position is a Card; await keeps
        // retrying the block until it returns non-null.
        await("card selected on the home") { main.cards.getOrNull(main.binding.vpCards.currentItem) as? Card }
        main.requireView().findViewById<View>(R.id.llButtonSend).performClick()
        // The tap only records an intent on the home's shadow; the recipient screen exists only
        // after an activity is built from that intent and set up here.
        val send = Robolectric.buildActivity(P2pSelectRecipientActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val recipient = await("recipient step") { send.shown<SelectRecipientFragment>() }
        recipient.binding.ivOpenAllTemplates.performClick()
        return await("templates list") { send.shown<TemplatesListFragment>() }
    }

    @Test
    fun allTemplatesOnTheRecipientStepOpensTheTemplatesList() {
        val list = openTemplatesList("""[{"id":"t1","name":"Mom","operationType":"CDB_IBANK_TRANSFER"}]""")
        // The count is taken only once it is above zero, so the wait lasts until
        // template/getList's list reaches the adapter; one template in gives one row.
        val rows = await("template rows") { list.requireView().findViewById<RecyclerView>(R.id.rvTemplates).adapter?.itemCount?.takeIf { it > 0 } }
        assertEquals(1, rows)
    }

    /** From the templates list of [template] alone, the row's edit icon: the opened template editor. */
    private fun openEditor(template: String): EditTemplateFragment {
        val list = openTemplatesList("[$template]")
        val rv = list.requireView().findViewById<RecyclerView>(R.id.rvTemplates)
        val row = await("template row") {
            // An exact 1080x1920 measure and layout make the RecyclerView bind its first row;
            // without them findViewHolderForAdapterPosition(0) stays null and the await keeps
            // retrying.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 1080, 1920)
            rv.findViewHolderForAdapterPosition(0)
        }
        row.itemView.findViewById<View>(R.id.clEditTemplate).performClick()
        val started = shadowOf(list.requireActivity()).nextStartedActivity
        val edit = Robolectric.buildActivity(EditTemplateActivity::class.java, started).setup().get()
        return await("edit screen") { edit.shown<EditTemplateFragment>() }
    }

    @Test
    fun anEditedTemplateIsSavedWithItsNewNameAndPhone() {
        // An empty errors array stands for the server accepting the save.
        BankSession.answer("template/save", """{"errors":[]}""")
        val screen = openEditor("""{"id":"t1","name":"Mom","operationType":"CDB_IBANK_MOBILE_REFILL","params":{"phoneNumber":"0501234567","amount":100.0,"senderType":"Card","senderId":"101"}}""")
        val save = screen.binding.btnSave
        // The user's stored card is the sender, and Save comes on.
        await("Save enabled") { save.takeIf { it.isEnabled } }
        screen.requireView().findViewById<EditText>(R.id.etTemplateName).setText("Mom mobile")
        screen.requireView().findViewById<EditText>(R.id.etPhone).setText("0671112233")
        save.performClick()
        val body = await("template/save") { BankSession.sent("template/save") }
        // The body is passed as the failure message, so a failing check prints the whole JSON the
        // editor sent.
        assertTrue(body, body.contains("\"name\":\"Mom mobile\""))
        assertTrue(body, body.contains("\"phoneNumber\":\"0671112233\""))
        // The server's OK shows the changes-applied sheet.
        val sheet = await("changes-applied sheet") { BankSession.find(screen.parentFragmentManager, BindingDialogFragment::class.java) }
        // Compared against the string resource rather than literal text, so the check follows
        // whatever text that resource holds.
        assertEquals(screen.getString(R.string.tempalte_apply_changes_info), sheet.requireView().findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    @Test
    fun anOwnCardTransferTemplateOffersTheUsersCardsAsItsReceiver() {
        // One card answers transfer/prepare; its id 101 matches the template's receiverId and
        // senderId.
        BankSession.answer("transfer/prepare", """{"data":{"senders":{"cards":[{"id":"101","order":1,"status":"ACTIVE","displayedInfo":{"currencySymbol":"₴","maskedNumber":"**** 4321","title":"Black"},"balances":{"currency":"UAH","amount":1520.75}}]}}}""")
        val screen = openEditor("""{"id":"t2","name":"To Black","operationType":"CDB_IBANK_TRANSFER","params":{"amount":50.0,"receiverType":"Card","receiverId":"101","senderType":"Card","senderId":"101"}}""")
        // The senders for the template's receiver come from transfer/prepare.
        assertEquals("""{"receiver":"101"}""", await("transfer/prepare") { BankSession.sent("transfer/prepare") })
        await("Save enabled") { screen.binding.btnSave.takeIf { it.isEnabled } }
        // The receiver block offers the user's stored cards: the "My cards" header and the card.
        screen.binding.mcvReceiverCardsBlock.performClick()
        // takeIf keeps the wait going while the adapter is null or empty, so the count of 2 is
        // read only after the cards have arrived.
        assertEquals(2, await("receiver sheet") { screen.adapter?.itemCount?.takeIf { it > 0 } })
    }
}
