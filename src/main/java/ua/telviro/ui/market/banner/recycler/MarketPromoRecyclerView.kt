/*
 * Shows the promo banners from the filter controller's promo filters in a RecyclerView, or hides
 * itself when there are none. onFinishInflate binds the layout and injects the controller.
 * showBanners then reads the promo filter list again on each call. The adapter is replaced only
 * when the current one does not report the same banners, and the layout manager is chosen by
 * banner count.
 */
package ua.telviro.ui.market.banner.recycler

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import javax.inject.Inject

import ua.telviro.databinding.MarketBannerRecyclerViewBinding
import ua.telviro.ui.market.ViewScope
import ua.telviro.ui.products.filter.controller.FilterController

class MarketPromoRecyclerView : LinearLayout {

    @Inject
    lateinit var filterController: FilterController

    lateinit var binding: MarketBannerRecyclerViewBinding

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = MarketBannerRecyclerViewBinding.bind(this)
        ViewScope.viewScope(context).inject(this)
    }

    fun showBanners() {
        // The view is hidden when injection has not set the controller or the controller has no
        // promo filters.
        if (::filterController.isInitialized && filterController.getPromoFilters() != null) {
            filterController.getPromoFilters()?.let {
                val filterList = it
                filterList.values?.let { filterItems ->
                    if (filterItems.isNotEmpty()) {
                        // Visibility is assigned only when it actually changes.
                        if (visibility != View.VISIBLE) {
                            visibility = View.VISIBLE
                        }

                        binding.marketBannersRecyclerView.run {
                            // When the current adapter already holds the same banners, both the
                            // adapter and the layout manager stay as they are, so the list is not
                            // rebuilt.
                            if ((adapter != null) &&
                                (adapter is MarketPromoRecyclerAdapter) &&
                                (adapter as MarketPromoRecyclerAdapter).isSameBanners(filterItems)
                            ) {
                                val layoutManager = layoutManager
                            } else {
                                // One or two banners go into a grid with that many columns, so
                                // they share the width. Three or more scroll in a horizontal list.
                                // For example, 2 items gives a GridLayoutManager with span count
                                // 2. Size 0 never reaches this point because of the isNotEmpty
                                // check.
                                if (filterItems.size <= 2) {
                                    layoutManager = GridLayoutManager(context, filterItems.size)
                                } else {
                                    layoutManager = LinearLayoutManager(context)
                                    (layoutManager as LinearLayoutManager).orientation = LinearLayoutManager.HORIZONTAL
                                }
                                adapter = MarketPromoRecyclerAdapter(filterItems)
                            }
                        }
                    } else {
                        if (visibility != View.GONE) {
                            visibility = View.GONE
                        }
                    }
                } // values
                // A null values list also hides the view; the empty-list case is handled above.
                if (filterList.values == null) {
                    visibility = View.GONE
                }
            } // filterList
        } else {
            visibility = View.GONE
        }
    }
}
