/*
 * Defines a Dagger module for basket and hint views and builds the object graph builder those
 * views are injected from. The Context overload finds the current fragment through MainActivity
 * and uses the Fragment overload. It falls back to ActivityViewScope when there is no MainActivity
 * or no current fragment. The Fragment overload parents a new builder on that fragment's graph and
 * adds a fresh ViewScope module to it.
 */
package ua.telviro.ui.basket

import android.content.Context

import androidx.fragment.app.Fragment

import dagger.Module

import ua.telviro.AppModule
import ua.telviro.ui.basket.update.BasketItemUpdated
import ua.telviro.ui.basket.update.BasketProductItemUpdated
import ua.telviro.ui.basket.update.BasketViewUpdated
import ua.telviro.ui.basket.update.EmptyBasketViewUpdated
import ua.telviro.ui.basket.update.ProductQuantityPaneUpdated
import ua.telviro.ui.hint.HintItem
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.main.copmpose.BaseComposeFragment
import ua.telviro.ui.product.landing.sections.buy.LandingActionPane
import ua.telviro.ui.product.landing.sections.delivery.full.hint.DeliveryInfoHintItem
import ua.telviro.ui.product.landing.sections.hint.ProductSectionHintHolder
import ua.telviro.ui.view.basket.BasketIconView

/**
 * addsTo makes this graph extend FragmentScope, and complete = false lets listed types depend on
 * bindings that only the parent graph supplies.
 */
@Module(
    addsTo = FragmentScope::class,
    complete = false,
    injects = [
        ua.telviro.ui.basket.BasketView::class,
        ua.telviro.ui.hint.BasketHintItem::class,
        ua.telviro.ui.hint.CheckoutHintItem::class,
        ua.telviro.ui.hint.DeliveryHintItem::class,
        ua.telviro.ui.hint.ProductTermHintItem::class,
        OrderAllPane::class,
        NewBasketView::class,
        BasketViewUpdated::class,
        BasketIconView::class,
        ProductQuantityPane::class,
        NewBasketProductItem::class,
        HintItem::class,
        DeliveryInfoHintItem::class,
        ProductSectionHintHolder::class,
        EmptyBasketViewUpdated::class,
        BasketProductItemUpdated::class,
        ProductQuantityPaneUpdated::class,
        LandingActionPane::class,
        BasketItemUpdated::class,
    ]
)
class ViewScope {

    companion object {

        @JvmStatic
        fun viewScope(context: Context): AppModule.Builder {
            // A null activity or a null current fragment both end in the activity-level scope
            // below.
            val mainActivity: MainActivity? = MainActivity.getMainActivity(context)
            val fragment: Fragment? = mainActivity?.getCurrentFragment()
            // With a current fragment, the view graph is built on that fragment's graph rather
            // than on the activity's.
            return if (fragment != null) {
                viewScope(fragment) ?: ActivityViewScope.viewScope(context)
            } else {
                ActivityViewScope.viewScope(context)
            }
        }

        @JvmStatic
        fun viewScope(fragment: Fragment): AppModule.Builder {
            // Any fragment that is not a BaseFragment goes through BaseComposeFragment.get, so the
            // current fragment is expected to be one of these two kinds.
            return if (fragment is BaseFragment) {
                // Each call adds a new ViewScope module on top of the parent graph returned by
                // fragmentGraph.
                AppModule.Builder.fromParent(BaseFragment.get(fragment).fragmentGraph())
                    .module(ViewScope())
            } else {
                AppModule.Builder.fromParent(BaseComposeFragment.get(fragment).fragmentGraph())
                    .module(ViewScope())
            }
        }
    }
}
