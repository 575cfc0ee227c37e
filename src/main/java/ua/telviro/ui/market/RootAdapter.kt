/*
 * Binds market nodes to RootItemView rows and marks the row whose uuid matches the default root
 * item as activated.
 */
package ua.telviro.ui.market

import android.content.Context
import android.view.View
import ua.telviro.data.rest.entities.api2.MarketNode
import ua.telviro.ui.tools.BindableRecyclerAdapter

class RootAdapter(context: Context, itemLayoutId: Int) : BindableRecyclerAdapter<MarketNode>(context, itemLayoutId) {

    private var defaultItem: MarketNode? = null
    /**
     * Returns false when there is no default item or its uuid is null, so a null uuid never counts
     * as a match.
     */
    private fun shouldActivateItem(item: MarketNode?): Boolean {
        val defaultItem = defaultItem
        return if (defaultItem == null) {
            false
        } else {
            val uuid = defaultItem.uuid
            if (uuid == null) {
                false
            } else {
                uuid == item?.uuid
            }
        }
    }

    fun setDefaultRootItem(item: MarketNode?) {
        defaultItem = item
    }

    override fun bindView(item: MarketNode, pos: Int, v: View) {
        // The cast assumes that itemLayoutId inflates a RootItemView.
        val view = v as RootItemView
        view.bindTo(item)
        view.isActivated = shouldActivateItem(item)
    }
}
