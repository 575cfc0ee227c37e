/*
 * Writes the given name into the usable-section header TextView, which it looks up again on each
 * call.
 */
package ua.telviro.ui.profile.bonuses

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R

class BonusHeaderUsableViewHolder(v: View): RecyclerView.ViewHolder(v) {
    fun setHeaderName(headerName: String) {
        (itemView.findViewById<View>(R.id.bonus_header_usable_header) as TextView).text =
            headerName
    }
}
