/*
 * Shows a mixed list of bonus headers and bonuses. Each item's bonusType picks the layout and
 * holder class, and binding then branches on that holder class. The last-item flag compares each
 * item only with the one after it. So a section end is marked only where items of one type sit
 * next to each other in the list.
 */
package ua.telviro.ui.profile.bonuses

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R
import ua.telviro.data.rest.entities.Bonus
import ua.telviro.data.rest.entities.api2.BonusUsableHeader
import ua.telviro.data.rest.entities.api2.BonusUsedHeader

class BonusRecyclerAdapter(private val bonusItems: List<IBonusType>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = bonusItems.size

    override fun getItemViewType(position: Int) = bonusItems[position].bonusType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // lastItem is true where the next item has a different type, and for the final item in the
        // whole list.
        val lastItem = position >= bonusItems.size - 1 || bonusItems[position].bonusType != bonusItems[position + 1].bonusType
        if (holder is BonusHeaderUsableViewHolder) {
            // Destructuring takes the header's first component as its name. The cast holds because
            // this holder is created only for view type 0.
            val (headerName) = bonusItems[position] as BonusUsableHeader
            holder.setHeaderName(headerName)
        } else if (holder is BonusHeaderUsedViewHolder) {
            val (headerName) = bonusItems[position] as BonusUsedHeader
            holder.setHeaderName(headerName)
        } else if (holder is BonusUsableViewHolder) {
            holder.setBonus(bonusItems[position] as Bonus, lastItem)
        } else if (holder is BonusPossibleViewHolder) {
            holder.setBonus(bonusItems[position] as Bonus, lastItem)
        } else if (holder is BonusUsedViewHolder) {
            holder.setBonus(bonusItems[position] as Bonus, lastItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Codes 0 to 4 map to usable header, used header, usable, possible and used. Any other
        // bonusType throws IllegalArgumentException.
        return when (viewType) {
            0 -> {
                val v: View =
                    inflater.inflate(R.layout.bonus_header_usable_view_holder, parent, false)
                BonusHeaderUsableViewHolder(v)
            }
            1 -> {
                val v: View =
                    inflater.inflate(R.layout.bonus_header_used_view_holder, parent, false)
                BonusHeaderUsedViewHolder(v)
            }
            2 -> {
                val v: View =
                    inflater.inflate(R.layout.profile_bonus_list_item_usable, parent, false)
                BonusUsableViewHolder(v)
            }
            // Possible bonuses reuse the usable item layout, so they also find the main view whose
            // background marks the last item.
            3 -> {
                val v: View =
                    inflater.inflate(R.layout.profile_bonus_list_item_usable, parent, false)
                BonusPossibleViewHolder(v)
            }
            4 -> {
                val v: View = inflater.inflate(R.layout.profile_bonus_list_item_used, parent, false)
                BonusUsedViewHolder(v)
            }
            else -> throw IllegalArgumentException()
        }
    }
}
