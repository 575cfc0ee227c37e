/*
 * Supplies Dagger's runtime binding for BlackInfoFragment. attach looks up bindings by key string
 * for the two injected fields and for BaseFragment's members. getDependencies reports those
 * bindings, and get or injectMembers fill a fragment's fields from them. attach must run before
 * get or injectMembers, because the lateinit binding fields are set only there.
 */
package ua.telviro.ui.black

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import javax.inject.Provider
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.ui.main.BaseFragment

class `BlackInfoFragment$$InjectAdapter` :
    Binding<BlackInfoFragment>("ua.telviro.ui.black.BlackInfoFragment", "members/ua.telviro.ui.black.BlackInfoFragment", false, BlackInfoFragment::class.java), Provider<BlackInfoFragment>, MembersInjector<BlackInfoFragment> {
    private lateinit var coroutinesRestApi: Binding<CoroutinesRestApi>
    private lateinit var navigationFragmentController: Binding<NavigationFragmentController>
    private lateinit var supertype: Binding<BaseFragment>

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // Each lookup returns early when the linker yields no binding, which leaves that field and
        // every field after it unset.
        coroutinesRestApi = linker.requestBinding("ua.telviro.data.rest.CoroutinesRestApi", BlackInfoFragment::class.java, `BlackInfoFragment$$InjectAdapter`::class.java.classLoader) as Binding<CoroutinesRestApi>? ?: return
        navigationFragmentController = linker.requestBinding("ua.telviro.data.fragments.NavigationFragmentController", BlackInfoFragment::class.java, `BlackInfoFragment$$InjectAdapter`::class.java.classLoader) as Binding<NavigationFragmentController>? ?: return
        supertype = linker.requestBinding("members/ua.telviro.ui.main.BaseFragment", BlackInfoFragment::class.java, `BlackInfoFragment$$InjectAdapter`::class.java.classLoader, false, true) as Binding<BaseFragment>? ?: return
    }

    /**
     * Only the second set is filled, with the two field bindings and the BaseFragment members
     * binding.
     */
    override fun getDependencies(set: MutableSet<Binding<*>>, set1: MutableSet<Binding<*>>) {
        set1.add(coroutinesRestApi)
        set1.add(navigationFragmentController)
        set1.add(supertype)
    }

    /**
     * The fragment is built with its no-argument constructor and then injected, so a fragment
     * obtained from get has both fields set.
     */
    override fun get(): BlackInfoFragment {
        val blackInfoFragment = BlackInfoFragment()
        this.injectMembers(blackInfoFragment)
        return blackInfoFragment
    }

    override fun injectMembers(blackInfoFragment: BlackInfoFragment) {
        blackInfoFragment.coroutinesRestApi = coroutinesRestApi.get()
        blackInfoFragment.navigationFragmentController = navigationFragmentController.get()
        // The fields declared on BlackInfoFragment are set first, and then BaseFragment's members
        // are injected through the supertype binding.
        supertype.injectMembers(blackInfoFragment)
    }
}
