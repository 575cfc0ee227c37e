package com.bank

import android.view.View
import androidx.core.util.Pair
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.CardDetailsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.DateRangeSelector
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.DateRangeValidator
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.rebbix.telviro.R
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * The card statement button of the card details screen: opens a date range picker (at most
 * 90 days, from 07.07.1993 up to today, as DatePickerClickListener sets it up for the card
 * details screen's other binding). The chosen period goes to SwitchLambda 2, which opens the
 * statement screen for the card's IBAN.
 */
class CardStatementClickListener(
    private val binding: FragmentCardDetailsNewDesignBinding,
    private val fragment: CardDetailsFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Disabled for 400 ms so a double tap cannot open two pickers.
        ViewUtils.disable(binding.ivCardStatement)
        val today = Calendar.getInstance().timeInMillis
        val minDate = fragment.dateFormat.parse("07.07.1993")?.time
        // Dates after today cannot be chosen.
        val constraints = CalendarConstraints.Builder()
            .setEnd(today)
            .setValidator(DateRangeValidator(minDate, today))
            .build()
        val builder = MaterialDatePicker.Builder.customDatePicker(
            DateRangeSelector(TimeUnit.DAYS.toMillis(90L), fragment)
        )
        builder.setCalendarConstraints(constraints)
        builder.setPositiveButtonText(fragment.getString(R.string.calendar_positive_button_text))
        builder.setTitleText(fragment.getString(R.string.calendar_select_period))
        fragment.dateRangeBuilder = builder
        val picker = builder.build()
        fragment.dateRangePicker = picker
        picker.addOnPositiveButtonClickListener { selection: Pair<Long, Long> -> SwitchLambda(fragment, 2)(selection) }
        picker.show(fragment.childFragmentManager, null)
        view.postDelayed({ ViewUtils.enable(binding.ivCardStatement) }, 400L)
    }
}
