/*
 * Makes group header rows span two grid columns and every other row one. While categoryAdapter is
 * null, each position spans one column.
 */
package com.bank

import androidx.recyclerview.widget.GridLayoutManager
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.OtherPayFragment
import com.rebbix.telviro.R

internal class HeaderSpanSizeLookup(val owner: OtherPayFragment) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        val itemViewType = owner.categoryAdapter?.getItemViewType(position) ?: return 1

        return when (itemViewType) {
            R.layout.layout_group_header -> 2
            else -> 1
        }
    }
}
