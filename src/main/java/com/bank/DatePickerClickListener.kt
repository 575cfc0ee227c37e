/*
 * Opens a date-range picker from the card details screen. On click it disables the tapped view and
 * the statement icon, then builds a custom MaterialDatePicker that ends at today and uses a
 * validator. It stores the builder and dialog on the fragment, so the positive-button and dismiss
 * callbacks can reach them, and shows the dialog at once. The tapped view is enabled again 400 ms
 * later.
 */
package com.bank

import android.view.View
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.RecyclerView
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.CardDetailsNewDesignFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.`CardDetailsNewDesignFragment$setDateRagePicker$1`
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.`CardDetailsNewDesignFragment$setDateRagePicker$2`
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.rebbix.telviro.R
import java.util.concurrent.TimeUnit

class DatePickerClickListener(
    val binding: CardDetailsBinding,
    val fragment: CardDetailsNewDesignFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Keeping the view disabled until the delayed runnable at the end of this method runs
        // stops quick repeated taps from opening a second dialog.
        ViewUtils.disable(view)
        ViewUtils.disable(binding.ivCardStatement)
        val todayMillis = CalendarUtils.now().timeInMillis
        // 90 days is 90 × 86,400,000 = 7,776,000,000 ms, which is handed to the custom picker
        // builder.
        val durationMs = TimeUnit.DAYS.toMillis(90L)

        // This is the parsed lower bound in millis, or null if parsing gives no date. The
        // validator gets it together with today.
        val constraint = fragment.dateFormat.value.parse("07.07.1993")?.time

        fragment.datePickerBuilder = MaterialDatePicker.Builder.customDatePicker(
            `CardDetailsNewDesignFragment$setDateRagePicker$1`(durationMs, fragment)
        )
        val constraints = CalendarConstraints.Builder()
            .apply {
                // No day after the current moment can be picked.
                setEnd(todayMillis)
                setValidator(
                    `CardDetailsNewDesignFragment$setDateRagePicker$2`(constraint, todayMillis)
                )
            }
        fragment.datePickerBuilder?.setCalendarConstraints(constraints.build())
        fragment.datePickerBuilder?.setPositiveButtonText(fragment.getString(R.string.calendar_positive_button_text))
        fragment.datePickerBuilder?.setTitleText(fragment.getString(R.string.calendar_select_period))
        val dialog = fragment.datePickerBuilder?.build()
        fragment.datePickerDialog = dialog
        dialog?.addOnPositiveButtonClickListener(FragmentCallback(fragment, 2))
        fragment.datePickerDialog?.addOnDismissListener(FragmentDismissListener(fragment, 0))
        // showNow commits the fragment transaction right away, so the dialog's view exists for the
        // findViewById call that follows.
        fragment.datePickerDialog?.showNow(fragment.childFragmentManager, "DATE_PICKER_TAG")
        fragment.datePickerDialog
            ?.view?.findViewById<RecyclerView>(R.id.mtrl_calendar_months)?.let {
                // The runnable runs once, just before the months RecyclerView is first drawn, and
                // then the listener removes itself.
                OneShotPreDrawListener.add(it, MonthsPreDrawRunnable(it, it))
            }
        view.postDelayed(DatePickerClickRunnable(view), 400L)
    }
}
