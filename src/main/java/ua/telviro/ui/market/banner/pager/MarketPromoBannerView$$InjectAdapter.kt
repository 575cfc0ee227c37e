/*
 * Copies MarketPromoBannerView's three injected fields in from Dagger bindings and then passes the
 * same view to the members binding of its RoundedLayout supertype. attach looks up each dependency
 * in the Linker by its key string. getDependencies reports all four bindings as members-injection
 * dependencies. injectMembers reads each binding's current value into the view. attach must
 * succeed before either of the other methods runs, because the lateinit fields are unset until
 * then.
 */
package ua.telviro.ui.market.banner.pager

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.banner.ScheduledBannerController
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.view.RoundedLayout

/**
 * Inject Adapter class for ua.telviro.ui.market.banner.pager.MarketPromoBannerView
 */
@Suppress("UNCHECKED_CAST")
class `MarketPromoBannerView$$InjectAdapter` : Binding<MarketPromoBannerView>(null, "members/ua.telviro.ui.market.banner.pager.MarketPromoBannerView", false,
    MarketPromoBannerView::class.java), MembersInjector<MarketPromoBannerView> {
  private lateinit var bannerController: Binding<ScheduledBannerController>
  private lateinit var filterController: Binding<FilterController>
  private lateinit var baseActivity: Binding<BaseActivity>
  private lateinit var supertype: Binding<RoundedLayout>

  override fun attach(linker: Linker) {
    // A null binding ends attach early, so this field and every field after it stay uninitialized.
    bannerController = linker.requestBinding("ua.telviro.data.banner.ScheduledBannerController", MarketPromoBannerView::class.java, `MarketPromoBannerView$$InjectAdapter`::class.java.classLoader) as Binding<ScheduledBannerController>? ?: return
    filterController = linker.requestBinding("ua.telviro.ui.products.filter.controller.FilterController", MarketPromoBannerView::class.java, `MarketPromoBannerView$$InjectAdapter`::class.java.classLoader) as Binding<FilterController>? ?: return
    baseActivity = linker.requestBinding("ua.telviro.ui.BaseActivity", MarketPromoBannerView::class.java, `MarketPromoBannerView$$InjectAdapter`::class.java.classLoader) as Binding<BaseActivity>? ?: return
    // The "members/" key asks for the supertype's members-injection binding rather than a provided
    // instance, and only this request passes the two extra flags.
    supertype = linker.requestBinding("members/ua.telviro.ui.view.RoundedLayout", MarketPromoBannerView::class.java, `MarketPromoBannerView$$InjectAdapter`::class.java.classLoader, false, true) as Binding<RoundedLayout>? ?: return
  }

  override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
    injectMembersBindings.add(bannerController)
    injectMembersBindings.add(filterController)
    injectMembersBindings.add(baseActivity)
    injectMembersBindings.add(supertype)
  }

  override fun injectMembers(`object`: MarketPromoBannerView) {
    `object`.bannerController = bannerController.get()
    `object`.filterController = filterController.get()
    `object`.baseActivity = baseActivity.get()
    // The supertype is injected after this class's own fields are assigned.
    supertype.injectMembers(`object`)
  }

}
