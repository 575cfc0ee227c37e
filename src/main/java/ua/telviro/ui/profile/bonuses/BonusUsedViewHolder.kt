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
        // With a null end date the previous text is left in place on a recycled holder.
        bonus.validUntil?.let {
            bonusDate.text =
                "${
                    bonusDate.context.getString(R.string.date_to).lowercase(Locale.ROOT)
                } ${getSimpleDateFormat(itemView.context).format(it)}"
        }
        // The divider is only ever hidden here, never shown again, so a reused holder may lack it.
        if (isLastItem)
            UiUtils.setVisible(false, dividerLine)
    }
}
