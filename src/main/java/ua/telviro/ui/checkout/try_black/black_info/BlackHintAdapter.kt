/*
 * Lists CheckoutHint items in a RecyclerView, one BlackHintView per hint, inflated from a fixed
 * checkout layout. The adapter keeps the list it was given and reads it on every count and bind.
 * Changes to that list therefore reach the screen only once the adapter is notified.
 */
package ua.telviro.ui.checkout.try_black.black_info

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.checkout.black_hint.CheckoutHint
import ua.telviro.ui.checkout.try_black.hints.BlackHintView

class BlackHintAdapter(val confirmationHints: ArrayList<CheckoutHint>)  : RecyclerView.Adapter<BlackHintAdapter.BlackHintHolder>() {

    class BlackHintHolder(val blackHintView: BlackHintView) : RecyclerView.ViewHolder(blackHintView)

    override fun getItemCount(): Int {
       return  confirmationHints.size
    }

    override fun onBindViewHolder(holder: BlackHintHolder, position: Int) {
        val blackHintView=holder.blackHintView
        // Visibility is set on every bind, so the row appears whatever visibility the layout or an
        // earlier use of this recycled view left on it.
        blackHintView.visibility=View.VISIBLE
        blackHintView.bind(confirmationHints[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlackHintHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The root of this layout must be a BlackHintView, or the cast throws ClassCastException.
        val blackHintView = inflater.inflate(R.layout.black_hint_view_checkout_deliveryt, parent, false) as BlackHintView
        return BlackHintHolder(blackHintView)
    }

}
