/*
 * Binds a bonus in the possible section. The base holder fills the shared fields, and the
 * section's last item gets its own background. The date line reads "from <start>", then optionally
 * "to <end>".
 */
package ua.telviro.ui.profile.bonuses

import android.view.View
import java.util.Locale
import ua.telviro.R
import ua.telviro.data.rest.entities.Bonus

class BonusPossibleViewHolder(v: View) : BonusViewHolder(v) {

    override fun setBonus(bonus: Bonus, isLastItem: Boolean) {
        super.setBonus(bonus, isLastItem)
        setLastItemBackground(isLastItem)
        val validFrom = bonus.validFrom
        // Stays empty when there is no start date. A bonus with only an end date then shows no
        // date line at all.
        var bonusDateStr = ""
        if (validFrom != null)
            // The label is lowercased with Locale.ROOT, so the result does not depend on the
            // device locale's casing rules.
            bonusDateStr = "${bonusDate.context.getString(R.string.date_from).lowercase(Locale.ROOT)} ${
                getSimpleDateFormat(
                    itemView.context
                ).format(validFrom)
            }"

        // the end date is only appended when a start date is shown
        val validUntil = bonus.validUntil
        if (validUntil != null && bonusDateStr.isNotEmpty())
            bonusDateStr =
                "$bonusDateStr ${
                    bonusDate.context.getString(R.string.date_to).lowercase(Locale.ROOT)
                } ${getSimpleDateFormat(itemView.context).format(validUntil)}"
        bonusDate.text = bonusDateStr
    }
}
