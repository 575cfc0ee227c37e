/*
 * Lets the dependency graph create CampaignLandingFragment and fill its injected fields. attach
 * asks the linker for one binding per field plus the members binding of BaseFragment,
 * getDependencies reports them all, and injectMembers reads each one through get(). get builds the
 * fragment with its no-argument constructor and then injects it, so attach must have run first.
 * The base class's fields are filled last, through its own binding.
 */
package ua.telviro.ui.campaigns.landing

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import javax.inject.Provider
import ua.telviro.data.HostProvider
import ua.telviro.data.auth.AuthController
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.RestApi
import ua.telviro.data.story.StoryController
import ua.telviro.ui.bnpl.registration.BnplStepsController
import ua.telviro.ui.freebank.FreeBankController
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.view.TitleToolbarWhite

/**
 * The binding is keyed by the class name and by "members/" plus the class name. It serves both as
 * provider and as members injector.
 */
class `CampaignLandingFragment$$InjectAdapter` : Binding<CampaignLandingFragment>("ua.telviro.ui.campaigns.landing.CampaignLandingFragment", "members/ua.telviro.ui.campaigns.landing.CampaignLandingFragment", false, CampaignLandingFragment::class.java), Provider<CampaignLandingFragment>, MembersInjector<CampaignLandingFragment> {
    /**
     * Holds one linked binding per injected field. Each stays null until attach sets it, and
     * injectMembers dereferences every one with !!.
     */
    private var hostProvider: Binding<HostProvider>? = null
    private var mTitleToolbar: Binding<TitleToolbarWhite>? = null
    private var chatApiKey: Binding<String>? = null
    private var authController: Binding<AuthController>? = null
    private var profileController: Binding<ProfileController>? = null
    private var storyController: Binding<StoryController>? = null
    private var bnplStepsController: Binding<BnplStepsController>? = null
    private var freeBankController: Binding<FreeBankController>? = null
    private var mRestApi: Binding<RestApi>? = null
    private var coroutinesRestApi: Binding<CoroutinesRestApi>? = null
    private var supertype: Binding<BaseFragment>? = null

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // Every request below is made on behalf of CampaignLandingFragment and passes this
        // adapter's class loader.
        val loader = `CampaignLandingFragment$$InjectAdapter`::class.java.classLoader
        // If the linker returns null, attach returns at once, and this field and every later one
        // stay null.
        hostProvider = linker.requestBinding("ua.telviro.data.HostProvider", CampaignLandingFragment::class.java, loader) as Binding<HostProvider>? ?: return
        mTitleToolbar = linker.requestBinding("ua.telviro.ui.view.TitleToolbarWhite", CampaignLandingFragment::class.java, loader) as Binding<TitleToolbarWhite>? ?: return
        // A qualified key: only a String bound under @Named with the value ChatApiKey matches it,
        // not an unqualified String binding.
        chatApiKey = linker.requestBinding("@javax.inject.Named(value=ChatApiKey)/java.lang.String", CampaignLandingFragment::class.java, loader) as Binding<String>? ?: return
        authController = linker.requestBinding("ua.telviro.data.auth.AuthController", CampaignLandingFragment::class.java, loader) as Binding<AuthController>? ?: return
        profileController = linker.requestBinding("ua.telviro.data.profile.ProfileController", CampaignLandingFragment::class.java, loader) as Binding<ProfileController>? ?: return
        storyController = linker.requestBinding("ua.telviro.data.story.StoryController", CampaignLandingFragment::class.java, loader) as Binding<StoryController>? ?: return
        bnplStepsController = linker.requestBinding("ua.telviro.ui.bnpl.registration.BnplStepsController", CampaignLandingFragment::class.java, loader) as Binding<BnplStepsController>? ?: return
        freeBankController = linker.requestBinding("ua.telviro.ui.freebank.FreeBankController", CampaignLandingFragment::class.java, loader) as Binding<FreeBankController>? ?: return
        mRestApi = linker.requestBinding("ua.telviro.data.rest.RestApi", CampaignLandingFragment::class.java, loader) as Binding<RestApi>? ?: return
        coroutinesRestApi = linker.requestBinding("ua.telviro.data.rest.CoroutinesRestApi", CampaignLandingFragment::class.java, loader) as Binding<CoroutinesRestApi>? ?: return
        // Requests the members-only key of BaseFragment, so the inherited fields are set by that
        // class's own binding rather than by this adapter.
        supertype = linker.requestBinding("members/ua.telviro.ui.main.BaseFragment", CampaignLandingFragment::class.java, loader, false, true) as Binding<BaseFragment>? ?: return
    }

    /**
     * Every dependency goes to injectMembersBindings and none to getBindings, because get needs no
     * constructor arguments.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
        injectMembersBindings.add(hostProvider)
        injectMembersBindings.add(mTitleToolbar)
        injectMembersBindings.add(chatApiKey)
        injectMembersBindings.add(authController)
        injectMembersBindings.add(profileController)
        injectMembersBindings.add(storyController)
        injectMembersBindings.add(bnplStepsController)
        injectMembersBindings.add(freeBankController)
        injectMembersBindings.add(mRestApi)
        injectMembersBindings.add(coroutinesRestApi)
        injectMembersBindings.add(supertype)
    }

    /**
     * Builds a new fragment on every call and injects it before returning, so a caller never
     * receives an uninjected instance.
     */
    override fun get(): CampaignLandingFragment {
        val result = CampaignLandingFragment()
        injectMembers(result)
        return result
    }

    /**
     * Sets the fields in declaration order, each from a get() on its binding. Whether that value
     * is shared depends on how that binding was provided.
     */
    override fun injectMembers(`object`: CampaignLandingFragment) {
        `object`.hostProvider = hostProvider!!.get()
        `object`.mTitleToolbar = mTitleToolbar!!.get()
        `object`.chatApiKey = chatApiKey!!.get()
        `object`.authController = authController!!.get()
        `object`.profileController = profileController!!.get()
        `object`.storyController = storyController!!.get()
        `object`.bnplStepsController = bnplStepsController!!.get()
        `object`.freeBankController = freeBankController!!.get()
        `object`.mRestApi = mRestApi!!.get()
        `object`.coroutinesRestApi = coroutinesRestApi!!.get()
        // The base class is injected last, after all of this class's own fields are set.
        supertype!!.injectMembers(`object`)
    }
}
