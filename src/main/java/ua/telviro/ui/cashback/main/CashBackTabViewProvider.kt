/*
 * Builds each tab header for SmartTabLayout from the CashBackTabData at that pager position,
 * putting the count in cash_text_view and the name in name_text_view.
 */
package ua.telviro.ui.cashback.main

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.ogaclejapan.smarttablayout.SmartTabLayout
import ua.telviro.R
import ua.telviro.ui.cashback.data.CashBackTabData
import ua.telviro.ui.view.MKTextView
import unnamed.CompatHelpers

class CashBackTabViewProvider : SmartTabLayout.TabProvider {
    override fun createTabView(container: ViewGroup, position: Int, adapter: PagerAdapter): View {
        // The cast ties this provider to CashBackViewPagerAdapter; any other adapter throws
        // ClassCastException. The position indexes the adapter's tab data list, which is built in
        // the same order as its fragments.
        val adapterCashBack = adapter as CashBackViewPagerAdapter
        val cashBackTabData: CashBackTabData = adapterCashBack.getItemByPos(position)
        val view =
            CompatHelpers.inflate(container, R.layout.cash_back_tab_view, container, false)
        val cashTextView: MKTextView = view.findViewById(R.id.cash_text_view)
        cashTextView.text = cashBackTabData.count.toString()
        val nameTextView: MKTextView = view.findViewById(R.id.name_text_view)
        nameTextView.text = cashBackTabData.name
        return view
    }
}
