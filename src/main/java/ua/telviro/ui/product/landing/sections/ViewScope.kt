/*
 * Defines the injection scope for product landing section views and the helpers that build an
 * injector for them. The @Module on ViewScope lists the view classes that may be member-injected
 * and attaches to a FragmentScope graph. viewScope(context) finds the fragment currently shown in
 * MainActivity and delegates to viewScope(fragment), which takes that fragment's graph as parent
 * and adds a ViewScope module. When there is no MainActivity or no current fragment, an
 * activity-level scope from ActivityViewScope is used instead. Both helpers return an
 * AppModule.Builder without building it.
 */
package ua.telviro.ui.product.landing.sections

import android.content.Context
import androidx.fragment.app.Fragment
import dagger.Module
import ua.telviro.AppModule
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.main.copmpose.BaseComposeFragment
import ua.telviro.ui.product.ActivityViewScope
import ua.telviro.ui.product.FragmentScope
import ua.telviro.ui.product.landing.sections.banner.ProductSectionViewBanner
import ua.telviro.ui.product.landing.sections.banner.adapter.PromoProductItem
import ua.telviro.ui.product.landing.sections.brand.ProductSectionViewBrand
import ua.telviro.ui.product.landing.sections.buy.LandingActionPane
import ua.telviro.ui.product.landing.sections.color.ProductSectionColorHolder
import ua.telviro.ui.product.landing.sections.color.ProductSectionViewColor
import ua.telviro.ui.product.landing.sections.delivery.ProductDeliveryViewPagerView
import ua.telviro.ui.product.landing.sections.delivery.ProductSectionViewDelivery
import ua.telviro.ui.product.landing.sections.delivery.ProductSectionViewDeliveryBlack
import ua.telviro.ui.product.landing.sections.delivery.adapter.ProductDeliveryItemNew
import ua.telviro.ui.product.landing.sections.delivery.full.adapter.DeliveryInfoItem
import ua.telviro.ui.product.landing.sections.delivery.try_buy.LandingProductCardNewTryBlackPayInfo
import ua.telviro.ui.product.landing.sections.delivery.try_buy.TryBlackPayInfo
import ua.telviro.ui.product.landing.sections.description.ProductSectionViewDescription
import ua.telviro.ui.product.landing.sections.divider.ProductSectionViewDivider
import ua.telviro.ui.product.landing.sections.expand.ProductSectionViewExpand
import ua.telviro.ui.product.landing.sections.gallery.ProductGalleryItem
import ua.telviro.ui.product.landing.sections.gallery.ProductSectionViewGallery
import ua.telviro.ui.product.landing.sections.hint.ProductSectionViewHint
import ua.telviro.ui.product.landing.sections.info.ProductSectionViewInfo
import ua.telviro.ui.product.landing.sections.linked.ProductSectionViewLinked
import ua.telviro.ui.product.landing.sections.products.HorizontalProductListItem
import ua.telviro.ui.product.landing.sections.products.old.HorizontalProductsView
import ua.telviro.ui.product.landing.sections.products.similar.ProductSectionViewSimilar
import ua.telviro.ui.product.landing.sections.products.viewed.ProductSectionViewViewed
import ua.telviro.ui.product.landing.sections.promo.ProductSectionViewPromoNew
import ua.telviro.ui.product.landing.sections.properties.ProductSectionViewProperties
import ua.telviro.ui.product.landing.sections.properties.adapter.ProductPropertyView
import ua.telviro.ui.product.landing.sections.review.ProductSectionViewReview
import ua.telviro.ui.product.landing.sections.review.ProductSectionViewReviewNew
import ua.telviro.ui.product.landing.sections.size.ProductSectionViewSize
import ua.telviro.ui.product.landing.sections.size.description.ProductSectionViewSizeDescription
import ua.telviro.ui.product.landing.sections.story.ProductSectionViewStory
import ua.telviro.ui.product.landing.sections.summary.ProductSectionViewSummary
import ua.telviro.ui.product.landing.sections.summary.bnpl.ProductBnplView
import ua.telviro.ui.product.landing.sections.supplier.ProductSectionViewSupplier

