/*
 * Pages through groups of card skins, one list of SkinItem per page. Binding a page builds a new
 * SkinItemAdapter for that list, marks its first selected item, and installs the adapter in the
 * page's inner RecyclerView. Skin clicks from every page go to onClickSkin.
 */
package com.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class SkinPagerAdapter(
    val onClickSkin: CardSkinLambda,
) : RecyclerView.Adapter<SkinPagerAdapter.SkinViewHolder>() {

    /**
     * A plain property: assigning it calls no notify method, so whoever sets it must refresh the
     * pager.
     */
    var items: List<List<SkinItem>> = emptyList()
    /**
     * Holds only the adapter of the page bound most recently; each bind replaces it.
     */
    var innerAdapter: SkinItemAdapter? = null

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: SkinViewHolder, position: Int) {
        items[position].also { list ->
            innerAdapter = SkinItemAdapter(onClickSkin = { onClickSkin.invoke(it) }).apply {
                // Only the first selected item counts: selected flags at positions 1 and 3 give a
                // selectedIndex of 1. With none selected, selectedIndex keeps the adapter's
                // default.
                list.firstOrNull { it.isSelected }?.let { selected ->
                    selectedIndex = list.indexOf(selected)
                    items = list
                } ?: run {
                    items = list
                }
                notifyDataSetChanged()
            }
        }
        holder.binding.rvSkins.adapter = innerAdapter
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkinViewHolder {
        return SkinViewHolder(
            SkinPagerItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class SkinViewHolder(val binding: SkinPagerItemBinding) : RecyclerView.ViewHolder(binding.root)
}
