package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay

import android.view.View
import ua.telviro.ShopScreens
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import com.bank.AutocompleteSelectionDialog
import com.bank.BankSession
import com.bank.BankSession.await
import com.bank.BankSession.shown
import com.bank.BindingDialogFragment
import com.bank.CommunalProvidersFragment
import com.bank.MainScreenNewDesignFragment
import com.bank.PutIbanFragment
import com.bank.UtilityFieldsFragment
import com.bank.UtilityPayFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.communal.CommunalActivity
import com.bank.domain.model.sharedevent.SharedEvent
import com.rebbix.telviro.R
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ua.telviro.ShopScreens.layOutAsPhone
import ua.telviro.ShopScreens.touchAtCentre
import ua.telviro.TestServer

/** Jobs 47 and 46: payments: "other payments" on the bank home opens the payments screen, which lists the bank's payment categories, a tapped one opening its providers, a provider its payment; a payment QR opens the IBAN form. */
@RunWith(RobolectricTestRunner::class)
class OtherPayActivityTest {

    @Test
    fun otherPaymentsButtonOpensThePaymentsScreen() {
        BankSession.answer("profile", """{"data":{"personalData":{"firstName":"Ivan"},"region":{"id":26,"name":"Kyiv"}}}""")
        BankSession.answer("communal/regions", """{"data":[{"id":14,"name":"Lviv"},{"id":26,"name":"Kyiv"}]}""")
        BankSession.answer("communal/categories", """{"data":[{"code":"TAXI","name":"Taxi","order":1,"groupName":"Transport","groupOrder":1}]}""")
        BankSession.answer("communal/account", """{"data":[{"id":7,"name":"City Taxi","service":{"fieldSets":[{"name":"By phone","code":"PHONE"}]}}]}""")
        val home = BankSession.signIn()
        val main = await("home") { home.shown<MainScreenNewDesignFragment>() }
        main.requireView().findViewById<View>(R.id.llButtonOtherPayments).performClick()
        val started = await("started screen") { shadowOf(home).nextStartedActivity }
        assertEquals(OtherPayActivity::class.java.name, started.component!!.className)
        val pay = Robolectric.buildActivity(OtherPayActivity::class.java, started).setup().get()
        // the bank's categories are listed under their group; a tapped category opens its providers
        val list = await("payments screen") { pay.shown<OtherPayFragment>() }.binding.rvCategories
        val row = await("Taxi row") {
            layOutAsPhone(list)
            list.children.firstOrNull { it.findViewById<TextView>(R.id.tvCategoryName)?.text?.toString() == "Taxi" }
        }
        row.performClick()
        val communal = shadowOf(pay).nextStartedActivity
        assertEquals(CommunalActivity::class.java.name, communal.component!!.className)
        // the category's providers screen opens under the category's name and lists the category's providers in the
        // profile's region
        val providers = Robolectric.buildActivity(CommunalActivity::class.java, communal).setup().get()
        val screen = await("providers screen") { providers.shown<CommunalProvidersFragment>() }
        assertEquals("Taxi", screen.binding.tvScreenTitle.text.toString())
        val rows = screen.binding.rvCommunalProviders
        await("City Taxi row") {
            layOutAsPhone(rows)
            rows.children.firstOrNull { it.findViewById<TextView>(R.id.tvUtilityProviderName)?.text?.toString() == "City Taxi" }
        }
        assertEquals("Kyiv", screen.binding.tvSelectedRegion.text.toString())
        assertTrue(TestServer.requests.any { it.path!!.contains("communal/account?categoryCode=TAXI&regionId=26") })
        // the region card opens the picker, which lists the regions
        screen.binding.mcvSelectedRegion.performClick()
        val picker = await("region picker") { providers.shown<AutocompleteSelectionDialog>()?.view }
        await("Lviv row") { layOutAsPhone(picker); arrayListOf<View>().also { picker.findViewsWithText(it, "Lviv", View.FIND_VIEWS_WITH_TEXT) }.singleOrNull() }
    }

