/*
 * Turns focus on the CVV settings field into a date picker. On gaining focus, it computes
 * tomorrow's date and formats it as a year-month-day start string for CvvDateSetListener. It then
 * opens a DatePickerDialog that only allows tomorrow onward, and finally drops focus from the
 * field.
 */
package com.bank

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import com.bank.domain.model.card.CardCvvSettings
import com.rebbix.telviro.R
import java.util.Calendar

class CvvExpiryFocusListener(
    val owner: LimitsAndSecureAdapter,
    val binding: LayoutCvvControlBinding,
    val settings: CardCvvSettings,
    val expiryOptions: List<SettingsScreenState.CvvSecureState>
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            binding.etCvvSettings.apply {
                val context = binding.root.context

                val calendar: Calendar = Calendar.getInstance()
                // Calendar field 5 is DATE, 2 is MONTH and 1 is YEAR. The calendar is moved one
                // day ahead before these fields are read.
                calendar.add(5, 1)
                val day: Int = calendar.get(5)
                val month: Int = calendar.get(2)
                val year: Int = calendar.get(1)
                // Calendar months are zero-based, so March is 2 here and becomes 3 for the string.
                // The dialog below still takes the zero-based month.
                val monthNumber = month + 1
                // Pads to two digits, so month 3 and day 9 become "03" and "09".
                val monthString = if (monthNumber < 10) "0$monthNumber" else monthNumber.toString()
                val dayString = if (day < 10) "0$day" else day.toString()
                val startDate = "$year-$monthString-$dayString"
                val onDateSetListener = CvvDateSetListener(this, expiryOptions, startDate, settings)

                DatePickerDialog(context, onDateSetListener, year, month, day).apply {
                    // The same calendar, set to tomorrow, is the lower bound, so today and earlier
                    // days cannot be picked.
                    datePicker.minDate = calendar.timeInMillis

                    // Relabels the positive button and passes the dialog itself as that button's
                    // click listener.
                    setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.calendar_positive_button_text), this)
                    show()
                }
            }
            // Focus is cleared so that the next tap focuses the field again and reopens the
            // picker.
            binding.etCvvSettings.clearFocus()
        }
    }
}
