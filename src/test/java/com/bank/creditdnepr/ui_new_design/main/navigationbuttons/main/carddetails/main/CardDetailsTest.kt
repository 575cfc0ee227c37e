package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import com.bank.ActionButtonType
import com.bank.BankSession
import com.bank.BindingDialogFragment
import com.bank.BankSession.await
import com.bank.BankSession.shown
import com.bank.CardActivateInfoFragment
import com.bank.CardItemFragment
import com.bank.GenerateQrFragment
import com.bank.MainScreenNewDesignFragment
import com.bank.RequisitesFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changelimits.ChangeCardLimitsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changelimits.ChangeLimitsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changelimits.LimitsActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.skins.CardSkinsActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.skins.CardSkinsFragment
import com.bank.domain.model.card.Card
import com.rebbix.telviro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ua.telviro.ShopScreens.layOutAsPhone
import ua.telviro.ShopScreens.touchAtCentre
import ua.telviro.ShopScreens.touchOnPhone
import ua.telviro.TestServer
import java.util.Base64

/** Card management: a card tapped on the bank home opens its details, whose actions reach the bank's cards API. */
@RunWith(RobolectricTestRunner::class)
class CardDetailsTest {

    /** Signs in, taps the stored card (with these [settings] and [statusId]) on the bank home and returns the opened details screen; [design] is the bank design's defaults. */
    private fun openDetailsFromHome(settings: String = "{}", statusId: Int = 0, design: String = "{}"): CardDetailsFragment {
        BankSession.answer("profile", """{"data":{"personalData":{"firstName":"Ivan"}}}""")
        BankSession.answer("cards", """{"data":[{"id":"101","order":1,"status":"ACTIVE","statusId":$statusId,"settings":$settings,"displayedInfo":{"currencySymbol":"₴","maskedNumber":"**** 4321","title":"Black"},"balances":{"currency":"UAH","amount":1520.75}}]}""")
        BankSession.answer("accounts", """{"data":[]}""")
        BankSession.answer("info_screen", """{"data":{"default":$design,"screens":{}}}""") // the bank's screen design
        val home = BankSession.signIn()
        val main = await("home") { home.shown<MainScreenNewDesignFragment>() }
        await("card on the home") { main.pagerAdapter.items.firstOrNull { it is Card } }
        await("the card's page") { main.binding.vpCards.takeIf { it.currentItem == 0 } }
        // a finger on the card, on a phone-sized window
        val window = home.window.decorView as ViewGroup
        val card = await("card page") { layOutAsPhone(window); home.shown<CardItemFragment>()?.view?.findViewById<View>(R.id.mcvCard) }
        touchAtCentre(window, card)
        val started = await("details") { shadowOf(home).nextStartedActivity }
        assertEquals(CardDetailsActivity::class.java.name, started.component!!.className)
        val details = Robolectric.buildActivity(CardDetailsActivity::class.java, started).setup().get()
        return await("details screen") { details.shown<CardDetailsFragment>()?.takeIf { it.card != null } }
    }

    @Test
    fun tappedHomeCardOpensItsDetails() {
        val screen = openDetailsFromHome()
        assertEquals("101", screen.card!!.id)
        assertEquals("Black", screen.requireView().findViewById<TextView>(R.id.tvCardTitle).text.toString())
        // "Limits and security" opens the card's limits, which load from the server.
        val buttons = screen.settingsAdapter!!
        buttons.onButtonClick(buttons.buttons.first { it.buttonType == ActionButtonType.LIMITS_CARD_AND_SECURE_SETTINGS })
        val limits = shadowOf(screen.requireActivity()).nextStartedActivity
        assertEquals(LimitsActivity::class.java.name, limits.component!!.className)
        Robolectric.buildActivity(LimitsActivity::class.java, limits).setup()
        await("limits request") { synchronized(TestServer.requests) { TestServer.requests.lastOrNull { it.path == BankSession.API + "cards/101/limits" } } }
    }

