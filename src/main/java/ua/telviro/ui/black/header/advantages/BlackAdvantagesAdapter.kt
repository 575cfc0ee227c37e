/*
 * RecyclerView adapter over a list of advantages: it inflates one AdvantageItemView for each
 * holder and binds the item at each position into it.
 */
package ua.telviro.ui.black.header.advantages

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.black.landing.PageAdvantagesMini

class BlackAdvantagesAdapter(private val advantagesList: ArrayList<PageAdvantagesMini>) : RecyclerView.Adapter<BlackAdvantagesAdapter.BlackAdvantageHolder>() {

    override fun getItemCount(): Int {
        return advantagesList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlackAdvantageHolder {
        // The cast needs advantage_item_view's root to be an AdvantageItemView, and attachToRoot
        // is false because RecyclerView attaches the view itself.
        val advantageItemView: AdvantageItemView = LayoutInflater.from(parent.context).inflate(R.layout.advantage_item_view, parent, false) as AdvantageItemView
        val blackAdvantageHolder = BlackAdvantageHolder(advantageItemView)
        return blackAdvantageHolder
    }

    override fun onBindViewHolder(holder: BlackAdvantageHolder, position: Int) {
        holder.advantageItemView.bind(advantagesList[position])
    }

    /**
     * Keeps the typed view, so binding needs no cast or view lookup.
     */
    class BlackAdvantageHolder(val advantageItemView: AdvantageItemView): RecyclerView.ViewHolder(advantageItemView) {

    }

}
