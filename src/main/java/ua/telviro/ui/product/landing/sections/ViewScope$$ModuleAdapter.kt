/*
 * Describes the ViewScope module to Dagger 1: which classes can have their members injected
 * through it, that it has no static injections or included modules, and how to create a module
 * instance. The list and flags here must stay in step with the @Module annotation on ViewScope.
 */
package ua.telviro.ui.product.landing.sections

import dagger.internal.ModuleAdapter

/**
 * Constructor arguments in order: the module class, the injectable keys, static injections,
 * overrides = false, included modules, complete = false and library = false. complete = false
 * matches the annotation, so bindings the views need may come from the parent graph.
 */
class `ViewScope$$ModuleAdapter` :
        ModuleAdapter<ViewScope>(ViewScope::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false) {
    /**
     * ViewScope holds no state, so returning a fresh instance each time is enough.
     */
    override fun newModule(): ViewScope {
        return ViewScope()
    }

    companion object {
        /**
         * Each key is "members/" followed by a fully qualified class name, which requests field
         * injection into an instance created elsewhere rather than construction by the graph.
         * Renaming or moving one of these classes without updating its key here breaks injection
         * for it through this module.
         */
        private val INJECTS = arrayOf(
            "members/ua.telviro.ui.product.landing.sections.promo.ProductSectionViewPromo",
            "members/ua.telviro.ui.product.landing.sections.summary.cashback.ProductCashbackView",
            "members/ua.telviro.ui.product.landing.sections.supplier.adapter.ProductSupplierView",
            "members/ua.telviro.ui.product.landing.sections.gallery.ProductSectionViewGallery",
            "members/ua.telviro.ui.product.landing.sections.gallery.ProductGalleryItem",
            "members/ua.telviro.ui.product.landing.sections.summary.ProductSectionViewSummary",
            "members/ua.telviro.ui.product.landing.sections.size.ProductSectionViewSize",
            "members/ua.telviro.ui.product.landing.sections.size.description.ProductSectionViewSizeDescription",
            "members/ua.telviro.ui.product.landing.sections.supplier.ProductSectionViewSupplier",
            "members/ua.telviro.ui.product.landing.sections.expand.ProductSectionViewExpand",
            "members/ua.telviro.ui.product.landing.sections.story.ProductSectionViewStory",
            "members/ua.telviro.ui.product.landing.sections.delivery.ProductSectionViewDelivery",
            "members/ua.telviro.ui.product.landing.sections.hint.ProductSectionViewHint",
            "members/ua.telviro.ui.product.landing.sections.review.ProductSectionViewReview",
            "members/ua.telviro.ui.product.landing.sections.review.ProductSectionViewReviewNew",
            "members/ua.telviro.ui.product.landing.sections.linked.ProductSectionViewLinked",
            "members/ua.telviro.ui.product.landing.sections.description.ProductSectionViewDescription",
            "members/ua.telviro.ui.product.landing.sections.banner.ProductSectionViewBanner",
            "members/ua.telviro.ui.product.landing.sections.divider.ProductSectionViewDivider",
            "members/ua.telviro.ui.product.landing.sections.buy.LandingActionPane",
            "members/ua.telviro.ui.product.landing.sections.banner.adapter.PromoProductItem",
            "members/ua.telviro.ui.product.landing.sections.properties.ProductSectionViewProperties",
            "members/ua.telviro.ui.product.landing.sections.info.ProductSectionViewInfo",
            "members/ua.telviro.ui.product.landing.sections.properties.adapter.ProductPropertyView",
            "members/ua.telviro.ui.product.landing.sections.products.similar.ProductSectionViewSimilar",
            "members/ua.telviro.ui.product.landing.sections.delivery.ProductSectionViewDeliveryBlack",
            "members/ua.telviro.ui.product.landing.sections.products.old.HorizontalProductsView",
            "members/ua.telviro.ui.product.landing.sections.products.viewed.ProductSectionViewViewed",
            "members/ua.telviro.ui.product.landing.sections.products.HorizontalProductListItem",
            "members/ua.telviro.ui.product.landing.sections.delivery.full.adapter.DeliveryInfoItem",
            "members/ua.telviro.ui.product.landing.sections.delivery.try_buy.TryBlackPayInfo",
            "members/ua.telviro.ui.product.landing.sections.delivery.ProductDeliveryViewPagerView",
            "members/ua.telviro.ui.product.landing.sections.color.ProductSectionViewColor",
            "members/ua.telviro.ui.product.landing.sections.color.ProductSectionColorHolder",
            "members/ua.telviro.ui.product.landing.sections.summary.bnpl.ProductBnplView",
            "members/ua.telviro.ui.product.landing.sections.brand.ProductSectionViewBrand",
            "members/ua.telviro.ui.product.landing.sections.promo.ProductSectionViewPromoNew",
            "members/ua.telviro.ui.product.landing.sections.delivery.ProductSectionViewDelivery",
            "members/ua.telviro.ui.product.landing.sections.delivery.adapter.ProductDeliveryItemNew",
            "members/ua.telviro.ui.product.landing.sections.delivery.try_buy.LandingProductCardNewTryBlackPayInfo"
        )
        /**
         * Empty because the module asks for no static field injection.
         */
        private val STATIC_INJECTIONS = arrayOf<Class<*>>()
        /**
         * Empty because this module includes no other modules; its parent graph is set through
         * addsTo on ViewScope instead.
         */
        private val INCLUDES = arrayOf<Class<*>>()
    }
}
