/*
 * Dagger 1 binding that both constructs and member-injects BaseCashBackFragment. attach asks the
 * linker for bindings of RestApi, ProfileController and the members binding of the androidx
 * Fragment supertype. getDependencies reports those three as member-injection dependencies.
 * injectMembers copies the provided values into the fragment's fields and then delegates to the
 * supertype binding. attach must run before getDependencies, get or injectMembers, because the
 * lateinit fields are assigned only there.
 */
package ua.telviro.ui.cashback

import androidx.fragment.app.Fragment
import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import javax.inject.Provider
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.RestApi

class `BaseCashBackFragment$$InjectAdapter` : Binding<BaseCashBackFragment>(
    "ua.telviro.ui.cashback.BaseCashBackFragment",
    "members/ua.telviro.ui.cashback.BaseCashBackFragment",
    false,
    BaseCashBackFragment::class.java
),
    Provider<BaseCashBackFragment>, MembersInjector<BaseCashBackFragment> {
    private lateinit var mRestApi: Binding<RestApi>
    private lateinit var profileController: Binding<ProfileController>
    private lateinit var supertype: Binding<Fragment>

    override fun attach(linker: Linker) {
        // If requestBinding returns null, attach returns early and this field and the ones after
        // it stay uninitialized, so later use of them throws.
        mRestApi = linker.requestBinding(
            "ua.telviro.data.rest.RestApi",
            BaseCashBackFragment::class.java,
            `BaseCashBackFragment$$InjectAdapter`::class.java.classLoader
        ) as Binding<RestApi>? ?: return
        profileController = linker.requestBinding(
            "ua.telviro.data.profile.ProfileController",
            BaseCashBackFragment::class.java,
            `BaseCashBackFragment$$InjectAdapter`::class.java.classLoader
        ) as Binding<ProfileController>? ?: return

        supertype = linker.requestBinding(
            "members/androidx.fragment.app.Fragment",
            BaseCashBackFragment::class.java,
            `BaseCashBackFragment$$InjectAdapter`::class.java.classLoader, false, true
        ) as Binding<Fragment>? ?: return
    }

    override fun getDependencies(
        getBindings: MutableSet<Binding<*>>,
        injectMembersBindings: MutableSet<Binding<*>>
    ) {
        injectMembersBindings.add(mRestApi)
        injectMembersBindings.add(profileController)
        injectMembersBindings.add(supertype)
    }

    override fun get(): BaseCashBackFragment {
        // get builds the fragment with its no-argument constructor and fully injects it before
        // handing it out.
        val result = BaseCashBackFragment()
        injectMembers(result)
        return result
    }

    override fun injectMembers(`object`: BaseCashBackFragment) {
        `object`.mRestApi = mRestApi.get()
        `object`.profileController = profileController.get()
        // The fragment's own fields are set first, then the supertype's members binding injects
        // anything declared on Fragment.
        supertype.injectMembers(`object`)
    }
}
