/*
 * Holds the views that both bonus item layouts share and fills amount, description and
 * minimum-basket text. Subclasses call setBonus through super first, then set the date line and,
 * where the layout has it, the last-item background. getSimpleDateFormat builds a new formatter
 * per call in the language that LocaleHelper returns.
 */
package ua.telviro.ui.profile.bonuses

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Locale
import ua.telviro.R
import ua.telviro.data.rest.entities.Bonus
import ua.telviro.utils.LocaleHelper

abstract class BonusViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    private val bonusAmount: TextView = v.findViewById(R.id.bonus_amount)
    private val bonusDescription: TextView = v.findViewById(R.id.bonus_description)
    private val bonusMinBasket: TextView = v.findViewById(R.id.bonus_item_min_basket)
    var bonusDate: TextView = v.findViewById(R.id.bonus_date)
    // Present only in the usable layout, which the usable and possible holders share.
    private val mainView: View? = v.findViewById(R.id.bonus_main_view)
    /**
     * Read once at construction, before any rebinding, as the background to restore. It is null
     * when mainView is absent.
     */
    private val mainViewBackground = mainView?.background

    /**
     * Holders are recycled, so a non-last item gets the layout's original background back.
     */
    protected fun setLastItemBackground(isLastItem: Boolean) {
        if (isLastItem) mainView?.setBackgroundResource(R.drawable.bonus_last_item_background)
        else mainView?.background = mainViewBackground
    }

    open fun setBonus(bonus: Bonus, isLastItem: Boolean) {
        bonusAmount.text = bonusDate.context.getString(R.string.hrn_float, bonus.amount)
        bonusDescription.text = bonus.details
        // Only an amount of exactly 0.0 hides the line. Visibility is set in both branches because
        // the holder is reused.
        if (bonus.min_basket_amount == 0.0f) {
            bonusMinBasket.visibility = View.GONE
        } else {
            bonusMinBasket.visibility = View.VISIBLE
            bonusMinBasket.text = bonusMinBasket.resources
                .getString(
                    R.string.min_basket_amount_text,
                    bonus.min_basket_amount
                )
        }
    }

    companion object {
        fun getSimpleDateFormat(context: Context): SimpleDateFormat {
            return SimpleDateFormat(
                "HH:mm dd MMMM yyyy ",
                Locale(LocaleHelper.getLanguage())
            )
        }
    }
}
