/*
 * Adapts the FragmentScope module to Dagger 1's runtime without reflection. The base ModuleAdapter
 * receives the module's members-injection keys, its included BaseFragmentScope, and its flags:
 * overrides on, not complete, library. getBindings then registers one provides binding per
 * @Provides method under that method's type key. Each nested binding forwards get() to the
 * matching method on the module instance it was built with, so this adapter works only on a
 * FragmentScope handed to it. Only the banner controller binding has a dependency, and it resolves
 * that dependency in attach during linking.
 */
package ua.telviro.ui.campaigns

import dagger.internal.Binding
import dagger.internal.BindingsGroup
import dagger.internal.Linker
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

import java.lang.ref.WeakReference

import javax.inject.Provider

import ua.telviro.data.banner.BannerController
import ua.telviro.data.banner.ScheduledBannerController
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope
import ua.telviro.ui.view.BaseTitleToolbar
import ua.telviro.ui.view.TitleToolbarWhite

class `FragmentScope$$ModuleAdapter` : ModuleAdapter<FragmentScope>(FragmentScope::class.java, INJECTS, STATIC_INJECTIONS, true, INCLUDES, false, true) {

    /**
     * Keys must equal the provided types' canonical names, generics included, because consumers
     * look bindings up by these strings. A type renamed without changing its key here can no
     * longer be found.
     */
    override fun getBindings(finder: BindingsGroup, module: FragmentScope) {
        finder.contributeProvidesBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", ProvideFragmentProvidesAdapter(module))
        finder.contributeProvidesBinding("ua.telviro.ui.view.BaseTitleToolbar", ProvideTitleViewProvidesAdapter(module))
        finder.contributeProvidesBinding("ua.telviro.data.banner.ScheduledBannerController",
                ProvideCampaignsBannerControllerProvidesAdapter(module))
        finder.contributeProvidesBinding("ua.telviro.ui.view.TitleToolbarWhite", ProvideWhiteTitleViewProvidesAdapter(module))
    }

    class ProvideFragmentProvidesAdapter(private val module: FragmentScope) :
        ProvidesBinding<WeakReference<BaseFragment>>("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", true, "ua.telviro.ui.campaigns.FragmentScope", "provideFragment"), Provider<WeakReference<BaseFragment>> {

        init {
            // A library binding is not reported as unused when the graph is validated.
            setLibrary(true)
        }

        override fun get(): WeakReference<BaseFragment> = module.provideFragment()
    }

    class ProvideTitleViewProvidesAdapter(private val module: FragmentScope) :
        ProvidesBinding<BaseTitleToolbar>("ua.telviro.ui.view.BaseTitleToolbar", true, "ua.telviro.ui.campaigns.FragmentScope", "provideTitleView"), Provider<BaseTitleToolbar> {

        init {
            setLibrary(true)
        }

        override fun get(): BaseTitleToolbar = module.provideTitleView()
    }

    class ProvideCampaignsBannerControllerProvidesAdapter(
        private val module: FragmentScope
    ) :
        ProvidesBinding<ScheduledBannerController>(
            "ua.telviro.data.banner.ScheduledBannerController",
            true,
            "ua.telviro.ui.campaigns.FragmentScope",
            "provideCampaignsBannerController"
        ), Provider<ScheduledBannerController> {
        /**
         * Set by attach during linking. get and getDependencies dereference it with !!, so they
         * must not run before the linker has attached this binding.
         */
        private var bannerController: Binding<BannerController>? = null

        init {
            setLibrary(true)
        }

        override fun attach(linker: Linker) {
            // Requested on behalf of FragmentScope using this class's loader. If the linker
            // returns null, the field is left as it was.
            bannerController =
                linker.requestBinding("ua.telviro.data.banner.BannerController", FragmentScope::class.java, javaClass.classLoader)
                    as Binding<BannerController>? ?: return
        }

        override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
            // Reports BannerController as a dependency so the linker links and validates it along
            // with this binding.
            getBindings.add(bannerController!!)
        }

        override fun get(): ScheduledBannerController {
            // Fetches the BannerController from its binding and hands it to the module, which
            // wraps it in a ScheduledBannerController of the campaigns banner type.
            return module.provideCampaignsBannerController(bannerController!!.get())
        }
    }

    class ProvideWhiteTitleViewProvidesAdapter(private val module: FragmentScope) :
        ProvidesBinding<TitleToolbarWhite>("ua.telviro.ui.view.TitleToolbarWhite", true, "ua.telviro.ui.campaigns.FragmentScope", "provideWhiteTitleView"), Provider<TitleToolbarWhite> {

        init {
            setLibrary(true)
        }

        override fun get(): TitleToolbarWhite = module.provideWhiteTitleView()
    }

    companion object {
        /**
         * Uses Dagger 1's members/ key form and matches the module's injects list.
         */
        private val INJECTS = arrayOf("members/ua.telviro.ui.campaigns.landing.CampaignLandingFragment")
        private val STATIC_INJECTIONS = arrayOfNulls<Class<*>>(0)
        private val INCLUDES = arrayOf<Class<*>>(BaseFragmentScope::class.java)
    }
}
