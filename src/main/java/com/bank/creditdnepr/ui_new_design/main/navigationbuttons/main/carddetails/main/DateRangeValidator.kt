package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main

import android.os.Parcel
import com.google.android.material.datepicker.CalendarConstraints

class DateRangeValidator(
    val minDate: Long?,
    val maxDate: Long
) : CalendarConstraints.DateValidator {

    override fun isValid(date: Long): Boolean {

        // With no minimum only the upper bound applies; both bounds count as valid days.
        return if (minDate == null) {
            date <= maxDate
        } else {
            date in minDate..maxDate
        }
    }

    override fun describeContents(): Int = 0

    /**
     * No fields are written, so minDate and maxDate are not kept when the constraints are
     * parcelled.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {}
}
