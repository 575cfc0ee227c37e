/*
 * Handles a click by disabling the account statement icon and showing a Material date range picker
 * from the fragment's child fragment manager. Selectable dates are bounded by BoundsDateValidator
 * from a parsed fixed start date up to the current time, and MaxRangeDateSelector gets a limit of
 * 90 days in milliseconds. The picker builder is kept on the fragment's dateRangePicker, and the
 * positive and negative buttons are routed to dispatchers bound to the fragment with mode 0.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.accountdetails.AccountDetailsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.accountdetails.BoundsDateValidator
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.accountdetails.MaxRangeDateSelector
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.RangeDateSelector
import com.google.android.material.datepicker.MaterialDatePicker
import com.rebbix.telviro.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit

class DateRangePickerClickListener(
    private val binding: FragmentBankAccountDetailsNewDesignBinding,
    private val fragment: AccountDetailsFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.disable(binding.ivAccountStatement)
        val today = Calendar.getInstance().timeInMillis
        val calendarConstraints = CalendarConstraints.Builder()
        // Used as a day count rather than years: TimeUnit.DAYS.toMillis(90) gives 7,776,000,000
        // ms.
        val maxYear = 90L
        // The fragment's lazyAdapter must hold a SimpleDateFormat or the cast throws; a null parse
        // result passes a null lower bound to the validator.
        val minYear = (fragment.lazyAdapter.value as SimpleDateFormat).parse("07.07.1993")?.time

        fragment.dateRangePicker = MaterialDatePicker.Builder.customDatePicker(RangeDateSelector())

        val rangeSelector = MaxRangeDateSelector(TimeUnit.DAYS.toMillis(maxYear), fragment)

        fragment.dateRangePicker = MaterialDatePicker.Builder.customDatePicker(rangeSelector)

        calendarConstraints.setValidator(BoundsDateValidator(minYear, today))

        fragment.dateRangePicker?.setCalendarConstraints(calendarConstraints.build())

        fragment.dateRangePicker?.setPositiveButtonText(fragment.getString(R.string.calendar_positive_button_text))

        val materialDatePicker =
            fragment.dateRangePicker?.build()

        materialDatePicker?.addOnPositiveButtonClickListener { selection -> CallbackDispatcher(fragment, 0)(selection) }
        materialDatePicker?.addOnNegativeButtonClickListener(ClickDispatcher3(fragment, 0))

        materialDatePicker?.show(fragment.childFragmentManager, null)
    }
}
