/*
 * Supplies a RecyclerView with exactly one promo row, inflated as a BlackPromoView, and hands it
 * blackInfoLanding on bind.
 */
package ua.telviro.ui.black

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.black.landing.BlackInfoLanding

class BlackHeaderAdapter : RecyclerView.Adapter<BlackHeaderAdapter.BlackHeaderHolder>() {

    override fun getItemCount() = 1

    /**
     * Public and assigned from outside this class. Until it is set, onBindViewHolder skips onBind
     * rather than throwing.
     */
    lateinit var blackInfoLanding: BlackInfoLanding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlackHeaderHolder {
        val blackPromoView = LayoutInflater.from(parent.context)
            .inflate(R.layout.new_black_promo_view, parent, false) as BlackPromoView
        return BlackHeaderHolder(blackPromoView)
    }

    /**
     * Assigning blackInfoLanding does not notify the adapter, so the view only picks it up on its
     * next bind.
     */
    override fun onBindViewHolder(holder: BlackHeaderHolder, position: Int) {
        if (::blackInfoLanding.isInitialized) {
            holder.blackPromoView.onBind(blackInfoLanding)
        }
    }

    class BlackHeaderHolder(val blackPromoView: BlackPromoView) : RecyclerView.ViewHolder(
        blackPromoView
    )
}
