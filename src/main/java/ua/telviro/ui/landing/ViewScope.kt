/*
 * A Dagger 1 module that extends a fragment or activity graph, so that the landing section views
 * it lists can have their fields injected. Both viewScope helpers return an AppModule.Builder that
 * starts from a parent graph and adds a new ViewScope. The Context overload finds MainActivity's
 * current fragment and passes it to the Fragment overload. When there is no current fragment, it
 * uses the activity graph as the parent instead.
 */
package ua.telviro.ui.landing

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import dagger.Module
import ua.telviro.AppModule
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.campaigns.landing.CampaignLandingView
import ua.telviro.ui.landing.sections.BrandSectionView
import ua.telviro.ui.landing.sections.ButttonSectionView
import ua.telviro.ui.landing.sections.GallerySectionView
import ua.telviro.ui.landing.sections.ProductListSectionView
import ua.telviro.ui.landing.sections.PromoSectionView
import ua.telviro.ui.landing.sections.SupplierSectionView
import ua.telviro.ui.landing.sections.TopProductListSectionView
import ua.telviro.ui.landing.sections.main.banner.PromoBannerSectionView
import ua.telviro.ui.landing.sections.main.banner.all.PromoBannerSectionItem
import ua.telviro.ui.landing.sections.main.banner.grid.PromoGridBannerSectionItem
import ua.telviro.ui.landing.sections.main.brands.TopBrandsItem
import ua.telviro.ui.landing.sections.main.brands.TopBrandsSectionView
import ua.telviro.ui.landing.sections.main.campaign.CampaignSectionItem
import ua.telviro.ui.landing.sections.main.campaign.CurrentCampaignsSectionView
import ua.telviro.ui.landing.sections.main.links.LinksCollectionItemImage
import ua.telviro.ui.landing.sections.main.links.LinksCollectionItemText
import ua.telviro.ui.landing.sections.main.links.LinksCollectionSectionView
import ua.telviro.ui.landing.sections.main.story.StorySectionView
import ua.telviro.ui.landing.sections.main.subscribe.SubscribeSectionView
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.main.copmpose.BaseComposeFragment

/**
 * With complete = false, the module may leave bindings unsatisfied, and these are looked up in the
 * FragmentScope graph named by addsTo.
 */
@Module(
  injects = [
    LandingView::class,
    CampaignLandingView::class,
    BrandSectionView::class,
    SupplierSectionView::class,
    ProductListSectionView::class,
    TopProductListSectionView::class,
    ButttonSectionView::class,
    GallerySectionView::class,
    PromoSectionView::class,
    PromoBannerSectionView::class,
    PromoBannerSectionItem::class,
    PromoGridBannerSectionItem::class,
    CurrentCampaignsSectionView::class,
    CampaignSectionItem::class,
    StorySectionView::class,
    LinksCollectionSectionView::class,
    LinksCollectionItemImage::class,
    LinksCollectionItemText::class,
    TopBrandsSectionView::class,
    TopBrandsItem::class,
    SubscribeSectionView::class,
  ],
  complete = false,
  addsTo = FragmentScope::class
)
@StabilityInferred(parameters = 1)
class ViewScope {

  companion object {
    @JvmStatic
    fun viewScope(context: Context): AppModule.Builder {
      val mainActivity = MainActivity.getMainActivity(context)
      val currentFragment = mainActivity?.currentFragment
      // A null MainActivity and a null current fragment both lead here, so the builder's parent is
      // then the activity graph, not a fragment graph.
      return if (currentFragment == null) {
        AppModule.Builder
          .fromParent(BaseActivity.get(context).activityGraph())
          .module(ViewScope())
      } else {
        viewScope(currentFragment)
      }
    }

    @JvmStatic
    fun viewScope(fragment: Fragment): AppModule.Builder {
      // Every Fragment that is not a BaseFragment takes the BaseComposeFragment path. Each call on
      // either path creates a new ViewScope instance.
      return if (fragment is BaseFragment) {
        AppModule.Builder
          .fromParent(BaseFragment.get(fragment).fragmentGraph())
          .module(ViewScope())
      } else {
        AppModule.Builder
          .fromParent(BaseComposeFragment.get(fragment).fragmentGraph())
          .module(ViewScope())
      }
    }

  }

}