    /**
     * A utility from the providers of the profile's region: the provider's field takes the account number, and
     * Continue payment checks it with the provider (communal/check) and opens the pay screen, paying from the user's card to the payee the check named.
     * An amount over the card's balance is refused on the screen; a good one is checked with the provider and Pay pays it.
     */
    @Test
    fun providerAccountContinuesToThePayScreen() {
        BankSession.answer("communal/check", """{"data":{"externalID":"ext-1","sid":"sid-1","payee":{"name":"КП Київводоканал"},"products":[]}}""")
        val (communal, fields) = utilityFields()
        continueWithAccount(communal, fields, "1234567")
        val payScreen = await("pay screen") { communal.shown<UtilityPayFragment>()?.takeIf { it.view != null } }
        assertTrue(BankSession.sent("communal/check")!!.contains(""""fields":[{"code":"account","value":"1234567"""))
        assertEquals("Київводоканал", payScreen.binding.tvProviderTitle.text.toString())
        await("the card paid from") { payScreen.binding.tvCardSenderName.text.toString().takeIf { it.contains("Black") } }
        // the payee the check named is a touch away
        ShopScreens.touchOnPhone(communal.window, payScreen.binding.ivProviderInfo)
        val payee = await("payee sheet") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals("КП Київводоканал", payee.findViewById<TextView>(R.id.tvReceiverName).text.toString())
        ShopScreens.touchOnPhone(payee.window!!, payee.findViewById(R.id.ivClose))
        payScreen.binding.etAmount.setText("2000")
        await("insufficient funds") { payScreen.binding.tvError.text.toString().takeIf { it == payScreen.getString(R.string.choose_amount_currency_screen_text_message_insufficient_funds) } }
        assertFalse(BankSession.sent("communal/check")!!.contains("2000"))
        payScreen.binding.etAmount.setText("245.50")
        await("amount checked") { BankSession.sent("communal/check")?.takeIf { it.contains(""""amount":245.5""") } }
        await("message cleared") { payScreen.binding.tvError.text.takeIf { it.isEmpty() } }
        BankSession.answer("transfer/request_challenge", """{"data":{"requestChallengeToken":"request012345678"}}""")
        BankSession.answer("communal/pay", """{"errors":[]}""")
        ShopScreens.touchOnPhone(communal.window, await("Pay on") { payScreen.binding.btnPay.takeIf { it.isEnabled } })
        val paid = await("payment") { BankSession.sent("communal/pay") }
        assertTrue(paid, paid.contains(""""externalID":"ext-1","sid":"sid-1"""") && paid.contains(""""amount":245.5""") && paid.contains(""""plasticID":"101""""))
        await("success toast") { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tvInfoToast)?.text?.toString()?.takeIf { it == payScreen.getString(R.string.toast_payment_success) } }
    }

    /** An account number the provider does not know is refused with the provider's message, which closes back to the field. */
    @Test
    fun refusedAccountClosesBackToTheField() {
        BankSession.answer("communal/check", """{"errors":[{"message":"Рахунок не знайдено"}]}""", code = 400)
        val (communal, fields) = utilityFields()
        continueWithAccount(communal, fields, "12")
        val refusal = await("refusal") { communal.shown<BindingDialogFragment<*>>()?.view }
        assertTrue(BankSession.sent("communal/check")!!.contains(""""value":"12""""))
        assertEquals("Рахунок не знайдено", refusal.findViewById<TextView>(R.id.tvDescription).text.toString())
        ShopScreens.touchOnPhone(communal.window, refusal.findViewById(R.id.btnClose))
        await("refusal closed") { (communal.shown<BindingDialogFragment<*>>() == null).takeIf { it } }
        assertEquals(fields, communal.supportFragmentManager.fragments.last())
    }

    /** From sign-in, with the profile's region Київська: Комунальні послуги, its providers, Київводоканал's fields screen. */
    private fun utilityFields(): Pair<CommunalActivity, UtilityFieldsFragment> {
        BankSession.answer("profile", """{"data":{"personalData":{"firstName":"Ivan"},"region":{"id":10,"name":"Київська"}}}""")
        BankSession.answer("communal/regions", """{"data":[{"id":10,"name":"Київська"}]}""")
        BankSession.answer("communal/categories", """{"data":[{"code":"COMMUNAL","name":"Комунальні послуги","order":1,"groupName":"Платежі","groupOrder":1}]}""")
        BankSession.answer("communal/account", """{"data":[{"id":7,"code":"501","name":"Київводоканал","service":{"fieldSets":[{"name":"Особовий рахунок","code":"ACC","fields":[{"code":"account","name":"Особовий рахунок","description":"6-10 цифр","format":"Number","min":6,"max":10}]}]}}]}""")
        BankSession.answer("cards", """{"data":[{"id":"101","order":1,"status":"ACTIVE","displayedInfo":{"currencySymbol":"₴","maskedNumber":"**** 4321","title":"Black"},"balances":{"currency":"UAH","amount":1520.75},"settings":{"isOwner":true}}]}""")
        BankSession.answer("accounts", """{"data":[]}""")
        val home = BankSession.signIn()
        await("home") { home.shown<MainScreenNewDesignFragment>() }.requireView().findViewById<View>(R.id.llButtonOtherPayments).performClick()
        val pay = Robolectric.buildActivity(OtherPayActivity::class.java, await("payments") { shadowOf(home).nextStartedActivity }).setup().get()
        val categories = await("payments screen") { pay.shown<OtherPayFragment>() }.binding.rvCategories
        await("utilities row") {
            layOutAsPhone(categories)
            categories.children.firstOrNull { it.findViewById<TextView>(R.id.tvCategoryName)?.text?.toString() == "Комунальні послуги" }
        }.performClick()
        val communal = Robolectric.buildActivity(CommunalActivity::class.java, shadowOf(pay).nextStartedActivity).setup().get()
        val window = communal.window.decorView as ViewGroup
        val providers = await("providers screen") { communal.shown<CommunalProvidersFragment>() }.binding.rvCommunalProviders
        touchAtCentre(window, await("Київводоканал row") {
            layOutAsPhone(window)
            providers.children.firstOrNull { it.findViewById<TextView>(R.id.tvUtilityProviderName)?.text?.toString() == "Київводоканал" }
        })
        return communal to await("fields screen") { communal.shown<UtilityFieldsFragment>()?.takeIf { it.view != null } }
    }

    /** Types [account] into the fields screen's account field and touches Continue payment. */
    private fun continueWithAccount(communal: CommunalActivity, fields: UtilityFieldsFragment, account: String) {
        fields.binding.llContainer.findViewWithTag<View>("account").findViewById<EditText>(R.id.etEdittext).setText(account)
        await("account taken") { fields.fieldsViewModel.fieldValues.value["account"]?.first?.takeIf { it == account } }
        ShopScreens.touchOnPhone(communal.window, fields.binding.btnContinuePayment)
    }

    /** An NBU payment QR scanned on the home opens the IBAN form with the QR's IBAN and amount; the bank's IBAN check fills the recipient (its own name when it differs), the code (the QR's when the bank gives none) and the purpose. */
    @Test
    fun nbuQrFromTheHomeOpensTheIbanForm() {
        BankSession.answer("profile", """{"data":{"personalData":{"firstName":"Ivan"}}}""")
        BankSession.answer("transfer/check_iban", """{"data":{"receiverName":"TOV Romashka Plus","receiverCode":"","documents":[],"isStructuredDescription":false}}""")
        val home = BankSession.signIn()
        val main = await("home") { home.shown<MainScreenNewDesignFragment>() }
        // the QR icon's scanner hands the code it reads to the home (its camera is not run here)
        val qr = "BCD\n002\n1\nUCT\n\nTOV Romashka\nUA213223130000026007233566001\nUAH100.50\n12345678\n\n\nOplata\n"
        main.onCodeScanned("https://bank.gov.ua/qr/" + Base64.getUrlEncoder().encodeToString(qr.toByteArray()))
        val pay = Robolectric.buildActivity(OtherPayActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val form = await("IBAN form") { pay.shown<PutIbanFragment>() }
        assertEquals("UA213223130000026007233566001", form.binding.etInputIban.text.toString())
        assertEquals("UAH100.50", form.requireArguments().getParcelable<SharedEvent.IbanFromQREvent>("IBAN_FROM_QR_EVENT")!!.currencyAndAmount)
        await("recipient filled") { form.binding.etRecipient.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals("TOV Romashka Plus", form.binding.etRecipient.text.toString())
        assertEquals("12345678", form.binding.etEgrpou.text.toString())
        assertEquals("Oplata", form.binding.etPurposeOfPayment.text.toString())
        assertTrue(synchronized(TestServer.requests) { TestServer.requests.any { it.path == BankSession.API + "transfer/check_iban?iban=UA213223130000026007233566001" } })
    }
}
