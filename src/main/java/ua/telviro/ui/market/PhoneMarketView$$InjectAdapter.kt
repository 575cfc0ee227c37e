/*
 * Supplies field injection for PhoneMarketView through the Dagger 1 Binding and MembersInjector
 * contract. The linker first calls attach, which looks up one binding per injected field by its
 * string key, plus a members binding for AbsMarketView. getDependencies reports all of them as
 * members-injection dependencies. injectMembers then copies each binding's value into the view and
 * hands the same object to the AbsMarketView binding so the parent class's fields are filled as
 * well.
 */
package ua.telviro.ui.market

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import java.lang.ref.WeakReference
import ua.telviro.data.HostProvider
import ua.telviro.data.banner.ScheduledBannerController
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.products.ProductListInitializer
import ua.telviro.ui.products.filter.controller.FilterController

/**
 * The provide key is null and only a "members/" key is given, so this binding can inject an
 * existing view but cannot construct one.
 */
class `PhoneMarketView$$InjectAdapter` :
    Binding<PhoneMarketView>(null, "members/ua.telviro.ui.market.PhoneMarketView", false, PhoneMarketView::class.java),
    MembersInjector<PhoneMarketView> {
    /**
     * Every field stays null until attach runs; injectMembers dereferences them with !! and throws
     * if it is called before attach.
     */
    private var bannerController: Binding<ScheduledBannerController>? = null
    private var activity: Binding<BaseActivity>? = null
    private var filterController: Binding<FilterController>? = null
    private var hostProvider: Binding<HostProvider>? = null
    /**
     * The key string carries the generic argument, so it matches only a binding registered for
     * WeakReference<BaseFragment>.
     */
    private var fragment: Binding<WeakReference<BaseFragment?>>? = null
    private var fragmentController: Binding<NavigationFragmentController>? = null
    private var productListInitializer: Binding<ProductListInitializer>? = null
    private var supertype: Binding<AbsMarketView>? = null
    public override fun attach(linker: Linker?) {
        // Each lookup passes PhoneMarketView as the requiring class and this adapter's class
        // loader. The AbsMarketView request is the only one that uses the longer overload with two
        // extra boolean arguments.
        bannerController =
            linker!!.requestBinding("ua.telviro.data.banner.ScheduledBannerController", PhoneMarketView::class.java,
                `PhoneMarketView$$InjectAdapter`::class.java.getClassLoader()) as Binding<ScheduledBannerController>?
        activity =
            linker.requestBinding("ua.telviro.ui.BaseActivity", PhoneMarketView::class.java,
                `PhoneMarketView$$InjectAdapter`::class.java.getClassLoader()) as Binding<BaseActivity>?
        filterController =
            linker.requestBinding("ua.telviro.ui.products.filter.controller.FilterController",
                PhoneMarketView::class.java,
                `PhoneMarketView$$InjectAdapter`::class.java.getClassLoader()) as Binding<FilterController>?
        hostProvider =
            linker.requestBinding("ua.telviro.data.HostProvider", PhoneMarketView::class.java,
                `PhoneMarketView$$InjectAdapter`::class.java.getClassLoader()) as Binding<HostProvider>?
        fragment = linker.requestBinding(
            "java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>",
            PhoneMarketView::class.java,
            `PhoneMarketView$$InjectAdapter`::class.java.getClassLoader()
        ) as Binding<WeakReference<BaseFragment?>>?
        fragmentController =
            linker.requestBinding("ua.telviro.data.fragments.NavigationFragmentController",
                PhoneMarketView::class.java,
                `PhoneMarketView$$InjectAdapter`::class.java.getClassLoader()) as Binding<NavigationFragmentController>?
        productListInitializer =
            linker.requestBinding("ua.telviro.ui.products.ProductListInitializer", PhoneMarketView::class.java,
                `PhoneMarketView$$InjectAdapter`::class.java.getClassLoader()) as Binding<ProductListInitializer>?
        supertype =
            linker.requestBinding("members/ua.telviro.ui.market.AbsMarketView", PhoneMarketView::class.java,
                `PhoneMarketView$$InjectAdapter`::class.java.getClassLoader(), false, true) as Binding<AbsMarketView>?
    }

    public override fun getDependencies(getBindings: MutableSet<Binding<*>?>?,
                                        injectMembersBindings: MutableSet<Binding<*>?>?) {
        // All eight bindings go into injectMembersBindings and none into getBindings, because
        // nothing here is needed to construct the object.
        injectMembersBindings!!.add(bannerController)
        injectMembersBindings.add(activity)
        injectMembersBindings.add(filterController)
        injectMembersBindings.add(hostProvider)
        injectMembersBindings.add(fragment)
        injectMembersBindings.add(fragmentController)
        injectMembersBindings.add(productListInitializer)
        injectMembersBindings.add(supertype)
    }

    /**
     * A null view fails at the first !!. Fields are assigned in declaration order, and the
     * supertype injection runs last.
     */
    public override fun injectMembers(`object`: PhoneMarketView?) {
        `object`!!.bannerController = bannerController!!.get()
        `object`.activity = activity!!.get()
        `object`.filterController = filterController!!.get()
        `object`.hostProvider = hostProvider!!.get()
        `object`.fragment = fragment!!.get()
        `object`.fragmentController = fragmentController!!.get()
        `object`.productListInitializer = productListInitializer!!.get()
        // This delegates to AbsMarketView's members binding so that the parent's injected fields
        // are set on the same instance.
        supertype!!.injectMembers(`object`)
    }
}