    @Test
    fun limitsScreenListsTheCardsLimitsAndSendsAChange() {
        BankSession.answer("cards/101/limits", """{"data":[{"typeID":3,"typeName":"Internet payments","currencyISO":"UAH","valueAmount":10000,"valueAmountNotUsed":2500,"valueAmountMax":50000,"valueCount":10,"valueCountNotUsed":3,"valueCountMax":20,"type":"INTERNET"}]}""")
        BankSession.answer("cards/cvv_settings/101", """{"data":{"result":"ok","cardFraudList":[]}}""")
        val screen = openDetailsFromHome()
        val buttons = screen.settingsAdapter!!
        buttons.onButtonClick(buttons.buttons.first { it.buttonType == ActionButtonType.LIMITS_CARD_AND_SECURE_SETTINGS })
        val started = shadowOf(screen.requireActivity()).nextStartedActivity
        val limits = Robolectric.buildActivity(LimitsActivity::class.java, started).setup().get()
        val list = await("limits list") { limits.shown<ChangeLimitsFragment>()?.takeIf { it.adapter != null } }.binding.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.getChildAt(0)
        assertEquals("Internet payments", row.findViewById<TextView>(R.id.tvLimitTitle).text.toString())
        // Its row opens the change: the daily amount, then the count; Next sends both.
        BankSession.answer("cards/101/limits", """{"data":{"result":"ok"}}""")
        row.performClick()
        val change = await("change screen") { limits.shown<ChangeCardLimitsFragment>()?.view }
        val input = change.findViewById<EditText>(R.id.etInputValue)
        val next = change.findViewById<View>(R.id.btnNext)
        input.setText("20000")
        assertTrue(next.isEnabled)
        next.performClick()
        input.setText("5")
        next.performClick()
        val put = await("limits change") { synchronized(TestServer.requests) { TestServer.requests.lastOrNull { it.path == BankSession.API + "cards/101/limits" && it.method == "PUT" } } }
        assertEquals("""{"limits":[{"typeId":3,"valueAmount":20000.0,"valueCount":5}]}""", put.body.clone().readUtf8())
    }

