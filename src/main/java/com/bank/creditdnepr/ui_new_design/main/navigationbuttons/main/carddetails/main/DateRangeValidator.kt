/*
 * Tells the Material date picker which days can be picked. A day must not be after maxDate and,
 * when minDate is set, not before it, with both ends inclusive. The validator is Parcelable so
 * that it survives when the picker's CalendarConstraints are saved and restored.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.CalendarConstraints

class DateRangeValidator(
    val minDate: Long?,
    val maxDate: Long
) : CalendarConstraints.DateValidator {

    override fun isValid(date: Long): Boolean {

        // A null minDate means there is no lower limit.
        return if (minDate == null) {
            date <= maxDate
        } else {
            date in minDate..maxDate
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Both bounds are written, so minDate and maxDate are kept when the constraints are
     * parcelled.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue is used for the nullable lower bound so that a null minDate comes back as
        // null.
        dest.writeValue(minDate)
        dest.writeLong(maxDate)
    }

    companion object CREATOR : Parcelable.Creator<DateRangeValidator> {
        // Reads in the order writeToParcel writes.
        override fun createFromParcel(parcel: Parcel): DateRangeValidator = DateRangeValidator(
            parcel.readValue(Long::class.java.classLoader) as Long?,
            parcel.readLong()
        )

        override fun newArray(size: Int): Array<DateRangeValidator?> = arrayOfNulls(size)
    }
}
