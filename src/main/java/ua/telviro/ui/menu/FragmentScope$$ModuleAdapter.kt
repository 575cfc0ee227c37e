/*
 * Adapts FragmentScope for the Dagger 1 runtime. getBindings registers three provides bindings,
 * each holding the module instance passed in and calling one of its provider methods from get. The
 * filter-controller binding also depends on objects from the parent graph, so attach must run
 * before getDependencies and get, because both read the fields attach fills. Nothing here
 * constructs a FragmentScope; the instance reaches getBindings from outside, as fragmentScope
 * builds one.
 */
package ua.telviro.ui.menu

import android.app.Application
import dagger.internal.Binding
import dagger.internal.BindingsGroup
import dagger.internal.Linker
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding
import java.lang.ref.WeakReference
import javax.inject.Provider
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.RestApi
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.view.BaseTitleToolbar

/**
 * Dagger 1 adapter of ua.telviro.ui.menu.FragmentScope: registers its three providers.
 */
class `FragmentScope$$ModuleAdapter` : ModuleAdapter<FragmentScope>(
    FragmentScope::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true
) {
    companion object {
        /**
         * The members/ prefix keys MenuFragment's member injection, matching injects =
         * [MenuFragment::class] on the module.
         */
        private val INJECTS = arrayOf("members/ua.telviro.ui.menu.MenuFragment")
        private val STATIC_INJECTIONS = arrayOf<Class<*>>()
        private val INCLUDES = arrayOf<Class<*>>(BaseFragmentScope::class.java)
    }

    override fun getBindings(map: BindingsGroup, module: FragmentScope) {
        map.contributeProvidesBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", ProvideFragmentProvidesAdapter(module))
        map.contributeProvidesBinding("ua.telviro.ui.view.BaseTitleToolbar", ProvideTitleViewProvidesAdapter(module))
        map.contributeProvidesBinding("ua.telviro.ui.products.filter.controller.FilterController", ProvideFilterControllerProvidesAdapter(module))
    }

    class ProvideFragmentProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<WeakReference<BaseFragment>>("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", true, "ua.telviro.ui.menu.FragmentScope", "provideFragment"), Provider<WeakReference<BaseFragment>> {
        init {
            // Library bindings are exempt from Dagger's unused-binding check, matching library =
            // true on the module.
            setLibrary(true)
        }

        override fun get(): WeakReference<BaseFragment> {
            return module.provideFragment()
        }
    }

    class ProvideTitleViewProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<BaseTitleToolbar>("ua.telviro.ui.view.BaseTitleToolbar", true, "ua.telviro.ui.menu.FragmentScope", "provideTitleView"), Provider<BaseTitleToolbar> {
        init {
            setLibrary(true)
        }

        override fun get(): BaseTitleToolbar {
            return module.provideTitleView()
        }
    }

    class ProvideFilterControllerProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<FilterController>("ua.telviro.ui.products.filter.controller.FilterController", true, "ua.telviro.ui.menu.FragmentScope", "provideFilterController"), Provider<FilterController> {
        private var application: Binding<Application>? = null
        private var restApi: Binding<RestApi>? = null
        private var profileController: Binding<ProfileController>? = null

        init {
            setLibrary(true)
        }

        @Suppress("UNCHECKED_CAST")
        override fun attach(linker: Linker) {
            // The three requested keys are the parameter types of provideFilterController, in the
            // same order. FragmentScope is named as the requester.
            application = linker.requestBinding("android.app.Application", FragmentScope::class.java, javaClass.classLoader) as Binding<Application>?
            restApi = linker.requestBinding("ua.telviro.data.rest.RestApi", FragmentScope::class.java, javaClass.classLoader) as Binding<RestApi>?
            profileController = linker.requestBinding("ua.telviro.data.profile.ProfileController", FragmentScope::class.java, javaClass.classLoader) as Binding<ProfileController>?
        }

        override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
            // Listing the three bindings lets the graph link them before get runs. The !! throws a
            // NullPointerException if attach has not filled the fields.
            getBindings.add(application!!)
            getBindings.add(restApi!!)
            getBindings.add(profileController!!)
        }

        override fun get(): FilterController {
            // The arguments are read from the linked bindings on each call. Because the binding is
            // singleton, Dagger normally builds the controller once per graph.
            return module.provideFilterController(application!!.get(), restApi!!.get(), profileController!!.get())
        }
    }
}
