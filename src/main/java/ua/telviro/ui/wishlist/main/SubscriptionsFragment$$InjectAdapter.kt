/*
 * Injects a SubscriptionsFragment's fields through a Dagger linker. attach asks the linker for
 * bindings of the two controllers and for BaseFragment's member injection, and getDependencies
 * reports all three as member-injection dependencies. get builds a fragment and fills it, and
 * injectMembers copies the controller values into the fragment before handing it to the supertype
 * binding. attach must run before get or injectMembers, because those calls read the stored
 * bindings with !! and throw if any is still null.
 */
package ua.telviro.ui.wishlist.main

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import javax.inject.Provider
import ua.telviro.data.auth.AuthController
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.products.filter.controller.FilterController

class `SubscriptionsFragment$$InjectAdapter` :
    Binding<SubscriptionsFragment?>("ua.telviro.ui.wishlist.main.SubscriptionsFragment",
        "members/ua.telviro.ui.wishlist.main.SubscriptionsFragment",
        false,
        SubscriptionsFragment::class.java), Provider<SubscriptionsFragment?>,
    MembersInjector<SubscriptionsFragment?> {
    private var mFilterController: Binding<FilterController>? = null
    private var mAuthController: Binding<AuthController>? = null
    private var supertype: Binding<BaseFragment>? = null
    override fun attach(linker: Linker) {
        // A null result from any request ends attach at once, so the fields requested after it
        // stay unset.
        mFilterController = linker.requestBinding("ua.telviro.ui.products.filter.controller.FilterController",
            SubscriptionsFragment::class.java,
            `SubscriptionsFragment$$InjectAdapter`::class.java.classLoader) as Binding<FilterController>? ?: return
        mAuthController = linker.requestBinding("ua.telviro.data.auth.AuthController",
            SubscriptionsFragment::class.java,
            `SubscriptionsFragment$$InjectAdapter`::class.java.classLoader) as Binding<AuthController>? ?: return
        // The "members/" key asks for a binding that only fills BaseFragment's injected fields and
        // never constructs a BaseFragment.
        supertype = linker.requestBinding("members/ua.telviro.ui.main.BaseFragment",
            SubscriptionsFragment::class.java,
            `SubscriptionsFragment$$InjectAdapter`::class.java.classLoader,
            false,
            true) as Binding<BaseFragment>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>?>,
        injectMembersBindings: MutableSet<Binding<*>?>) {
        // All three go to injectMembersBindings and none go to getBindings, because get builds the
        // fragment with a no-argument constructor.
        injectMembersBindings.add(mFilterController)
        injectMembersBindings.add(mAuthController)
        injectMembersBindings.add(supertype)
    }

    override fun get(): SubscriptionsFragment {
        val result = SubscriptionsFragment()
        injectMembers(result)
        return result
    }

    override fun injectMembers(`object`: SubscriptionsFragment?) {
        // The subclass fields are set first, and then the supertype binding fills whatever
        // BaseFragment declares.
        `object`!!.mFilterController = mFilterController!!.get()
        `object`.mAuthController = mAuthController!!.get()
        supertype!!.injectMembers(`object`)
    }
}
