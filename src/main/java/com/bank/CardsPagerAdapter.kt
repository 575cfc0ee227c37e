package com.bank

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bank.domain.model.triffs.Tariffs
import com.rebbix.telviro.R

/**
 * Pages of the account opening pager (NewCurrencyAccountFragment): one card image per tariff, its
 * background, in the order given.
 */
class CardsPagerAdapter : RecyclerView.Adapter<CardsPagerAdapter.CardHolder>() {

    private val banners = mutableListOf<Tariffs>()

    /** The pages are replaced whole by the given tariffs. */
    @SuppressLint("NotifyDataSetChanged")
    fun replaceBanners(items: MutableList<Tariffs>) {
        banners.clear()
        banners.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder =
        CardHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_tariff_card, parent, false) as ImageView)

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        holder.image.loadImage(banners[position].background)
    }

    override fun getItemCount(): Int = banners.size

    class CardHolder(val image: ImageView) : RecyclerView.ViewHolder(image)
}
