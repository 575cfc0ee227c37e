/*
 * Lets the dependency graph build and fill a BnplGoToDiiaFragment. attach resolves bindings for
 * CoroutinesRestApi and for the members of BnplAbstractFragment, and getDependencies reports both.
 * get creates a fragment and runs injectMembers on it. attach must run before get or
 * injectMembers, because both lateinit bindings are read there.
 */
package ua.telviro.ui.bnpl.registration.diia

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import javax.inject.Provider
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.ui.bnpl.registration.BnplAbstractFragment

class `BnplGoToDiiaFragment$$InjectAdapter` :
        Binding<BnplGoToDiiaFragment>(
                "ua.telviro.ui.bnpl.registration.diia.BnplGoToDiiaFragment",
                "members/ua.telviro.ui.bnpl.registration.diia.BnplGoToDiiaFragment",
                false, BnplGoToDiiaFragment::class.java
        ), MembersInjector<BnplGoToDiiaFragment>, Provider<BnplGoToDiiaFragment> {
    private lateinit var coroutinesRestApi: Binding<CoroutinesRestApi>
    private lateinit var supertype: Binding<BnplAbstractFragment>

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // A null from the linker ends attach at once, so supertype is requested only after the
        // CoroutinesRestApi binding has been found.
        coroutinesRestApi = linker.requestBinding(
                "ua.telviro.data.rest.CoroutinesRestApi", BnplGoToDiiaFragment::class.java,
                `BnplGoToDiiaFragment$$InjectAdapter`::class.java.classLoader
        ) as Binding<CoroutinesRestApi>? ?: return
        supertype = linker.requestBinding(
                "members/ua.telviro.ui.bnpl.registration.BnplAbstractFragment", BnplGoToDiiaFragment::class.java,
                `BnplGoToDiiaFragment$$InjectAdapter`::class.java.classLoader, false, true
        ) as Binding<BnplAbstractFragment>? ?: return
    }

    override fun getDependencies(
            getBindings: MutableSet<Binding<*>>,
            injectMembersBindings: MutableSet<Binding<*>>
    ) {
        injectMembersBindings.add(coroutinesRestApi)
        injectMembersBindings.add(supertype)
    }

    override fun get(): BnplGoToDiiaFragment {
        val result = BnplGoToDiiaFragment()
        injectMembers(result)
        return result
    }

    /**
     * Sets the fragment's own field first, then lets the parent's members binding fill the fields
     * that BnplAbstractFragment declares.
     */
    override fun injectMembers(`object`: BnplGoToDiiaFragment) {
        `object`.coroutinesRestApi = coroutinesRestApi.get()
        supertype.injectMembers(`object`)
    }
}
