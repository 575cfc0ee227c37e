/*
 * Changes the Material range picker's tap handling so that a picked range never spans more than
 * maxRangeMillis. The first tap sets the start, and the second completes the range whether it
 * falls before or after the start. A tap on a complete range clears it. A second tap too far from
 * the start cuts the range to exactly maxRangeMillis from the start and shows an error dialog
 * styled from the fragment's design.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main

import androidx.core.util.Pair
import com.bank.CashbackClickCallback
import com.bank.AuthButtonClickHandler
import com.bank.domain.model.promo.DesignInfo
import com.google.android.material.datepicker.RangeDateSelector
import com.rebbix.telviro.R

class DateRangeSelector(
    private val maxRangeMillis: Long,
    private val fragment: CardDetailsNewDesignFragment
) : RangeDateSelector() {

    override fun select(selection: Long) {
        val pair = this.selection
        val startDate = pair.first
        val endDate = pair.second

        // A tap on a complete range only clears it, and the tapped date is not kept as the new
        // start.
        if (startDate != null && endDate != null) {
            setSelection(Pair(null, null))
        } else if (startDate == null) {
            setSelection(Pair(selection, null))
        } else {
            // A range longer than maxRangeMillis is cut to the limit and the user is told about it
            if (selection > startDate) {
                // With start 1,000, max 500 and a tap at 1,800, the gap of 800 exceeds 500, so the
                // range becomes (1,000, 1,500). A tap at exactly 1,500 has a gap of 500, which is
                // not greater, so it is kept as tapped.
                if (selection - startDate > maxRangeMillis) {
                    val message = fragment.getString(R.string.send_statement_range_limit)
                    fragment.showErrorDialog(
                        designInfo = DesignInfo(
                            buttonBackgroundColor = fragment.design?.buttonColor,
                            buttonCornerRadius = fragment.design?.buttonCornerRadius
                        ),
                        cornerRadius = fragment.design?.buttonCornerRadius,
                        message = message,
                        onClose = CashbackClickCallback(fragment, 2)::invoke
                    )
                    setSelection(Pair(startDate, startDate + maxRangeMillis))
                } else {
                    setSelection(Pair(startDate, selection))
                }
            } else {
                // A tap before the start makes the start the end of the range, so the pair stays
                // in ascending order. With start 1,000, max 500 and a tap at 300, the gap of 700
                // exceeds 500, so the range becomes (500, 1,000).
                if (startDate - selection > maxRangeMillis) {
                    val message = fragment.getString(R.string.send_statement_range_limit)
                    fragment.showErrorDialog(
                        designInfo = DesignInfo(
                            buttonBackgroundColor = fragment.design?.buttonColor,
                            buttonCornerRadius = fragment.design?.buttonCornerRadius
                        ),
                        cornerRadius = fragment.design?.buttonCornerRadius,
                        message = message,
                        onClose = AuthButtonClickHandler(fragment, 1)::invoke
                    )
                    setSelection(Pair(startDate - maxRangeMillis, startDate))
                } else {
                    // The earlier tapped date becomes the first element of the pair.
                    setSelection(Pair(selection, startDate))
                }
            }
        }
    }
}
