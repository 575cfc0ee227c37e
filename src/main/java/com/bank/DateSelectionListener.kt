/*
 * Handles the switch that chooses between the suggested date and free choice in the date dialog.
 * When checked, it checks the date matching the fragment's "date_soon" argument and disables all
 * dates. When unchecked, it checks the default date and enables all dates. It then refreshes the
 * adapter, scrolls to the selection and tells the fragment which date is chosen.
 */
package com.bank

import android.widget.CompoundButton
import java.text.SimpleDateFormat
import java.util.Locale

class DateSelectionListener(
    val fragment: VideoIdentificationInfoFragment,
    val binding: DialogSelectDateBinding
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val fragment = this.fragment
        fragment.dateSelected = isChecked
        val data = fragment.dates
        // Clearing every check first leaves at most one date checked.
        data.forEach { it ->
            it.isChecked = false
        }
        val indexToScroll = if (isChecked) {
            val iterator = fragment.dates.iterator()
            var i = 0
            loop@ while (true) {
                if (!iterator.hasNext()) {
                    // No date matches "date_soon"
                    i = -1
                    break@loop
                }
                val item = iterator.next()
                // Compares dates as dd.MM.yyyy text in the default locale, so the argument must
                // use that form.
                if (SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(item.date.time) == fragment.arguments?.getString("date_soon")) {
                    break@loop
                } else {
                    i++
                }
            }
            if (i >= 0) fragment.dates[i].isChecked = true
            val data = fragment.dates
            data.forEach { it ->
                it.isEnabled = false
            }
            // A missing match (-1) becomes 0 so the scroll position stays in range. A match at
            // index 3 scrolls to 3.
            maxOf(i, 0)
        } else {
            fragment.dates.defaultItem().isChecked = true
            val data = fragment.dates
            data.forEach { it ->
                it.isEnabled = true
            }
            0
        }
        fragment.dateAdapter?.updateDates(fragment.dates, fragment.designInfo)
        binding.datesRecycler.smoothScrollToPosition(indexToScroll)
        if (fragment.dates.isNotEmpty()) {
            // If nothing is checked, the default item is passed instead.
            val selected = fragment.dates.firstOrNull { it.isChecked }
            VideoIdentificationInfoFragment.selectDate(fragment, selected ?: fragment.dates.defaultItem())
        }
    }
}
