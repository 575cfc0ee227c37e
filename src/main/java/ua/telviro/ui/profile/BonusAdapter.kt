/*
 * Binds Bonus items into rows of a list whose rows cannot be selected. Each row shows the amount,
 * type, details, conditions and a validity range formatted in the time zone from
 * DeviceUtils.getUATimeZone. The footer is shown only on the item marked as last, and the
 * separator on every other non-null item.
 */
package ua.telviro.ui.profile

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import java.text.SimpleDateFormat
import ua.telviro.R
import ua.telviro.data.rest.entities.Bonus
import ua.telviro.ui.tools.BindableArrayAdapter
import ua.telviro.ui.tools.UiUtils
import ua.telviro.utils.DeviceUtils

class BonusAdapter(context: Context) : BindableArrayAdapter<Bonus>(context, R.layout.profile_bonus_list_item) {

    override fun isEnabled(position: Int): Boolean {
        return false
    }

    override fun bindView(item: Bonus?, position: Int, view: View) {
        super.bindView(item, position, view)

        // The range is "from - until" in dd.MM.yyyy HH:mm, a single date with no dash when only
        // one bound is set, and empty when both are null.
        val sb = StringBuilder()
        if (item?.validFrom != null) {
            sb.append(VIEW_DF.format(item.validFrom))
        }
        if (item?.validUntil != null) {
            if (sb.isNotEmpty()) {
                sb.append(" - ")
            }
            sb.append(VIEW_DF.format(item.validUntil))
        }
        val dateRange = sb.toString()

        view.findViewById<TextView>(R.id.amount).text = item?.getStringForView()
        view.findViewById<TextView>(R.id.valid_to).text = dateRange

        // Fields that are null or empty are written as blank text, so no text is left over from a
        // reused row view.
        view.findViewById<TextView>(R.id.bonus_type).text = item?.type

        view.findViewById<TextView>(R.id.description).text = item?.details
        view.findViewById<TextView>(R.id.conditions).text = item?.condition

        UiUtils.setVisible(
            item?.isLastItem == true,
            view.findViewById(R.id.bonus_list_footer)
        )
        // For a null item the footer is hidden but the separator keeps whatever visibility the
        // reused view had.
        if (item != null) {
            UiUtils.setVisible(
                !item.isLastItem,
                view.findViewById(R.id.bonus_list_separator)
            )
        }
    }

    companion object {
        /**
         * One formatter is shared by every adapter instance; SimpleDateFormat is not thread-safe,
         * so it should be used only from the thread that binds views.
         */
        @SuppressLint("SimpleDateFormat")
        private val VIEW_DF = SimpleDateFormat("dd.MM.yyyy HH:mm").apply {
            timeZone = DeviceUtils.getUATimeZone()
        }
    }
}
