/*
 * The class below holds one Dagger Binding per injected field of OwnerListToolbarView. attach asks
 * the Linker for each one by its type's key string, getDependencies reports all four as
 * members-injection dependencies, and injectMembers copies each binding's current value into the
 * view. attach must have resolved all four before injectMembers runs.
 */
package ua.telviro.ui.favourites.fragments.common.list_header

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.RestApi
import ua.telviro.ui.BaseActivity

/**
 * Dagger injector that sets the injected fields of [OwnerListToolbarView].
 *
 * This class is purely an implementation detail of Dagger.
 * Do not reference this class directly.
 */
class `OwnerListToolbarView$$InjectAdapter`: Binding<OwnerListToolbarView>(null, "members/ua.telviro.ui.favourites.fragments.common.list_header.OwnerListToolbarView", false, OwnerListToolbarView::class.java), MembersInjector<OwnerListToolbarView> {

    /**
     * Each stays null until attach gets a binding for it from the Linker.
     */
    private var restApi : Binding<RestApi>? = null;
    private var coroutinesRestApi : Binding<CoroutinesRestApi>? = null;
    private var activity : Binding<BaseActivity>? = null;
    private var navigationController : Binding<NavigationFragmentController>? = null;

    override fun attach(linker: Linker) {
        // If requestBinding returns null, attach returns at once, and every binding requested
        // after this one stays null.
        restApi = linker.requestBinding("ua.telviro.data.rest.RestApi", OwnerListToolbarView::class.java, `OwnerListToolbarView$$InjectAdapter`::class.java.classLoader) as Binding<RestApi>? ?: return
        coroutinesRestApi = linker.requestBinding("ua.telviro.data.rest.CoroutinesRestApi", OwnerListToolbarView::class.java, `OwnerListToolbarView$$InjectAdapter`::class.java.classLoader) as Binding<CoroutinesRestApi>? ?: return
        activity = linker.requestBinding("ua.telviro.ui.BaseActivity", OwnerListToolbarView::class.java, `OwnerListToolbarView$$InjectAdapter`::class.java.classLoader) as Binding<BaseActivity>? ?: return
        navigationController = linker.requestBinding("ua.telviro.data.fragments.NavigationFragmentController", OwnerListToolbarView::class.java, `OwnerListToolbarView$$InjectAdapter`::class.java.classLoader) as Binding<NavigationFragmentController>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
        // All four go into injectMembersBindings and none into getBindings, since they are used
        // only to set fields.
        injectMembersBindings.add(restApi)
        injectMembersBindings.add(coroutinesRestApi)
        injectMembersBindings.add(activity)
        injectMembersBindings.add(navigationController)
    }

    /**
     * Each !! throws NullPointerException if its binding was never attached. The fields are set in
     * the order restApi, coroutinesRestApi, activity, navigationController.
     */
    override fun injectMembers(`object`: OwnerListToolbarView) {
        `object`.restApi = restApi!!.get()
        `object`.coroutinesRestApi = coroutinesRestApi!!.get()
        `object`.activity = activity!!.get()
        `object`.navigationController = navigationController!!.get()
    }

}
