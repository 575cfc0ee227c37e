/*
 * Binding for CampaignSectionItem's injected members. attach asks the linker for the
 * DeepLinkDispatcher and HostProvider bindings by key, getDependencies reports them as member
 * dependencies, and injectMembers copies their current values into the view's fields. attach must
 * run before injectMembers, since both fields stay null until then and the !! calls would throw.
 */
package ua.telviro.ui.landing.sections.main.campaign

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.HostProvider
import ua.telviro.data.fragments.DeepLinkDispatcher

class `CampaignSectionItem$$InjectAdapter` : Binding<CampaignSectionItem?>(
    null,
    "members/ua.telviro.ui.landing.sections.main.campaign.CampaignSectionItem",
    false,
    CampaignSectionItem::class.java
), MembersInjector<CampaignSectionItem?> {
    private var mDeepLinkDispatcher: Binding<DeepLinkDispatcher>? = null
    private var hostProvider: Binding<HostProvider>? = null
    override fun attach(linker: Linker) {
        mDeepLinkDispatcher = linker.requestBinding(
            "ua.telviro.data.fragments.DeepLinkDispatcher",
            CampaignSectionItem::class.java,
            `CampaignSectionItem$$InjectAdapter`::class.java.classLoader
        ) as Binding<DeepLinkDispatcher>?
        hostProvider = linker.requestBinding(
            "ua.telviro.data.HostProvider",
            CampaignSectionItem::class.java,
            `CampaignSectionItem$$InjectAdapter`::class.java.classLoader
        ) as Binding<HostProvider>?
    }

    override fun getDependencies(
        getBindings: MutableSet<Binding<*>?>,
        getInjectedMembersBindings: MutableSet<Binding<*>?>
    ) {
        getInjectedMembersBindings.add(mDeepLinkDispatcher)
        getInjectedMembersBindings.add(hostProvider)
    }

    override fun injectMembers(`object`: CampaignSectionItem?) {
        // A null target throws here before any field is set.
        `object`!!.mDeepLinkDispatcher = mDeepLinkDispatcher!!.get()
        `object`!!.hostProvider = hostProvider!!.get()
    }
}
