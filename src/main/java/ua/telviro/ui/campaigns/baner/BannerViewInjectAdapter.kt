/*
 * A Dagger members-injection binding for BannerView. attach looks up the bindings for the two
 * injected fields and for RoundedLayout's members by string key. getDependencies reports them as
 * members-injection dependencies. injectMembers assigns bannerController and baseActivity, then
 * passes the object to the supertype binding. attach must run first, because injectMembers
 * dereferences fields that start out null.
 */
package ua.telviro.ui.campaigns.baner

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.banner.ScheduledBannerController
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.view.RoundedLayout

class `BannerView$$InjectAdapter` : Binding<BannerView?>(null, "members/ua.telviro.ui.campaigns.baner.BannerView", false, BannerView::class.java), MembersInjector<BannerView?> {
    private var bannerController: Binding<ScheduledBannerController>? = null
    private var baseActivity: Binding<BaseActivity>? = null
    private var supertype: Binding<RoundedLayout>? = null
    override fun attach(linker: Linker) {
        // If the linker returns null, the elvis return ends attach early, and the later bindings
        // are not requested.
        bannerController = linker.requestBinding("ua.telviro.data.banner.ScheduledBannerController", BannerView::class.java, `BannerView$$InjectAdapter`::class.java.classLoader) as Binding<ScheduledBannerController>? ?: return
        baseActivity = linker.requestBinding("ua.telviro.ui.BaseActivity", BannerView::class.java, `BannerView$$InjectAdapter`::class.java.classLoader) as Binding<BaseActivity>? ?: return
        supertype = linker.requestBinding("members/ua.telviro.ui.view.RoundedLayout", BannerView::class.java, `BannerView$$InjectAdapter`::class.java.classLoader, false, true) as Binding<RoundedLayout>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
        injectMembersBindings.add(bannerController)
        injectMembersBindings.add(baseActivity)
        injectMembersBindings.add(supertype)
    }

    override fun injectMembers(`object`: BannerView?) {
        // The !! operators throw if the view is null or if attach has not filled a binding.
        `object`!!.bannerController = bannerController!!.get()
        `object`.baseActivity = baseActivity!!.get()
        supertype!!.injectMembers(`object`)
    }
}
