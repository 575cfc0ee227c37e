/*
 * Material date-picker validator that accepts a day only up to maxDate and, when minDate is set,
 * from minDate onward.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.transactions.main

import android.os.Parcel
import com.google.android.material.datepicker.CalendarConstraints

class PickerMaxDateValidator(val minDate: Long?, val maxDate: Long) : CalendarConstraints.DateValidator {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    override fun isValid(date: Long): Boolean {
        // Both bounds are inclusive and compared as raw Long values, so a date equal to maxDate
        // passes.
        return if (minDate != null) {
            (minDate <= date) && (date <= maxDate)
        } else {
            date <= maxDate
        }
    }
}
