package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.deposits

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.bank.BankSession
import com.bank.BankSession.shown
import com.bank.OpenedDepositDetailsFragment
import com.bank.OpenedDepositReplenishFragment
import com.bank.OpenedDepositsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.deposits.opened.fragment.list.OpenedDepositsListActivity
import com.bank.domain.model.deposits.DepositsDomain
import com.rebbix.telviro.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ua.telviro.ShopScreens.layOutAsPhone
import ua.telviro.TestServer

/**
 * Job 48: the opened-deposits list shows the bank's deposits and a tapped deposit opens its service screen, whose Replenish opens its step.
 */
@RunWith(RobolectricTestRunner::class)
class OpenedDepositsTest {
    @Test
    fun listsDepositsAndOpensTheTappedOne() {
        val started = openDeposit()
        assertEquals(DepositServiceActivity::class.java.name, started.component!!.className)
        assertEquals(501, started.getParcelableExtra<DepositsDomain>(DepositServiceActivity.DEPOSIT_PROPERTY_EXTRA)!!.id)
    }

    /** The deposit's details: tapping Replenish (with auto-continue on) opens the replenish step. */
    @Test
    fun replenishOpensItsStep() {
        val service = Robolectric.buildActivity(DepositServiceActivity::class.java, openDeposit()).setup().get()
        val details = BankSession.await("deposit details") { service.shown<OpenedDepositDetailsFragment>()?.view }
        details.findViewById<View>(R.id.switchAutoContinue).performClick()
        details.findViewById<View>(R.id.tvReplenishDeposit).performClick()
        val step = BankSession.await("replenish step") { service.shown<OpenedDepositReplenishFragment>()?.view }
        assertEquals(service.getString(R.string.deposits_replenishment_screen_title), step.findViewById<TextView>(R.id.tvScreenTitle).text.toString())
    }

    /** Opens the list, taps the bank's deposit and gives the intent it started. */
    private fun openDeposit(): Intent {
        TestServer.answer("/api-aos/vNORTAZO/deposits", """{"data":[{"id":501,"order":1,"status":"active",
            "product":{"branchID":1,"branchName":"B","contractDepoID":9,"contractDepoNum":"D-9","typeID":3,"typeName":"Standard"},
            "monetaryValues":{"currencyCode":"980","currencyISO":"UAH","percentRate":12.5,"restAmount":1000,"startAmount":1000}}]}""")
        val activity = Robolectric.buildActivity(OpenedDepositsListActivity::class.java,
            OpenedDepositsListActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()
        val fragment = activity.supportFragmentManager.fragments.first { it is OpenedDepositsFragment } as OpenedDepositsFragment
        val pager = fragment.binding.vpDepositTab
        // the pages come before the bank's answer fills them: wait for the deposit's row
        fun depositRow(): View? {
            // the window is never laid out here: lay the pager out as a phone would, then the page's own list
            layOutAsPhone(pager)
            val page = (pager.getChildAt(0) as RecyclerView).getChildAt(0) ?: return null
            val list = page.findViewById<RecyclerView>(R.id.rvDeposits) ?: return null
            layOutAsPhone(list)
            return list.children.firstOrNull { it.findViewById<TextView>(R.id.tvDepositName)?.text?.toString() == "Standard" }
        }
        var row: View? = null
        repeat(100) {
            row = row ?: depositRow()
            if (row == null) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        }
        val tapped = row ?: throw AssertionError("no deposit row; sent ${TestServer.requests.map { it.path }}")
        tapped.performClick()
        return shadowOf(activity).nextStartedActivity
    }
}
