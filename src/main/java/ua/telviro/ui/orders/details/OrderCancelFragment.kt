/*
 * Shows the order cancellation screen inside MainActivity's navigation stack, with a close button
 * and a cancel-reason title in the toolbar. show() packs the order id into the arguments and asks
 * the navigation controller to open the fragment. The overridden hooks supply the layout, a graph
 * built from FragmentScope, the content padding and the fragment tag.
 */
package ua.telviro.ui.orders.details

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import dagger.ObjectGraph

import ua.telviro.R
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.utils.AnalyticsUtils

class OrderCancelFragment : BaseFragment() {

    companion object {
        const val ORDER_ID = "ORDER_ID"

        @JvmField
        val FRAGMENT_TAG = "OrderCancelFragment"

        @JvmStatic
        fun show(source: Context?, orderId: String?) {
            // Returns without showing anything when the context resolves to no MainActivity.
            val mainActivity: MainActivity = MainActivity.getMainActivity(source) ?: return
            // A null orderId is still stored under ORDER_ID.
            val b = bundleOf(ORDER_ID to orderId)
            mainActivity.navigationFragmentController.show(
                OrderCancelFragment::class.java, null, b, null, null
            )
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Clears product-detail analytics state before the layout is inflated.
        AnalyticsUtils.getHelper().resetProductDetails()

        val v = inflater.inflate(R.layout.order_cancel_view, container, false)

        return v
    }

    override fun createFragmentGraph(): ObjectGraph {
        // Provides the fragment-scoped graph, which supplies the title toolbar used in
        // onSetupTitle.
        return FragmentScope.fragmentScope(this).resultGraph
    }

    override fun getCustomPaddingRect(): Rect {
        val bottom = resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_max_height)
        val top = resources.getDimensionPixelOffset(R.dimen.appbar_height)
        // Reserves space for the app bar at the top and the tab bar at the bottom; with 56px and
        // 64px the result is Rect(0, 56, 0, 64).
        return Rect(0, top, 0, bottom)
    }

    override fun getFragmentTag(): String {
        return FRAGMENT_TAG
    }

    override fun onSetupTitle() {
        titleToolbar.setShowClose(true)
        titleToolbar.setToolbarTitle(R.string.cancel_order_reason_title)
    }
}
