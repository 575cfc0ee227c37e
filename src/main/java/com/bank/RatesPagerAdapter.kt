package com.bank

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bank.domain.model.design.Design
import com.bank.domain.model.rates.Item

/**
 * Pages of the all-rates screen: one page per rate type, each a list of that type's rates shown by
 * [RatesAdapter]. Items is a public var; changing it needs a notify call.
 */
class RatesPagerAdapter(val design: Design?) : RecyclerView.Adapter<RatesPagerAdapter.PageViewHolder>() {

    var items: List<List<Item>?> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        // ViewPager2 requires its pages to fill the pager.
        val recyclerView = RecyclerView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            layoutManager = LinearLayoutManager(parent.context)
        }
        return PageViewHolder(recyclerView)
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        // A type without items shows an empty page.
        holder.recyclerView.adapter = RatesAdapter(items[position].orEmpty())
    }

    override fun getItemCount() = items.size

    class PageViewHolder(val recyclerView: RecyclerView) : RecyclerView.ViewHolder(recyclerView)
}
