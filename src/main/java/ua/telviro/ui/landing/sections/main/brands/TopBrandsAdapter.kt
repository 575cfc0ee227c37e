/*
 * Feeds a RecyclerView from the brand list passed in, inflating top_brands_holder for each row and
 * handing the brand at that position to the inflated TopBrandsItem's bind. The adapter keeps the
 * caller's list by reference, so changes to it from either side show up after the next redraw.
 */
package ua.telviro.ui.landing.sections.main.brands

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.campaign.models.LandingBrand

class TopBrandsAdapter(private val topBrandsList: ArrayList<LandingBrand>) :
    RecyclerView.Adapter<TopBrandsAdapter.TopBrandsHolder>() {

    override fun getItemCount(): Int {
        return topBrandsList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopBrandsHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.top_brands_holder, parent, false)
        // The cast throws if the root of top_brands_holder is not a TopBrandsItem.
        return TopBrandsHolder(view as TopBrandsItem)
    }

    fun updateList(list: List<LandingBrand>) {
        // Appends rather than replaces, so passing the same brands twice shows each one twice.
        topBrandsList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TopBrandsHolder, position: Int) {
        holder.topBrandsItem.bind(topBrandsList[position])
    }

    class TopBrandsHolder(val topBrandsItem: TopBrandsItem) :
        RecyclerView.ViewHolder(topBrandsItem)

}
