/*
 * Declares the Dagger module that member-injects the product screen's views and panes, added on
 * top of the fragment-level graph. It also offers helpers that build an object-graph builder for a
 * view. From a Context, the builder is rooted in MainActivity's current fragment when there is
 * one, optionally only if that fragment is of a requested type, and otherwise in the
 * activity-level scope. From a Fragment, it starts from that fragment's own graph and adds a new
 * ViewScope module.
 */
package ua.telviro.ui.product

import android.content.Context

import androidx.fragment.app.Fragment

import dagger.Module

import ua.telviro.AppModule
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.main.copmpose.BaseComposeFragment
import ua.telviro.ui.product.landing.fragment.main.ProductLandingView
import ua.telviro.ui.product.landing.sections.linked.LinkedProductsHorizontalView
import ua.telviro.ui.product.landing.sections.linked.LinkedProductsPaneLanding
import ua.telviro.ui.product.landing.sections.review.LandingReviewInfoPane
import ua.telviro.ui.product.pane.BottomActionsPane
import ua.telviro.ui.product.pane.NewActionsPane
import ua.telviro.ui.product.pane.NewProductSizePane
import ua.telviro.ui.product.pane.ProductQuantityPane
import ua.telviro.ui.product.pane.ProductSizePane
import ua.telviro.ui.product.pane.RecentProductsInfoPane
import ua.telviro.ui.product.pane.ReviewInfoPane
import ua.telviro.ui.product.pane.ReviewViewGroup
import ua.telviro.ui.product.related.RelatedProductsHorizontalView
import ua.telviro.ui.product.related.RelatedProductsPane
import ua.telviro.ui.product.similar.SimilarProductsPane
import ua.telviro.ui.product.similar.SimilarProductsView

/**
 * complete = false lets the listed classes depend on bindings that only the FragmentScope graph
 * provides; each class here also needs a matching members/ key in ViewScope$$ModuleAdapter.
 */
@Module(
        addsTo = FragmentScope::class,
        complete = false,

        injects = [

            NewActionsPane::class,
            BottomActionsPane::class,
            ProductSizePane::class,
            NewProductSizePane::class,
            ProductQuantityPane::class,
            ReviewInfoPane::class,
            LandingReviewInfoPane::class,
            RecentProductsInfoPane::class,
            RelatedProductsHorizontalView::class,
            RelatedProductsPane::class,
            LinkedProductsPaneLanding::class,
            ReviewViewGroup::class,
            SimilarProductsView::class,
            SimilarProductsPane::class,
            ProductLandingView::class,
            LinkedProductsHorizontalView::class,
            ua.telviro.ui.product.ProductDetailsView::class,
            ua.telviro.ui.product.TabletProductDetailsView::class,
            ua.telviro.ui.product.ProductInfoView::class,
            ua.telviro.ui.product.credit.ProductCreditSelectView::class,
            ua.telviro.ui.product.landing.sections.products.old.HorizontalProductsView::class,
            ua.telviro.ui.product.pane.BuyPane::class,
            ua.telviro.ui.product.pane.ColorsPane::class,
            ua.telviro.ui.product.pane.NewColorsPane::class,
            ua.telviro.ui.product.pane.NewProductNamePane::class,
            ua.telviro.ui.product.pane.ProductInfoPane::class,
            ua.telviro.ui.product.pane.NewProductInfoPane::class,
            ua.telviro.ui.product.pane.StickersProductInfoPane::class,
            ua.telviro.ui.product.pane.DescriptionInfoPane::class,
            ua.telviro.ui.product.pane.DeliveryProductInfo::class,
            ua.telviro.ui.product.pane.DeliveryProductInfoPane::class,
            ua.telviro.ui.product.pane.NewDeliveryProductInfoPane::class,
            ua.telviro.ui.product.pane.SupplierInfoPane::class,
            ua.telviro.ui.product.pane.ReviewChildView::class,
            ua.telviro.ui.product.pane.features.FeaturesInfoPane::class
        ]
)
class ViewScope {

    companion object {
        @JvmStatic
        fun viewScope(context: Context): AppModule.Builder? {
            // Passing null accepts the current fragment whatever its type.
            return viewScope(context, null)
        }

        /**
         * The result is null only when a fragment list is given and the current fragment matches
         * none of it, which includes an empty list.
         */
        @JvmStatic
        fun viewScope(context: Context, targetFragments: List<Class<out Fragment>>?): AppModule.Builder? {
            val mainActivity = MainActivity.getMainActivity(context)
            mainActivity?.let {
                val currentFragment = it.currentFragment
                // Inside this let, it is the current fragment, not the activity, so the
                // viewScope(it) calls below pick the Fragment overload.
                currentFragment?.let {
                    if (targetFragments != null) {
                        for (aClass in targetFragments) {
                            // isInstance also accepts subclasses: with [A], a fragment of a
                            // subclass of A matches, while one of an unrelated type B yields null.
                            if (aClass.isInstance(currentFragment)) {
                                return viewScope(it)
                            }
                        }
                        // None of the requested fragment types is currently shown
                        return null
                    } else {
                        return viewScope(it)
                    }
                }
            }
            // Reached when the Context has no MainActivity or that activity has no current
            // fragment.
            return ActivityViewScope.viewScope(context)
        }

        @JvmStatic
        fun viewScope(fragment: Fragment): AppModule.Builder {
            // Any Fragment that is not a BaseFragment is passed to BaseComposeFragment.get for its
            // graph.
            return if (fragment is BaseFragment) {
                AppModule.Builder.fromParent(BaseFragment.get(fragment).fragmentGraph())
                        .module(ViewScope())
            } else {
                AppModule.Builder.fromParent(BaseComposeFragment.get(fragment).fragmentGraph())
                        .module(ViewScope())
            }
        }
    }


}
