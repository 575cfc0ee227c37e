/*
 * A one-row RecyclerView adapter that shows a TryBlackBlock in a TryBlackPayInfo view inflated
 * from a layout the caller picks. The block is a lateinit field that is assigned from outside.
 * Binding fills and shows the row only after that assignment, so the caller sets tryBlackBlock and
 * then notifies the adapter to refresh the single row.
 */
package ua.telviro.ui.checkout.try_black.black_info

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.data.rest.entities.api2.product.sections.delivery.TryBlackBlock
import ua.telviro.ui.product.landing.sections.delivery.try_buy.TryBlackPayInfo

class TryBlackAdapter(val layoutId:Int)  : RecyclerView.Adapter<TryBlackAdapter.TryBlackHolder>() {

    lateinit var tryBlackBlock:TryBlackBlock

    class TryBlackHolder(val tryBlackPayInfo: TryBlackPayInfo) : RecyclerView.ViewHolder(tryBlackPayInfo)

    override fun getItemCount(): Int {
        /**
         * There is always exactly one row, whether or not the block has been set.
         */
        return 1
    }

    override fun onBindViewHolder(holder: TryBlackHolder, position: Int) {
        // Without a block, the row stays unbound and keeps the visibility from its layout.
        if (this::tryBlackBlock.isInitialized) {
            holder.tryBlackPayInfo.visibility = View.VISIBLE
            holder.tryBlackPayInfo.bind(tryBlackBlock,true)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TryBlackHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The root view of layoutId must be a TryBlackPayInfo, or this cast throws
        // ClassCastException.
        val blackHintView = inflater.inflate(layoutId, parent, false) as TryBlackPayInfo
        return TryBlackHolder(blackHintView)
    }
}
