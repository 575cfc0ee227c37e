/*
 * Lists the usable bonuses at checkout as CheckoutUseBonusItem rows with checkboxes, and tracks
 * which of them are selected. A row click comes back through IBonusClick to toggleBonus.
 * toggleBonus rebuilds the selection, passes it to the shared CheckoutState and redraws every row
 * so the checkboxes match. replaceWith swaps the shown bonuses but keeps the current selection.
 */
package ua.telviro.ui.checkout.bonus.use

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R
import ua.telviro.data.checkuot.CheckoutState
import ua.telviro.data.rest.entities.Bonus
import java.util.ArrayList

class BonusUseCheckoutAdapter(
    val checkoutState: CheckoutState,
    var usableBonusList: List<Bonus>
) : RecyclerView.Adapter<BonusUseCheckoutAdapter.CheckoutIseBonusLabelHolder>() {

    /**
     * Each toggle replaces this list instead of changing it in place; membership is checked with
     * Bonus equality.
     */
    private var selectedBonusList: List<Bonus> = ArrayList()

    interface IBonusClick {
        fun click()
    }

    override fun getItemCount(): Int {
        return usableBonusList.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CheckoutIseBonusLabelHolder {
        val item = LayoutInflater.from(parent.context)
            .inflate(R.layout.checkout_use_bonus_item, parent, false) as CheckoutUseBonusItem
        return CheckoutIseBonusLabelHolder(item)
    }

    fun replaceWith(usableBonusList: List<Bonus>) {
        this.usableBonusList = usableBonusList
        notifyDataSetChanged()
    }

    /**
     * Disabled bonuses are ignored. A selected bonus is removed and any other is appended, so
     * selecting A and then B gives [A, B], and toggling A again gives [B].
     */
    fun toggleBonus(bonus: Bonus) {
        if (bonus.disabled) return
        var contains = false
        val selected = ArrayList<Bonus>()

        selectedBonusList.forEach { b ->
            if (bonus == b) {
                contains = true
            } else {
                selected.add(b)
            }
        }

        if (!contains) {
            selected.add(bonus)
        }

        selectedBonusList = selected
        checkoutState.setSelectedBonused(selected)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CheckoutIseBonusLabelHolder, position: Int) {
        holder.checkoutUseBonusItem.bind(
            usableBonusList[position],
            selectedBonusList.contains(usableBonusList[position]),
            object : IBonusClick {
                override fun click() {
                    toggleBonus(usableBonusList[position])
                }
            }
        )
    }

    class CheckoutIseBonusLabelHolder(val checkoutUseBonusItem: CheckoutUseBonusItem) :
        RecyclerView.ViewHolder(checkoutUseBonusItem)
}
