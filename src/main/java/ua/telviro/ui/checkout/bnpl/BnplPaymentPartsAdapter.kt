/*
 * Feeds payment parts into a grid of BnplPaymentPartHolderView cells and works out, from each
 * position and columnCount, which divider lines a cell draws.
 */
package ua.telviro.ui.checkout.bnpl

import android.content.Context
import android.view.View
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.checkout.bnpl.BnplPaymentInfoItem
import ua.telviro.ui.tools.BindableRecyclerAdapter

class BnplPaymentPartsAdapter(
    context: Context?, val columnCount: Int
) : BindableRecyclerAdapter<BnplPaymentInfoItem>(
    R.layout.bnpl_payment_part_holder_view
) {

    /**
     * With columnCount 3, position 2 gives 3 % 3 == 0, so the cell is last in its row and hides
     * its right line. columnCount must be nonzero or the remainder throws.
     */
    private fun isNotInLastColumn(position: Int, columnCount: Int): Boolean =
        (position + 1) % columnCount != 0

    // The last row holds the final columnCount positions of the grid
    private fun isNotInLastRow(position: Int, columnCount: Int, totalItemCount: Int): Boolean =
        position < totalItemCount - columnCount

    /**
     * With 6 items and 3 columns, positions 0 to 2 draw a bottom line and positions 3 to 5 do not.
     */
    override fun bindView(item: BnplPaymentInfoItem, position: Int, view: View) {
        (view as BnplPaymentPartHolderView).bind(
            item,
            isNotInLastColumn = isNotInLastColumn(position, columnCount),
            isNotInLastRow = isNotInLastRow(position, columnCount, itemCount)
        )
    }

}
