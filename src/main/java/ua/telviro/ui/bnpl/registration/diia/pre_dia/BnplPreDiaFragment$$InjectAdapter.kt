/*
 * Dagger 1 binding that builds and injects BnplPreDiaFragment. attach asks the linker for the
 * CoroutinesRestApi binding and for the member binding of BnplAbstractFragment. getDependencies
 * reports both as member-injection dependencies. get creates a fragment with the no-argument
 * constructor and passes it to injectMembers. attach must run before get or injectMembers, because
 * both binding fields stay null until then and are read with !!.
 */
package ua.telviro.ui.bnpl.registration.diia.pre_dia

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import javax.inject.Provider
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.ui.bnpl.registration.BnplAbstractFragment

/**
 * Dagger 1 binding for [BnplPreDiaFragment].
 */
class `BnplPreDiaFragment$$InjectAdapter` : Binding<BnplPreDiaFragment>(
    "ua.telviro.ui.bnpl.registration.diia.pre_dia.BnplPreDiaFragment",
    "members/ua.telviro.ui.bnpl.registration.diia.pre_dia.BnplPreDiaFragment",
    false,
    BnplPreDiaFragment::class.java
), Provider<BnplPreDiaFragment>, MembersInjector<BnplPreDiaFragment> {
    private var coroutinesRestApi: Binding<CoroutinesRestApi>? = null
    private var supertype: Binding<BnplAbstractFragment>? = null

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        coroutinesRestApi =
            linker.requestBinding("ua.telviro.data.rest.CoroutinesRestApi", BnplPreDiaFragment::class.java, javaClass.classLoader) as Binding<CoroutinesRestApi>? ?: return
        supertype =
            linker.requestBinding("members/ua.telviro.ui.bnpl.registration.BnplAbstractFragment", BnplPreDiaFragment::class.java, javaClass.classLoader, false, true) as Binding<BnplAbstractFragment>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
        injectMembersBindings.add(coroutinesRestApi)
        injectMembersBindings.add(supertype)
    }

    override fun get(): BnplPreDiaFragment {
        val result = BnplPreDiaFragment()
        injectMembers(result)
        return result
    }

    override fun injectMembers(bnplPreDiaFragment: BnplPreDiaFragment) {
        // The fragment's own field is set first, then the supertype binding fills the fields
        // declared on BnplAbstractFragment.
        bnplPreDiaFragment.coroutinesRestApi = coroutinesRestApi!!.get()
        supertype!!.injectMembers(bnplPreDiaFragment)
    }
}
