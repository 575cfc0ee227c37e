package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.cashback

import android.os.Looper
import com.bank.CashBackFragment2
import com.bank.PeriodListModel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ua.telviro.TestServer

/** Job 51: the cashback screen loads the bank's cashback periods and lists the cashback ones by month with the accrued sum. */
@RunWith(RobolectricTestRunner::class)
class CashBackTest {
    @Test
    fun listsCashbackPeriods() {
        TestServer.answer("/api-aos/vNORTAZO/", """{"data":[]}""")
        TestServer.answer("/api-aos/vNORTAZO/loyalty/period_categories", """{"data":[
            {"categoryType":"CASHBACK","fromDate":"2024-03-01","accrued":125.5,"periodId":7},
            {"categoryType":"CHARITY","fromDate":"2024-02-01","accrued":10.0,"periodId":6}]}""")
        val activity = Robolectric.buildActivity(CashBackActivity::class.java,
            CashBackActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()
        val fragment = activity.supportFragmentManager.fragments.first { it is CashBackFragment2 } as CashBackFragment2
        repeat(100) {
            if (fragment.periodItems.isNotEmpty()) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
        }
        val periods = fragment.periodItems.map { it as PeriodListModel.PeriodItem }
        assertEquals(listOf(7), periods.map { it.category.periodId })
        assertEquals("March 2024", periods[0].title)
        assert(periods[0].amount.contains("125")) { periods[0].amount }
    }
}
