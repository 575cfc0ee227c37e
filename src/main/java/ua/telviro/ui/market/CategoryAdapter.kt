/*
 * Binds market nodes to rows whose root view must be an ItemView, and gives each row the
 * breadcrumb list stored most recently.
 */
package ua.telviro.ui.market

import android.content.Context
import android.view.View
import ua.telviro.data.rest.entities.api2.MarketBreadcrumb
import ua.telviro.data.rest.entities.api2.MarketNode
import ua.telviro.ui.tools.BindableRecyclerAdapter

class CategoryAdapter(context: Context, itemLayoutId: Int) :
    BindableRecyclerAdapter<MarketNode>(context, itemLayoutId) {
    private var breadcrumbs: List<MarketBreadcrumb>? = null

    /**
     * Only rows bound after this call see the new list, because nothing here refreshes rows
     * already shown.
     */
    fun setBreadcrumbs(breadcrumbs: List<MarketBreadcrumb>?) {
        this.breadcrumbs = breadcrumbs
    }

    override fun bindView(item: MarketNode, position: Int, view: View) {
        (view as ItemView).bindTo(item, breadcrumbs)
    }
}
