/*
 * Runs the limit redistribution under Robolectric. saveRedistribution registers canned answers,
 * signs in and puts a shared navigation event to reach the limit settings activity, then taps Save
 * once it is enabled. Each test then checks what the stubbed server received, or which dialog
 * appears. The limits_change answer is registered by each test before the helper runs, so it is in
 * place when Save sends the request.
 */
package com.bank

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bank.BankSession.await
import com.bank.BankSession.shown
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.limitssettings.CreditsLimitSettingsActivity
import com.bank.domain.model.notification.OpenScreen
import com.bank.domain.model.sharedevent.SharedEvent
import com.bank.domain.repository.SharedEventRepository
import com.rebbix.telviro.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A "redistribute limits" event on the bank home opens the redistribution, whose Save sends the contract's limits
 * and shows the success sheet, or the server's error.
 */
@RunWith(RobolectricTestRunner::class)
class RedistributeLimitsTest {
    @Test
    fun saveSendsTheContractsLimitsAndShowsTheSuccessSheet() {
        BankSession.answer("installment/limits_change", """{"data":{}}""")
        val settings = saveRedistribution()
        // The header's integer limits 3000 and 5000 go out as the doubles 3000.0 and 5000.0, keyed
        // by contract 77; none of the globalLimitChangeItem figures appear in the body.
        assertEquals("""{"creditContractID":77,"installmentLimit":3000.0,"credCardLimit":5000.0}""", await("limits request") { BankSession.sent("installment/limits_change") })
        val sheet = await("success sheet") { settings.shown<BindingDialogFragment<*>>()?.view }
        assertEquals(settings.getString(R.string.installment_redistribute_success), sheet.findViewById<TextView>(R.id.title).text.toString())
        sheet.findViewById<View>(R.id.btnDone).performClick()
        assertTrue(settings.isFinishing)
    }

    @Test
    fun aRefusedSaveShowsTheServersError() {
        // A 400 answer carrying an errors array; the dialog is expected to show that message's
        // text verbatim.
        BankSession.answer("installment/limits_change", """{"errors":[{"message":"Limits are fixed today"}]}""", code = 400)
        val settings = saveRedistribution()
        val dialog = await("error") { settings.shown<BindingDialogFragment<*>>()?.view }
        assertTrue(texts(dialog).contains("Limits are fixed today"))
    }

    /** Opens the redistribution from the bank home (loans' instalment header, contract 77) and taps Save. */
    private fun saveRedistribution(): CreditsLimitSettingsActivity {
        BankSession.answer("profile", """{"data":{"personalData":{"firstName":"Ivan"}}}""")
        BankSession.answer("accounts", """{"data":[]}""")
        BankSession.answer("cards", """{"data":[]}""")
        BankSession.answer("info_screen", """{"data":{"default":{},"screens":{}}}""")
        BankSession.answer("loans", """{"data":{"installmentHeaderItem":{"isInstallmentOpen":true,"creditContractID":77,"credCardLimit":5000,"installmentLimit":3000,
            "globalLimitChangeItem":{"creditCardUsedLimit":1000,"creditCardCanUseLimit":8000,"installmentUsedLimit":0,"installmentCanUseLimit":5000,"isChangeLimits":true}}}}""")
        val home = BankSession.signIn()
        await("home") { home.shown<MainScreenNewDesignFragment>() }
        // The event goes straight into the Koin-held repository rather than through a tap on a
        // home widget; runBlocking waits for the put, and the home, already shown, answers it by
        // starting the limit settings activity.
        runBlocking { GlobalContext.get().get<SharedEventRepository>().putSharedEvent(SharedEvent.MarketingNotificationNavigationEvent(OpenScreen.RedistributeLimits)) }
        val started = await("limit settings") { shadowOf(home).nextStartedActivity }
        val settings = Robolectric.buildActivity(CreditsLimitSettingsActivity::class.java, started).setup().get()
        // await retries until the fragment's view exists and its Save button is enabled, so the
        // click never lands on a disabled button.
        await("redistribution") { settings.shown<RedistributeLimitsFragment>()?.view?.findViewById<View>(R.id.btnSaveRedistribution)?.takeIf { it.isEnabled } }.performClick()
        return settings
    }

    /**
     * Collects every TextView's text depth-first through nested ViewGroups, so the assertion need
     * not know which view of the dialog holds the message.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())
}
