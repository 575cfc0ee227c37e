/*
 * Binds a usable bonus: base fields, the last-item background, and a "to <end date>" line. The
 * date is set to empty when there is no end date, so a reused holder drops its old text.
 */
package ua.telviro.ui.profile.bonuses

import android.view.View
import java.util.Locale
import ua.telviro.R
import ua.telviro.data.rest.entities.Bonus

class BonusUsableViewHolder(v: View) : BonusViewHolder(v) {

    override fun setBonus(bonus: Bonus, isLastItem: Boolean) {
        super.setBonus(bonus, isLastItem)
        setLastItemBackground(isLastItem)
        val validUntil = bonus.validUntil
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
