/*
 * Replaces the range picker's tap handling, so each tap clears a full range, starts a new one, or
 * ends one on either side of the start.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.accountdetails

import com.bank.FragmentNavigator
import androidx.core.util.Pair
import com.google.android.material.datepicker.RangeDateSelector
import com.rebbix.telviro.R

/**
 * Range selector that keeps the selected range no longer than [maxRangeMillis],
 * clamping it and showing a message when the user picks a wider range.
 */
@Suppress("DEPRECATION")
class MaxRangeDateSelector(
  private val maxRangeMillis: Long,
  private val fragment: AccountDetailsFragment
) : RangeDateSelector() {

  override fun select(dayInMillis: Long) {
    val pair = selection
    val startDate: Long? = pair.first
    val endDate: Long? = pair.second
    when {
      // A tap after a complete range clears both ends, and the next tap starts a new range.
      startDate != null && endDate != null -> {
        setSelection(Pair(null, null))
      }
      startDate == null -> {
        setSelection(Pair(dayInMillis, null))
      }
      else -> {
        // With start S and a limit of 30 days, a tap at S+45 days gives (S, S+30 days) and a tap
        // at S-45 days gives (S-30 days, S).
        if (dayInMillis > startDate) {
          if (dayInMillis - startDate > maxRangeMillis) {
            FragmentNavigator.showMessage(
              1,
              fragment.requireActivity(),
              fragment.getString(R.string.send_statement_range_limit)
            )
            setSelection(Pair(startDate, startDate + maxRangeMillis))
          } else {
            setSelection(Pair(startDate, dayInMillis))
          }
        } else if (startDate - dayInMillis > maxRangeMillis) {
          FragmentNavigator.showMessage(
            1,
            fragment.requireActivity(),
            fragment.getString(R.string.send_statement_range_limit)
          )
          setSelection(Pair(startDate - maxRangeMillis, startDate))
        } else {
          // A tap on or before the start becomes the new start, so the pair stays ordered.
          setSelection(Pair(dayInMillis, startDate))
        }
      }
    }
  }
}
