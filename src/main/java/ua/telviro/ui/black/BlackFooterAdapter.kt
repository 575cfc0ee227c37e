/*
 * Supplies a RecyclerView with exactly one row, inflated from the rules layout as a
 * BlackInfoFooterView. The adapter forwards its stored BlackInfo to that view when the row is
 * bound. setBlack has to run before binding, or the row stays as inflated.
 */
package ua.telviro.ui.black

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.BlackInfoData

class BlackFooterAdapter : RecyclerView.Adapter<BlackFooterAdapter.BlackFooterHolder>() {

    /**
     * Unset until setBlack is called. onBindViewHolder checks isInitialized, so an early bind
     * skips onBind instead of throwing.
     */
    lateinit var blackInfo: BlackInfoData.BlackInfo

    override fun getItemCount(): Int {
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlackFooterHolder {
        // The layout root must be a BlackInfoFooterView, or the cast throws a ClassCastException.
        val blackInfoFooterView = LayoutInflater.from(parent.context)
            .inflate(R.layout.new_black_info_rules_view, parent, false) as BlackInfoFooterView
        return BlackFooterHolder(blackInfoFooterView)
    }

    fun setBlack(blackInfo: BlackInfoData.BlackInfo) {
        this.blackInfo = blackInfo
    }

    override fun onBindViewHolder(holder: BlackFooterHolder, position: Int) {
        if (::blackInfo.isInitialized) {
            holder.blackInfoFooterView.onBind(blackInfo)
        }
    }

    class BlackFooterHolder(val blackInfoFooterView: BlackInfoFooterView) : RecyclerView.ViewHolder(
        blackInfoFooterView
    )
}
