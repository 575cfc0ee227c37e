/*
 * Declares a Dagger module for the product-return views and chooses which graph builder those
 * views receive it on. The fragment overload looks up a builder for the given fragment and adds a
 * new ViewScope module to it. The context overload uses the fragment overload when the main
 * activity has a current fragment, and otherwise uses the activity-level scope.
 */
package ua.telviro.ui.orders.product_returns

import android.content.Context
import androidx.fragment.app.Fragment
import com.bank.GraphicsUtils
import ua.telviro.AppModule
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.orders.FragmentScope
import ua.telviro.ui.orders.details.ActivityViewScope
import ua.telviro.ui.orders.product_returns.create.view.confirm.card.ReturnConfirmCardView
import ua.telviro.ui.orders.product_returns.create.view.confirm.delivery.ReturnConfirmDeliveryView
import ua.telviro.ui.orders.product_returns.create.view.confirm.products.ReturnConfirmProductViewItem
import ua.telviro.ui.orders.product_returns.create.view.confirm.products.ReturnConfirmProductsView
import ua.telviro.ui.orders.product_returns.create.view.products.NonReturnabelProductView
import ua.telviro.ui.orders.product_returns.create.view.products.ReturnProductViewItem
import ua.telviro.ui.orders.product_returns.create.view.products.ReturnProductsView
import ua.telviro.ui.orders.product_returns.info.view.products.ReturnInfoProductsView

/**
 * complete = false lets bindings the views need come from the FragmentScope graph that this module
 * is added to.
 */
@dagger.Module(
    library = true,
    complete = false,
    addsTo = FragmentScope::class,
    injects = [ReturnProductViewItem::class, ReturnConfirmCardView::class, ReturnProductsView::class,
        ReturnConfirmProductsView::class, ReturnConfirmProductViewItem::class, ReturnConfirmDeliveryView::class,
        NonReturnabelProductView::class, ReturnInfoProductsView::class]
)
class ViewScope {

    companion object {

        @JvmStatic
        fun viewScope(fragment: Fragment): AppModule.Builder {
            // The !! throws a NullPointerException if fromParentGraph returns null, so the caller
            // gets no fallback on this path.
            return GraphicsUtils.fromParentGraph(fragment, "fragment", fragment)!!.module(ViewScope())
        }

        // Uses the current fragment's scope if there is one, otherwise the activity scope
        @JvmStatic
        fun viewScope(context: Context): AppModule.Builder {
            // A null activity and a null current fragment both fall through to the activity-scope
            // return at the end.
            val mainActivity = MainActivity.getMainActivity(context)
            if (mainActivity != null) {
                val fragment = mainActivity.currentFragment
                if (fragment != null) {
                    return viewScope(fragment)
                }
            }
            return ActivityViewScope.viewScope(context)
        }
    }
}
