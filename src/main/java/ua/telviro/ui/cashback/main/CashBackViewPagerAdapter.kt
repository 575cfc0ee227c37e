/*
 * Serves a pager a fixed list of fragments and builds custom tab views from a parallel list of
 * header data. A page and its tab are matched by position, so the header list must be aligned with
 * the fragment list and at least as long. Only the fragment list sets getCount.
 */
package ua.telviro.ui.cashback.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import ua.telviro.R
import ua.telviro.ui.cashback.data.CashBackTabData
import ua.telviro.ui.view.MKTextView

/**
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches RESUMED, and the other
 * pages stay at most STARTED.
 */
class CashBackViewPagerAdapter(
    private val fragmentManager: FragmentManager,
    private val fragmentItems: List<Fragment>,
    private val cashBackHeaderItems: ArrayList<CashBackTabData>
) : FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = fragmentItems.size

    override fun getItem(position: Int) = fragmentItems[position]

    fun getItemByPos(position: Int) = cashBackHeaderItems[position]

    fun getTabView(position: Int, context: Context): View {
        // Inflated with a null parent, so the view is returned unattached and the caller places
        // it.
        val v = LayoutInflater.from(context).inflate(R.layout.cash_back_tab_view, null)
        v.findViewById<MKTextView>(R.id.cash_text_view).text =
            cashBackHeaderItems[position].count.toString()
        v.findViewById<MKTextView>(R.id.name_text_view).text = cashBackHeaderItems[position].name
        return v
    }
}
