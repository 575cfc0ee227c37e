/*
 * Shows a list of card skins in a RecyclerView. Each row loads the item's background image into
 * the card. A selected item gets zero margins, and any other item gets a density-scaled margin on
 * all four sides, so the selected card looks larger. Taps go to a SkinClickListener that receives
 * the item, this adapter and the holder. items and selectedIndex are plain fields, so assigning
 * them does not notify the adapter by itself.
 */
package com.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rebbix.telviro.R

class SkinItemAdapter(
    val onClickSkin: (SkinItem) -> Unit
) : RecyclerView.Adapter<SkinItemAdapter.SkinViewHolder>() {

    var items = listOf<SkinItem>()
    var selectedIndex: Int? = null

    override fun getItemCount(): Int = items.size

    inner class SkinViewHolder(val binding: LayoutCardSkinItemNewDesignBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkinViewHolder {
        val binding = LayoutCardSkinItemNewDesignBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SkinViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SkinViewHolder, position: Int) {
        items[position].run {
            with(holder.binding) {
                ivCardBackground.loadImage(background)

                with(mcvCard) {
                    val params = (layoutParams as ViewGroup.MarginLayoutParams)
                    // Selection comes from the item's own isSelected flag, so a change only shows
                    // once that row is bound again.
                    if(this@run.isSelected) {
                        params.setMargins(0, 0, 0, 0)
                        // The params are assigned back so the view applies the changed margins.
                        layoutParams = params
                    } else {
                        root.resources.apply {
                            // The dimension is scaled by MiscUtils.scaleByDensity and then
                            // truncated to whole pixels by toInt.
                            val addictiveMargin = MiscUtils.scaleByDensity(
                                this,
                                getDimension(R.dimen.card_skin_margin)
                            ).toInt()
                            params.setMargins(addictiveMargin, addictiveMargin, addictiveMargin, addictiveMargin)
                            layoutParams = params
                        }
                    }
                }

                // Each bind sets a new listener, replacing the one left from the row's previous
                // item.
                root.setOnClickListener(SkinClickListener(this@run ,this@SkinItemAdapter, holder))
            }
        }
    }
}
