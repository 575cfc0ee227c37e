/*
 * Describes the ViewScope module to Dagger 1 at run time. It lists every class whose members a
 * graph built with this module may inject, and newModule creates a fresh ViewScope. No static
 * injections and no included modules are declared.
 */
package ua.telviro.ui.landing

import dagger.internal.ModuleAdapter

/**
 * The constructor flags are, in order, overrides, complete and library, and all three are false.
 * Because complete is false, bindings this module does not provide are resolved from the graph it
 * is added to.
 */
class `ViewScope$$ModuleAdapter` : ModuleAdapter<ViewScope>(ViewScope::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false) {
  override fun newModule(): ViewScope {
    return ViewScope()
  }

  companion object {
    private val INJECTS = arrayOf<String>("members/ua.telviro.ui.landing.LandingView", "members/ua.telviro.ui.campaigns.landing.CampaignLandingView", "members/ua.telviro.ui.landing.sections.BrandSectionView", "members/ua.telviro.ui.landing.sections.SupplierSectionView", "members/ua.telviro.ui.landing.sections.ProductListSectionView", "members/ua.telviro.ui.landing.sections.TopProductListSectionView", "members/ua.telviro.ui.landing.sections.ButttonSectionView", "members/ua.telviro.ui.landing.sections.GallerySectionView", "members/ua.telviro.ui.landing.sections.PromoSectionView", "members/ua.telviro.ui.landing.sections.main.banner.PromoBannerSectionView", "members/ua.telviro.ui.landing.sections.main.banner.all.PromoBannerSectionItem", "members/ua.telviro.ui.landing.sections.main.banner.grid.PromoGridBannerSectionItem", "members/ua.telviro.ui.landing.sections.main.campaign.CurrentCampaignsSectionView", "members/ua.telviro.ui.landing.sections.main.campaign.CampaignSectionItem", "members/ua.telviro.ui.landing.sections.main.story.StorySectionView", "members/ua.telviro.ui.landing.sections.main.links.LinksCollectionSectionView", "members/ua.telviro.ui.landing.sections.main.links.LinksCollectionItemImage", "members/ua.telviro.ui.landing.sections.main.links.LinksCollectionItemText", "members/ua.telviro.ui.landing.sections.main.brands.TopBrandsSectionView", "members/ua.telviro.ui.landing.sections.main.brands.TopBrandsItem", "members/ua.telviro.ui.landing.sections.main.subscribe.SubscribeSectionView")
    /**
     * This is empty, so the module injects no static fields.
     */
    private val STATIC_INJECTIONS = arrayOfNulls<Class<*>>(0)
    private val INCLUDES = arrayOfNulls<Class<*>>(0)
  }
}
