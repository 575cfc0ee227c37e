/*
 * Injects three fields into a PromoBannerSectionView through the Dagger binding API: attach asks
 * the Linker for a binding for each dependency key, getDependencies reports those bindings as
 * members-injection dependencies, and injectMembers copies each binding's current instance into
 * the matching view field. The fields are lateinit, so attach must run before either of the other
 * two methods.
 */
package ua.telviro.ui.landing.sections.main.banner

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.rest.RestApi

class `PromoBannerSectionView$$InjectAdapter` : Binding<PromoBannerSectionView>(null, "members/ua.telviro.ui.landing.sections.main.banner.PromoBannerSectionView", false, PromoBannerSectionView::class.java), MembersInjector<PromoBannerSectionView> {
    private lateinit var deepLinkDispatcher: Binding<DeepLinkDispatcher>
    private lateinit var mDeepLinkDispatcher: Binding<DeepLinkDispatcher>
    private lateinit var restApi: Binding<RestApi>

    override fun attach(linker: Linker) {
        // Each request is keyed by the dependency's class name and names PromoBannerSectionView as
        // the requester; a null result returns from attach before the following requests run.
        deepLinkDispatcher = linker.requestBinding("ua.telviro.data.fragments.DeepLinkDispatcher", PromoBannerSectionView::class.java, `PromoBannerSectionView$$InjectAdapter`::class.java.classLoader) as Binding<DeepLinkDispatcher>? ?: return
        mDeepLinkDispatcher = linker.requestBinding("ua.telviro.data.fragments.DeepLinkDispatcher", PromoBannerSectionView::class.java, `PromoBannerSectionView$$InjectAdapter`::class.java.classLoader) as Binding<DeepLinkDispatcher>? ?: return
        restApi = linker.requestBinding("ua.telviro.data.rest.RestApi", PromoBannerSectionView::class.java, `PromoBannerSectionView$$InjectAdapter`::class.java.classLoader) as Binding<RestApi>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(deepLinkDispatcher)
        injectMembersBindings.add(mDeepLinkDispatcher)
        injectMembersBindings.add(restApi)
    }

    /**
     * Reads each binding with get() at call time, so the view receives whatever instance the
     * linked binding supplies.
     */
    override fun injectMembers(`object`: PromoBannerSectionView) {
        `object`.deepLinkDispatcher = deepLinkDispatcher.get()
        `object`.mDeepLinkDispatcher = mDeepLinkDispatcher.get()
        `object`.restApi = restApi.get()
    }
}
