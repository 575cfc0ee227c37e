/*
 * Supplies FutureCampaignsActivity instances and fills their injected fields for the dagger object
 * graph. It resolves bindings for the activity's three injected fields and for the members of its
 * BaseTabActivity supertype. attach must run before getDependencies, injectMembers or get, because
 * those read the lateinit binding fields. get builds the activity and then delegates to
 * injectMembers, which sets this class's fields before the superclass members.
 */
package ua.telviro.ui.campaigns.future

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import javax.inject.Provider
import ua.telviro.data.campaigns.CampaignRepository
import ua.telviro.service.ServiceHelper
import ua.telviro.ui.view.TitleView
import ua.telviro.ui.view.tabs.BaseTabActivity

/**
 * Registers one binding under the plain class key and the "members/" key. It is not a singleton,
 * and the activity class is given as the requester.
 */
class `FutureCampaignsActivity$$InjectAdapter` : Binding<FutureCampaignsActivity>("ua.telviro.ui.campaigns.future.FutureCampaignsActivity", "members/ua.telviro.ui.campaigns.future.FutureCampaignsActivity", false, FutureCampaignsActivity::class.java), Provider<FutureCampaignsActivity>, MembersInjector<FutureCampaignsActivity> {
    private lateinit var mServiceHelper: Binding<ServiceHelper>
    private lateinit var titleView: Binding<TitleView>
    private lateinit var campaignRepository: Binding<CampaignRepository>
    private lateinit var supertype: Binding<BaseTabActivity>

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // If the linker returns null for a binding, attach returns at once and leaves every later
        // binding field unset.
        mServiceHelper = linker.requestBinding("ua.telviro.service.ServiceHelper", FutureCampaignsActivity::class.java, `FutureCampaignsActivity$$InjectAdapter`::class.java.classLoader) as Binding<ServiceHelper>? ?: return
        titleView = linker.requestBinding("ua.telviro.ui.view.TitleView", FutureCampaignsActivity::class.java, `FutureCampaignsActivity$$InjectAdapter`::class.java.classLoader) as Binding<TitleView>? ?: return
        campaignRepository = linker.requestBinding("ua.telviro.data.campaigns.CampaignRepository", FutureCampaignsActivity::class.java, `FutureCampaignsActivity$$InjectAdapter`::class.java.classLoader) as Binding<CampaignRepository>? ?: return
        // Uses the "members/" key so only the superclass's field injection is linked, never a
        // constructor of BaseTabActivity.
        supertype = linker.requestBinding("members/ua.telviro.ui.view.tabs.BaseTabActivity", FutureCampaignsActivity::class.java, `FutureCampaignsActivity$$InjectAdapter`::class.java.classLoader, false, true) as Binding<BaseTabActivity>? ?: return
    }

    /**
     * All four bindings are used only while injecting members, so getBindings stays empty; get()
     * uses the no-argument constructor and needs nothing else.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(mServiceHelper)
        injectMembersBindings.add(titleView)
        injectMembersBindings.add(campaignRepository)
        injectMembersBindings.add(supertype)
    }

    /**
     * Fills the subclass fields first, then lets the supertype binding fill the fields declared in
     * BaseTabActivity.
     */
    override fun injectMembers(`object`: FutureCampaignsActivity) {
        `object`.mServiceHelper = mServiceHelper.get()
        `object`.titleView = titleView.get()
        `object`.campaignRepository = campaignRepository.get()
        supertype.injectMembers(`object`)
    }

    override fun get(): FutureCampaignsActivity {
        val result = FutureCampaignsActivity()
        injectMembers(result)
        return result
    }
}
