/*
 * On click, navigates the fragment's host activity to the destination carried by the given item.
 */
package com.bank

import android.view.View

internal class FragmentActionClickListener(
    private val fragment: AccountListScreen,
    private val item: AmountExchangeBinding,
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.requireActivity().navigate(item.destination)
    }
}
