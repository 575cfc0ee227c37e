/*
 * Adapter that shows one walkthrough page per PromoScreenInfo. onCreateViewHolder inflates an
 * ItemWalkthroughBinding, and onBindViewHolder fills its title, text and image from the item at
 * that position.
 */
package com.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bank.domain.model.promo.DesignInfo
import com.bank.domain.model.promo.PromoScreenInfo

class PromoScreenAdapter : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Plain vars: reassigning them notifies nothing, so the list only refreshes after a notify
     * call on the adapter.
     */
    var designInfo: DesignInfo? = null
    var promoScreens: List<PromoScreenInfo> = emptyList()

    override fun getItemCount(): Int = promoScreens.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return PromoViewHolder(
            ItemWalkthroughBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever creates PromoViewHolder.
        holder as PromoViewHolder
        // position is always below promoScreens.size, since getItemCount reports that size.
        val promoScreenItem = promoScreens[position]
        with(holder.binding) {
            tvTitle.text = promoScreenItem.promoTitle
            tvDescription.text = promoScreenItem.promoText
            // The parsed colors are not applied to any view
            BankUtils.parseColorOrNull(designInfo?.buttonTextColor)
            BankUtils.parseColorOrNull(designInfo?.buttonBackgroundColor)
            ivImage.loadImage(promoScreenItem.promoImage)
        }
    }

    inner class PromoViewHolder(val binding: ItemWalkthroughBinding) : ViewHolder(binding.root)


}