    @Test
    fun changingTheCurrencyLinksTheChosenAccount() {
        BankSession.answer("accounts/for_card", """{"data":{"accountForCardList":[{"accountID":7,"accountIban":"UA903052992990004149123456789","currencyCode":"840","currencyISO":"USD","isAccountDefault":false}]}}""")
        BankSession.answer("cards/101/linkAccount", """{"data":{"result":"ok"}}""")
        val screen = openDetailsFromHome()
        val buttons = screen.settingsAdapter!!
        buttons.onButtonClick(buttons.buttons.first { it.buttonType == ActionButtonType.CHANGE_CURRENCY })
        // The card's accounts open in a sheet; choosing one links it to the card.
        val sheet = await("currency sheet") { ShadowDialog.getLatestDialog() as BottomSheetDialog? }
        val list = sheet.findViewById<RecyclerView>(R.id.rvCurrency)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals("USD", list.getChildAt(0).findViewById<TextView>(R.id.tvCurrency).text.toString())
        list.getChildAt(0).performClick()
        val put = await("link request") { synchronized(TestServer.requests) { TestServer.requests.lastOrNull { it.path == BankSession.API + "cards/101/linkAccount" } } }
        assertTrue(put.body.clone().readUtf8(), put.body.clone().readUtf8().contains("UA903052992990004149123456789"))
        val message = screen.getString(R.string.card_details_toast_message_text_change_currency_card)
        await("success message") { screen.requireActivity().shown<BindingDialogFragment<*>>()?.view?.let { v -> ArrayList<View>().also { v.findViewsWithText(it, message, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull() } }
    }

    /** The skins button opens the card's skins (cards/skins), listed on the skins pager's page. */
    @Test
    fun skinsButtonListsTheCardsSkins() {
        BankSession.answer("cards/skins", """{"data":{"currentBackground":{"profileId":"s1"},"skins":[{"profileId":"s1","order":1},{"profileId":"s2","order":2}]}}""")
        val screen = openDetailsFromHome("""{"isSkinEnable":true}""")
        val buttons = screen.settingsAdapter!!
        buttons.onButtonClick(buttons.buttons.first { it.buttonType == ActionButtonType.SKINS_CARD })
        val skins = Robolectric.buildActivity(CardSkinsActivity::class.java, shadowOf(screen.requireActivity()).nextStartedActivity).setup().get()
        val pager = await("skins") { skins.shown<CardSkinsFragment>()?.binding?.vpSkins?.takeIf { it.adapter?.itemCount == 1 } }
        layOutAsPhone(pager)
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(2, page.findViewById<RecyclerView>(R.id.rvSkins).childCount)
    }

    @Test
    fun blockingTheCardPutsTheBlockedStatus() {
        val screen = openDetailsFromHome()
        val buttons = screen.settingsAdapter!!
        buttons.onButtonClick(buttons.buttons.first { it.buttonType == ActionButtonType.BLOCK_CARD })
        val confirm = await("block dialog") { screen.requireActivity().findViewById<View>(R.id.btnConfirm) }
        confirm.performClick()
        val put = await("status request") { synchronized(TestServer.requests) { TestServer.requests.lastOrNull { it.path == BankSession.API + "cards/101/status" } } }
        assertEquals("PUT", put.method)
        assertTrue(put.body.clone().readUtf8(), put.body.clone().readUtf8().contains("blocked"))
    }

    /** A blocked card's details keep its actions (copy and statement dimmed); the requisites, left enabled for the holder of the card's account, open by touch on a phone. */
    @Test
    fun aBlockedCardsRequisitesOpenByTouch() {
        val screen = openDetailsFromHome(statusId = 2)
        val activity = screen.requireActivity()
        touchOnPhone(activity.window, screen.binding.ivRequisites)
        await("requisites") { activity.shown<RequisitesFragment>() }
    }

    /**
     * The requisites' QR code names the payee by the name parts the profile has: here only a first name, with no stray space.
     * Its amount, which the screen shows as "any amount", is left empty for the payer to fill.
     */
    @Test
    fun requisitesQrNamesThePayeeByTheGivenNamePartsAndLeavesTheAmountOpen() {
        val screen = openDetailsFromHome()
        val activity = screen.requireActivity()
        touchOnPhone(activity.window, screen.binding.ivRequisites)
        await("requisites") { activity.shown<RequisitesFragment>() }.binding.btnGenerateQRCode.performClick()
        val qr = await("QR screen") { activity.shown<GenerateQrFragment>()?.takeIf { it.profile != null } }
        val payload = String(Base64.getUrlDecoder().decode(qr.buildQrPayload().removePrefix("https://qr.bank.gov.ua/")), Charsets.UTF_8)
        // service tag, version, encoding, function and an empty line come before the payee's name
        assertEquals("Ivan", payload.lines()[5])
        // the amount comes after the payee's name and IBAN
        assertEquals("", payload.lines()[7])
    }

    /** Once the stored cards have come, the requisites' QR button takes their card along: the QR screen shows it. */
    @Test
    fun requisitesQrShowsTheRequisitesCard() {
        val screen = openDetailsFromHome()
        val activity = screen.requireActivity()
        touchOnPhone(activity.window, screen.binding.ivRequisites)
        // the progress goes when the stored cards have come
        await("requisites") { activity.shown<RequisitesFragment>()?.takeIf { it.binding.loading.flProgress.visibility == View.GONE } }.binding.btnGenerateQRCode.performClick()
        val qr = await("QR screen") { activity.shown<GenerateQrFragment>()?.takeIf { it.view != null } }
        assertEquals("Black", qr.binding.card.tvCardTitle.text.toString())
    }

    /** A refused statement shows the server's error with its button in the bank design's button colour. */
    @Test
    fun aRefusedStatementsErrorButtonTakesTheDesignsButtonColour() {
        BankSession.answer("statements/download", """{"errors":[{"message":"Statement unavailable"}]}""", code = 400)
        val screen = openDetailsFromHome(design = """{"buttonColor":{"nortazo":"#336699"}}""")
        val activity = screen.requireActivity()
        touchOnPhone(activity.window, screen.binding.ivCardStatement)
        // The user types the range in the picker's keyboard mode and confirms.
        val picker = await("range picker") { screen.childFragmentManager.fragments.firstOrNull { it is MaterialDatePicker<*> }?.view }
        picker.findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick()
        await("range fields") { picker.findViewById<TextInputLayout>(com.google.android.material.R.id.mtrl_picker_text_input_range_start) }.editText!!.setText("03/01/2024")
        picker.findViewById<TextInputLayout>(com.google.android.material.R.id.mtrl_picker_text_input_range_end).editText!!.setText("03/15/2024")
        picker.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        val dialog = await("error") { activity.shown<BindingDialogFragment<*>>()?.view?.takeIf { it.findViewById<TextView>(R.id.tvDescription).text.toString() == "Statement unavailable" } }
        assertEquals(Color.parseColor("#336699"), dialog.findViewById<MaterialButton>(R.id.btnClose).backgroundTintList!!.defaultColor)
    }

    @Test
    fun activatingThePlasticCardSendsActivateDigitalAndGoesBack() {
        // A plastic card in the user's hands that still works only as a digital one
        val screen = openDetailsFromHome("""{"isOwner":true,"isOrderedPlastic":true,"isReceivedAtHands":true,"isDigital":true}""")
        BankSession.answer("cards/activate_digital", """{"data":{"result":"OK"}}""")
        val buttons = screen.settingsAdapter!!
        buttons.onButtonClick(buttons.buttons.first { it.buttonType == ActionButtonType.ORDER_PLASTIC_CARD })
        val activity = screen.requireActivity()
        val activate = await("activation screen") { activity.shown<CardActivateInfoFragment>() }
        activate.requireView().findViewById<View>(R.id.btnActivateCard).performClick()
        val get = await("activation request") { synchronized(TestServer.requests) { TestServer.requests.lastOrNull { it.path!!.startsWith(BankSession.API + "cards/activate_digital") } } }
        assertEquals(BankSession.API + "cards/activate_digital?plasticID=101", get.path)
        // The success sheet's Done leaves the activation screen for the card's details.
        await("success sheet") { activity.findViewById<View>(R.id.btnDone) }.performClick()
        await("back on the details") { true.takeIf { activity.shown<CardActivateInfoFragment>() == null } }
        assertTrue(screen.isAdded)
    }
}
