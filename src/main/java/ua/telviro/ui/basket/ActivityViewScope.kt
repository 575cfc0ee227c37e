/*
 * A Dagger module that extends an activity's object graph so the listed basket, hint and landing
 * views can be injected there. viewScope finds the BaseActivity behind a context, starts an
 * AppModule.Builder from that activity's graph and adds this module. The builder is returned
 * unbuilt, and the caller builds the graph from it.
 */
package ua.telviro.ui.basket

import android.content.Context

import dagger.Module

import ua.telviro.AppModule
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.BaseActivityScope
import ua.telviro.ui.basket.update.BasketItemUpdated
import ua.telviro.ui.basket.update.BasketProductItemUpdated
import ua.telviro.ui.basket.update.BasketViewUpdated
import ua.telviro.ui.basket.update.EmptyBasketViewUpdated
import ua.telviro.ui.basket.update.ProductQuantityPaneUpdated
import ua.telviro.ui.hint.HintItem
import ua.telviro.ui.product.landing.sections.buy.LandingActionPane
import ua.telviro.ui.product.landing.sections.delivery.full.hint.DeliveryInfoHintItem
import ua.telviro.ui.product.landing.sections.hint.ProductSectionHintHolder
import ua.telviro.ui.view.basket.BasketIconView

/**
 * The graph the basket views fall back to when no fragment is shown (see ViewScope.viewScope):
 * the same views, on top of the activity graph only.
 */
@Module(
    addsTo = BaseActivityScope::class,
    complete = false,
    injects = [
        BasketView::class,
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
class ActivityViewScope {

    companion object {

        @JvmStatic
        fun viewScope(context: Context): AppModule.Builder {
            // complete = false lets this module rely on bindings supplied by the parent activity
            // graph instead of providing them itself.
            return AppModule.Builder.fromParent(BaseActivity.get(context).activityGraph())
                .module(ActivityViewScope())
        }
    }
}
