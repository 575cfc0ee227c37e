package ua.telviro.ui.profile.bonuses

import android.view.View
import java.util.Locale
import ua.telviro.R
import ua.telviro.data.rest.entities.Bonus

class BonusUsableViewHolder(v: View) : BonusViewHolder(v) {

    private val defaultMainBackground = itemView.findViewById<View>(R.id.bonus_main_view).background

    override fun setBonus(bonus: Bonus, isLastItem: Boolean) {
        super.setBonus(bonus, isLastItem)
        // The last-item background is replaced by the layout's default when the holder is
        // reused for an item that is not last.
        if (isLastItem)
            itemView.findViewById<View>(R.id.bonus_main_view)
                .setBackgroundResource(R.drawable.bonus_last_item_background)
        else
            itemView.findViewById<View>(R.id.bonus_main_view).background = defaultMainBackground
        val validUntil = bonus.validUntil
        // Cleared explicitly so a recycled holder does not show the previous bonus's date.
        if (validUntil == null) {
            bonusDate.text = ""
        } else {
            val bonusDateStr = "${
                bonusDate.context.getString(R.string.date_to).lowercase(Locale.ROOT)
            } ${getSimpleDateFormat(itemView.context).format(validUntil)}"
            bonusDate.text = bonusDateStr
        }
    }
}
