/*
 * Dagger members-injection adapter for PromoGridBannerSectionItem. attach resolves the
 * DeepLinkDispatcher binding through the linker, getDependencies reports it, and injectMembers
 * copies its instance into the view's field, so attach must run before injectMembers.
 */
package ua.telviro.ui.landing.sections.main.banner.grid

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.fragments.DeepLinkDispatcher

/** ------- PromoGridBannerSectionItem$$InjectAdapter ------- */
class `PromoGridBannerSectionItem$$InjectAdapter` :
    Binding<PromoGridBannerSectionItem?>(null, "members/ua.telviro.ui.landing.sections.main.banner.grid.PromoGridBannerSectionItem", false, PromoGridBannerSectionItem::class.java),
    MembersInjector<PromoGridBannerSectionItem?> {
    private lateinit var mDeepLinkDispatcher: Binding<DeepLinkDispatcher>

    override fun attach(linker: Linker) {
        // When the linker returns null the function returns early and the field stays
        // uninitialised, so a later read of it throws.
        mDeepLinkDispatcher = linker.requestBinding("ua.telviro.data.fragments.DeepLinkDispatcher", PromoGridBannerSectionItem::class.java, `PromoGridBannerSectionItem$$InjectAdapter`::class.java.classLoader) as Binding<DeepLinkDispatcher>? ?: return
    }

    override fun getDependencies(injectMembersBindings: Set<Binding<*>?>?, injectedBindings: MutableSet<Binding<*>?>?) {
        injectedBindings!!.add(mDeepLinkDispatcher)
    }

    override fun injectMembers(`object`: PromoGridBannerSectionItem?) {
        `object`!!.mDeepLinkDispatcher = mDeepLinkDispatcher.get()
    }
}
