package ua.telviro.ui.profile.bonuses

import android.view.View
import java.util.Locale
import ua.telviro.R
import ua.telviro.data.rest.entities.Bonus
import ua.telviro.ui.tools.UiUtils

class BonusUsedViewHolder(v: View) : BonusViewHolder(v) {

    var dividerLine: View = v.findViewById(R.id.divider_line)

    override fun setBonus(bonus: Bonus, isLastItem: Boolean) {
        super.setBonus(bonus, isLastItem)
        // With a null end date the date text stays empty.
        bonusDate.text = ""
        bonus.validUntil?.let {
            bonusDate.text =
                "${
                    bonusDate.context.getString(R.string.date_to).lowercase(Locale.ROOT)
                } ${getSimpleDateFormat(itemView.context).format(it)}"
        }
        // The divider is hidden on the section's last item and shown on every other one.
        UiUtils.setVisible(!isLastItem, dividerLine)
    }
}
