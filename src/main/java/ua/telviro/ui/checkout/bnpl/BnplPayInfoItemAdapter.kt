/*
 * Adapter that inflates bnpl_pay_info_item_view for each BnplPayInfo and hands the item to the
 * inflated BnplPayInfoItemView, which fills in the label and value.
 */
package ua.telviro.ui.checkout.bnpl

import android.content.Context
import android.view.View

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.bnpl.checkout.BnplPayInfo
import ua.telviro.ui.tools.BindableRecyclerAdapter

class BnplPayInfoItemAdapter(context: Context) : BindableRecyclerAdapter<BnplPayInfo>(context, R.layout.bnpl_pay_info_item_view) {

  override fun bindView(item: BnplPayInfo, position: Int, view: View) {
    // The cast only works if the root of bnpl_pay_info_item_view is a BnplPayInfoItemView.
    item?.let { (view as BnplPayInfoItemView).bind(it) }
  }
}
