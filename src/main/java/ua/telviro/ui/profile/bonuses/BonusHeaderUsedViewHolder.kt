/*
 * Writes the given name into the used-section header TextView, which it looks up again on each
 * call.
 */
package ua.telviro.ui.profile.bonuses

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R

class BonusHeaderUsedViewHolder(v: View): RecyclerView.ViewHolder(v) {
    fun setHeaderName(headerName: String) {
        (itemView.findViewById<View>(R.id.bonus_header_used_header) as TextView).text =
            headerName
    }
}
