package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.accountdetails

import android.os.Parcel
import android.os.Parcelable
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
   * Both bounds are written, so they are carried through parcelling.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeValue(lowerBound)
    dest.writeLong(upperBound)
  }

  companion object CREATOR : Parcelable.Creator<BoundsDateValidator> {
    // Reads in the order writeToParcel writes.
    override fun createFromParcel(parcel: Parcel): BoundsDateValidator = BoundsDateValidator(
      parcel.readValue(Long::class.java.classLoader) as Long?,
      parcel.readLong()
    )

    override fun newArray(size: Int): Array<BoundsDateValidator?> = arrayOfNulls(size)
  }
}
