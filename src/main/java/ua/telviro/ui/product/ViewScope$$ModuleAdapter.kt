/*
 * Describes the ViewScope module to the Dagger 1 runtime: which classes it member-injects, that it
 * has no static injections or included modules, and how to create it. Each INJECTS key is
 * "members/" plus a class's full name, one for each class in ViewScope's injects list. The two
 * lists must be kept matching when a class is added or removed.
 */
package ua.telviro.ui.product

import dagger.internal.ModuleAdapter

class `ViewScope$$ModuleAdapter` : ModuleAdapter<ViewScope>(ViewScope::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false) {
    /**
     * ViewScope holds no fields, so a fresh instance per call is enough.
     */
    override fun newModule(): ViewScope {
        return ViewScope()
    }

    companion object {
        /**
         * Keys name classes by their full name, so renaming or moving a view changes its key.
         */
        private val INJECTS = arrayOf(
            "members/ua.telviro.ui.product.pane.NewActionsPane",
            "members/ua.telviro.ui.product.pane.BottomActionsPane",
            "members/ua.telviro.ui.product.pane.ProductSizePane",
            "members/ua.telviro.ui.product.pane.NewProductSizePane",
            "members/ua.telviro.ui.product.pane.ProductQuantityPane",
            "members/ua.telviro.ui.product.pane.ReviewInfoPane",
            "members/ua.telviro.ui.product.landing.sections.review.LandingReviewInfoPane",
            "members/ua.telviro.ui.product.pane.RecentProductsInfoPane",
            "members/ua.telviro.ui.product.related.RelatedProductsHorizontalView",
            "members/ua.telviro.ui.product.related.RelatedProductsPane",
            "members/ua.telviro.ui.product.landing.sections.linked.LinkedProductsPaneLanding",
            "members/ua.telviro.ui.product.pane.ReviewViewGroup",
            "members/ua.telviro.ui.product.similar.SimilarProductsView",
            "members/ua.telviro.ui.product.similar.SimilarProductsPane",
            "members/ua.telviro.ui.product.landing.fragment.main.ProductLandingView",
            "members/ua.telviro.ui.product.landing.sections.linked.LinkedProductsHorizontalView",
            "members/ua.telviro.ui.product.ProductDetailsView",
            "members/ua.telviro.ui.product.TabletProductDetailsView",
            "members/ua.telviro.ui.product.ProductInfoView",
            "members/ua.telviro.ui.product.credit.ProductCreditSelectView",
            "members/ua.telviro.ui.product.landing.sections.products.old.HorizontalProductsView",
            "members/ua.telviro.ui.product.pane.BuyPane",
            "members/ua.telviro.ui.product.pane.ColorsPane",
            "members/ua.telviro.ui.product.pane.NewColorsPane",
            "members/ua.telviro.ui.product.pane.NewProductNamePane",
            "members/ua.telviro.ui.product.pane.ProductInfoPane",
            "members/ua.telviro.ui.product.pane.NewProductInfoPane",
            "members/ua.telviro.ui.product.pane.StickersProductInfoPane",
            "members/ua.telviro.ui.product.pane.DescriptionInfoPane",
            "members/ua.telviro.ui.product.pane.DeliveryProductInfo",
            "members/ua.telviro.ui.product.pane.DeliveryProductInfoPane",
            "members/ua.telviro.ui.product.pane.NewDeliveryProductInfoPane",
            "members/ua.telviro.ui.product.pane.SupplierInfoPane",
            "members/ua.telviro.ui.product.pane.ReviewChildView",
            "members/ua.telviro.ui.product.pane.features.FeaturesInfoPane"
        )
        /**
         * Zero-length arrays stand for "none" rather than null.
         */
        private val STATIC_INJECTIONS = arrayOfNulls<Class<*>>(0)
        private val INCLUDES = arrayOfNulls<Class<*>>(0)
    }
}
