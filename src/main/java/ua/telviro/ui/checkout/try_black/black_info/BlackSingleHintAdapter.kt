/*
 * A RecyclerView adapter that always has exactly one row, showing one CheckoutHint in a
 * BlackHintView from a layout the caller picks. The hint lives in a lateinit field that is set
 * from outside. Until it is set, the row is created but left unbound, keeping the layout's own
 * visibility. The caller assigns checkoutHint and then notifies the adapter.
 */
package ua.telviro.ui.checkout.try_black.black_info

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.data.rest.entities.api2.checkout.black_hint.CheckoutHint
import ua.telviro.ui.checkout.try_black.hints.BlackHintView

class BlackSingleHintAdapter(val layoutId:Int)  : RecyclerView.Adapter<BlackSingleHintAdapter.BlackHintHolder>() {

    lateinit var checkoutHint:CheckoutHint

    class BlackHintHolder(val blackHintView: BlackHintView) : RecyclerView.ViewHolder(blackHintView)

    override fun getItemCount(): Int {
        /**
         * The count stays 1 even when no hint has been set yet.
         */
        return 1
    }

    override fun onBindViewHolder(holder: BlackHintHolder, position: Int) {
        // The isInitialized check skips binding when the hint is unset, instead of throwing on the
        // uninitialized lateinit.
        if (this::checkoutHint.isInitialized) {
            holder.blackHintView.visibility = View.VISIBLE
            holder.blackHintView.bind(checkoutHint)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlackHintHolder {
        val inflater = LayoutInflater.from(parent.context)
        // layoutId must inflate to a BlackHintView root, or the cast throws ClassCastException.
        val blackHintView = inflater.inflate(layoutId, parent, false) as BlackHintView
        return BlackHintHolder(blackHintView)
    }
}
