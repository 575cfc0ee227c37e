package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.accountdetails

import android.os.Parcel
import com.google.android.material.datepicker.CalendarConstraints

/** Accepts dates up to [upperBound] and, when set, not before [lowerBound]. */
class BoundsDateValidator(
  private val lowerBound: Long?,
  private val upperBound: Long
) : CalendarConstraints.DateValidator {
  /**
   * Both bounds are inclusive; with no lower bound every date up to the upper bound passes.
   */
  override fun isValid(date: Long): Boolean {
    val future = upperBound
    return if (lowerBound != null) lowerBound <= date && date <= future else date <= future
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Nothing is written, so the bounds are not carried through parcelling.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
  }
}