/**
 * addsTo = FragmentScope marks this module as extending a graph built with FragmentScope. complete
 * = false lets the parent supply bindings these views need instead of this module. A view left out
 * of injects cannot be member-injected through this scope, and the same classes are listed in
 * ViewScope$$ModuleAdapter in the same order.
 */
@Module(
    addsTo = FragmentScope::class,
    complete = false,
    injects = [
        ua.telviro.ui.product.landing.sections.promo.ProductSectionViewPromo::class,
        ua.telviro.ui.product.landing.sections.summary.cashback.ProductCashbackView::class,
        ua.telviro.ui.product.landing.sections.supplier.adapter.ProductSupplierView::class,
        ProductSectionViewGallery::class,
        ProductGalleryItem::class,
        ProductSectionViewSummary::class,
        ProductSectionViewSize::class,
        ProductSectionViewSizeDescription::class,
        ProductSectionViewSupplier::class,
        ProductSectionViewExpand::class,
        ProductSectionViewStory::class,
        ProductSectionViewDelivery::class,
        ProductSectionViewHint::class,
        ProductSectionViewReview::class,
        ProductSectionViewReviewNew::class,
        ProductSectionViewLinked::class,
        ProductSectionViewDescription::class,
        ProductSectionViewBanner::class,
        ProductSectionViewDivider::class,
        LandingActionPane::class,
        PromoProductItem::class,
        ProductSectionViewProperties::class,
        ProductSectionViewInfo::class,
        ProductPropertyView::class,
        ProductSectionViewSimilar::class,
        ProductSectionViewDeliveryBlack::class,
        HorizontalProductsView::class,
        ProductSectionViewViewed::class,
        HorizontalProductListItem::class,
        DeliveryInfoItem::class,
        TryBlackPayInfo::class,
        ProductDeliveryViewPagerView::class,
        ProductSectionViewColor::class,
        ProductSectionColorHolder::class,
        ProductBnplView::class,
        ProductSectionViewBrand::class,
        ProductSectionViewPromoNew::class,
        ProductSectionViewDelivery::class,
        ProductDeliveryItemNew::class,
        LandingProductCardNewTryBlackPayInfo::class
    ],
)
/**
 * Declares no bindings and no state; an instance only marks the module when it is added to a
 * builder.
 */
class ViewScope {
    companion object {
        @JvmStatic
        fun viewScope(context: Context): AppModule.Builder {
            // The return inside let is a non-local return from viewScope, because let is inline.
            // The fallback below therefore runs only when getMainActivity gives null or the
            // activity's currentFragment is null. Example: a view created while a fragment is on
            // screen gets that fragment's graph as parent.
            MainActivity.getMainActivity(context)?.currentFragment?.let { fragment ->
                return viewScope(fragment)
            }
            // Fallback for contexts outside MainActivity or with no current fragment; the parent
            // graph is whatever ActivityViewScope provides, not a fragment graph.
            return ActivityViewScope.viewScope(context)
        }

        /**
         * Builds on a specific fragment's graph, whatever fragment the caller passes, not
         * necessarily the one MainActivity currently shows.
         */
        @JvmStatic
        fun viewScope(fragment: Fragment): AppModule.Builder {
            // Only two fragment families are handled: BaseFragment takes this branch, and every
            // other Fragment is passed to BaseComposeFragment.get.
            if (fragment is BaseFragment) {
                // The fragment's own graph becomes the parent, so the listed views resolve their
                // dependencies against that fragment's bindings. The ViewScope module added on top
                // contributes only the injects list.
                return AppModule.Builder.fromParent(BaseFragment.get(fragment).fragmentGraph())
                    .module(ViewScope())
            } else {
                // Same construction as the BaseFragment branch, but the parent graph comes from
                // BaseComposeFragment.get(fragment), so the fragment passed in must be one that
                // this call accepts.
                return AppModule.Builder.fromParent(BaseComposeFragment.get(fragment).fragmentGraph())
                    .module(ViewScope())
            }
        }
    }
}
