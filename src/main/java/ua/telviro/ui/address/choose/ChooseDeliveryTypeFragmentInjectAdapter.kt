/*
 * Tells the Dagger 1 runtime how to fill the injected fields of ChooseDeliveryTypeFragment. attach
 * must run first, because it asks the linker for one binding per field plus the BaseFragment
 * members binding. getDependencies reports all four bindings as members-injection dependencies.
 * injectMembers copies each binding's current value into the matching field and then delegates to
 * BaseFragment's injector. get creates a new fragment and injects it the same way.
 */
package ua.telviro.ui.address.choose

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import javax.inject.Provider
import ua.telviro.data.content.ContentController
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.ui.main.BaseFragment

/**
 * The arguments are the provide key, the members key, a non-singleton flag and the class that
 * requires the binding.
 */
public class `ChooseDeliveryTypeFragment$$InjectAdapter` :
    Binding<ChooseDeliveryTypeFragment>("ua.telviro.ui.address.choose.ChooseDeliveryTypeFragment", "members/ua.telviro.ui.address.choose.ChooseDeliveryTypeFragment", false, ChooseDeliveryTypeFragment::class.java),
    Provider<ChooseDeliveryTypeFragment>,
    MembersInjector<ChooseDeliveryTypeFragment> {
    private lateinit var coroutinesRestApi: Binding<CoroutinesRestApi>

    private lateinit var contentController: Binding<ContentController>

    private lateinit var navigationFragmentController: Binding<NavigationFragmentController>

    private lateinit var supertype: Binding<BaseFragment>

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // If any request returns null, attach returns early and the remaining bindings stay
        // uninitialised; reading them later throws UninitializedPropertyAccessException.
        coroutinesRestApi = linker.requestBinding("ua.telviro.data.rest.CoroutinesRestApi", ChooseDeliveryTypeFragment::class.java, `ChooseDeliveryTypeFragment$$InjectAdapter`::class.java.classLoader) as Binding<CoroutinesRestApi>? ?: return
        contentController = linker.requestBinding("ua.telviro.data.content.ContentController", ChooseDeliveryTypeFragment::class.java, `ChooseDeliveryTypeFragment$$InjectAdapter`::class.java.classLoader) as Binding<ContentController>? ?: return
        navigationFragmentController = linker.requestBinding("ua.telviro.data.fragments.NavigationFragmentController", ChooseDeliveryTypeFragment::class.java, `ChooseDeliveryTypeFragment$$InjectAdapter`::class.java.classLoader) as Binding<NavigationFragmentController>? ?: return
        // The extra arguments set mustHaveInjections to false and library to true, so BaseFragment
        // is not required to have injectable members of its own.
        supertype = linker.requestBinding("members/ua.telviro.ui.main.BaseFragment", ChooseDeliveryTypeFragment::class.java, `ChooseDeliveryTypeFragment$$InjectAdapter`::class.java.classLoader, false, true) as Binding<BaseFragment>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(coroutinesRestApi)
        injectMembersBindings.add(contentController)
        injectMembersBindings.add(navigationFragmentController)
        injectMembersBindings.add(supertype)
    }

    /**
     * Each call returns a distinct fragment whose fields are read from the bindings at that
     * moment.
     */
    override fun get(): ChooseDeliveryTypeFragment = ChooseDeliveryTypeFragment().also(::injectMembers)

    override fun injectMembers(`object`: ChooseDeliveryTypeFragment) {
        `object`.coroutinesRestApi = coroutinesRestApi.get()
        `object`.contentController = contentController.get()
        `object`.navigationFragmentController = navigationFragmentController.get()
        // Superclass members are injected after this class's own three fields.
        supertype.injectMembers(`object`)
    }
}
