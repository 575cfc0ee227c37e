/*
 * Adapter that lays BnplPaymentInfoItem cells out as a grid with a fixed columnCount. For each
 * position it works out whether the cell has a neighbour to the right or below, and passes those
 * flags to BnplPaymentPartHolderView.
 */
package ua.telviro.ui.checkout.bnpl.payment

import android.content.Context
import android.view.View

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.checkout.bnpl.BnplPaymentInfoItem
import ua.telviro.ui.tools.BindableRecyclerAdapter

class BnplPaymentPartsAdapter(context: Context, val columnCount : Int) : BindableRecyclerAdapter<BnplPaymentInfoItem>(context, R.layout.bnpl_payment_part_holder_view) {

  private fun isNotInLastColumn(position : Int, columnCount : Int) : Boolean {
    // With columnCount 3, position 2 gives 3 % 3 = 0, so it is false and the cell is last in its
    // row, while position 4 gives 5 % 3 = 2, which is true. A columnCount of 0 makes the modulo
    // throw ArithmeticException.
    return (position + 1) % columnCount != 0
  }

  private fun isNotInLastRow(position : Int, columnCount : Int, totalItemCount : Int) : Boolean {
    // With 6 items and 3 columns, positions 0 to 2 are under the limit 6 - 3 = 3 and return true,
    // while positions 3 to 5 return false.
    return position < totalItemCount - columnCount
  }

  override fun bindView(item: BnplPaymentInfoItem, position: Int, view: View) {
    val isNotInLastColumn = isNotInLastColumn(position, columnCount)
    val isNotInLastRow = isNotInLastRow(position, columnCount, itemCount)

    (view as BnplPaymentPartHolderView).bind(item, isNotInLastColumn, isNotInLastRow)
  }
}
