package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bank.BankSession
import com.bank.BankSession.shown
import com.bank.BindingDialogFragment
import com.bank.CreditDetailsFragment
import com.bank.InstallmentAmountFragment
import com.bank.ProductAdapterItem
import com.bank.ProductsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.installment.InstallmentActivity
import com.bank.data.database.AppDatabase
import com.bank.domain.model.credit.InstallmentHeaderItem
import com.rebbix.telviro.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 49: the products tab loads the user's credits and opens one; the instalment amount screen asks plans only within the offered limits. */
@RunWith(RobolectricTestRunner::class)
class CreditsTest {
    @Test
    fun productsTabLoadsCreditsAndOpensOne() {
        BankSession.answer("deposits", """{"data":[]}""")
        BankSession.answer("loans", """{"data":{"loans":[{"order":1,"sourceName":"Cash","contracts":[{"contractLoanID":55,
            "contractLoanName":"Cash credit","currencyISO":"UAH","startGrossAmount":10000.0,"currentGrossAmount":7400.0,
            "mandatoryPaymentAmount":1250.0,"overdueAmount":0.0}]}],"activeTasks":[]}}""")
        val activity = BankSession.signIn()
        val products = BankSession.await("products tab") { activity.shown<ProductsFragment>() }
        val credit = BankSession.await("stored credit") {
            runBlocking(Dispatchers.IO) { GlobalContext.get().get<AppDatabase>().creditsDao().getAll() }.firstOrNull()
        }.mapToDomainModel()
        products.adapterItemClicked(ProductAdapterItem.CreditItem(credit))
        val details = Robolectric.buildActivity(CreditsActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val amount = BankSession.await("credit amount") {
            details.shown<CreditDetailsFragment>()?.view?.findViewById<TextView>(R.id.tvCreditAmount)?.text?.toString()?.takeIf { it.isNotEmpty() }
        }
        assertEquals("7 400", amount.replace('\u00a0', ' '))
    }

    @Test
    fun instalmentAmountAsksPlansForTheEnteredAmount() {
        BankSession.answer("installment/models", """{"data":{"installmentModels":[{"installmentModelCode":"INST_3","period":3,
            "amountNet":1500.0,"monthPeriodAmount":500.0}]}}""")
        val screen = openInstalment(InstallmentHeaderItem(amountAvailableMin = 500.0, amountAvailableMax = 20000.0))
        screen.binding.etInstallmentAmount.setText("1500")
        screen.binding.btnContinue.performClick()
        val body = BankSession.await("plans request") { BankSession.sent("installment/models") }
        assertTrue(body, body.contains("\"startNetAmount\":1500"))
    }

    @Test
    fun noInstalmentRangeShowsTheWarningInsteadOfAsking() {
        val screen = openInstalment(InstallmentHeaderItem(installmentMinimumWarningText = "Not available yet"))
        screen.binding.btnContinue.performClick()
        val dialog = BankSession.await("warning") { screen.requireActivity().shown<BindingDialogFragment<*>>()?.view }
        assertTrue(texts(dialog).contains("Not available yet"))
        assertNull(BankSession.sent("installment/models"))
    }

    private fun openInstalment(header: InstallmentHeaderItem): InstallmentAmountFragment {
        val intent = InstallmentActivity.newIntent(RuntimeEnvironment.getApplication(), header.amountAvailableMin, header, true)
        val activity = Robolectric.buildActivity(InstallmentActivity::class.java, intent).setup().get()
        return BankSession.await("amount screen") { activity.shown<InstallmentAmountFragment>()?.takeIf { it.view != null } }
    }

    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())
}
