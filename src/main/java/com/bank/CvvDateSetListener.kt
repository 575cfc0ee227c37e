package com.bank

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.bank.domain.model.card.CardCvvSettings
import com.google.android.material.textfield.TextInputEditText

/**
 * Date picked for a CVV protection rule (CvvExpiryFocusListener opens the picker): the field shows
 * it as yyyy-MM-dd, and the rule of the same group gets it as its end date, with [startDate] (the
 * first day the picker allows) as its begin date.
 */
class CvvDateSetListener(
    val editText: TextInputEditText,
    val rules: List<SettingsScreenState.CvvSecureState>,
    val startDate: String,
    val settings: CardCvvSettings
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // The picker's month is zero-based; for March 5 this gives "03" and "05".
        val monthNumber = month + 1
        val monthString = if (monthNumber < 10) "0$monthNumber" else monthNumber.toString()
        val dayString = if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth.toString()
        val endDate = "$year-$monthString-$dayString"
        editText.setText(endDate)
        // Only the first rule whose group matches these settings is changed.
        rules.find { it.secure.ruleGroup == settings.ruleGroup }?.secure?.let {
            it.dateBegin = startDate
            it.dateEnd = endDate
        }
    }
}
