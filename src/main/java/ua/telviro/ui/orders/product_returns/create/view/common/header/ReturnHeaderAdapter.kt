/*
 * Gives a RecyclerView exactly one header row. The row is inflated from return_header_view through
 * ViewInflater, cast to ReturnHeaderView, and has its bind called on each bind pass.
 */
package ua.telviro.ui.orders.product_returns.create.view.common.header

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bank.ViewInflater
import ua.telviro.R

class ReturnHeaderAdapter : RecyclerView.Adapter<ReturnHeaderAdapter.ReturnHeaderHolder>() {

    /**
     * Fixed at one, so position is always 0.
     */
    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReturnHeaderHolder {
        // If the layout root is not a ReturnHeaderView, this cast throws ClassCastException.
        return ReturnHeaderHolder(
            ViewInflater.inflate(
                parent, "parent", R.layout.return_header_view, parent, false
            ) as ReturnHeaderView
        )
    }

    override fun onBindViewHolder(holder: ReturnHeaderHolder, position: Int) {
        holder.returnHeaderView.bind()
    }

    class ReturnHeaderHolder(val returnHeaderView: ReturnHeaderView) :
        RecyclerView.ViewHolder(returnHeaderView)
}
