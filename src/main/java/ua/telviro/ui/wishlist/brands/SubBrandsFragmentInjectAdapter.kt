/*
 * Builds and member-injects SubBrandsFragment through the Dagger linker. attach first asks the
 * linker for the CoroutinesRestApi binding and the BaseFragment members binding, and
 * getDependencies reports both as member-injection dependencies. get creates a fragment and then
 * runs injectMembers, which sets coroutinesRestApi before handing the same object to the
 * BaseFragment binding to fill the inherited fields. attach must complete before get or
 * injectMembers, because both fields are lateinit.
 */
package ua.telviro.ui.wishlist.brands

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import javax.inject.Provider
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.ui.main.BaseFragment

class `SubBrandsFragment$$InjectAdapter` : Binding<SubBrandsFragment>(
        "ua.telviro.ui.wishlist.brands.SubBrandsFragment",
        "members/ua.telviro.ui.wishlist.brands.SubBrandsFragment", NOT_SINGLETON,
        SubBrandsFragment::class.java
    ), Provider<SubBrandsFragment>, MembersInjector<SubBrandsFragment> {
    private lateinit var coroutinesRestApi: Binding<CoroutinesRestApi>
    private lateinit var supertype: Binding<BaseFragment>

    override fun attach(linker: Linker) {
        // A null binding from the linker makes attach return at once, leaving this field and the
        // later one unassigned.
        coroutinesRestApi =
            linker.requestBinding("ua.telviro.data.rest.CoroutinesRestApi", SubBrandsFragment::class.java,
                javaClass.classLoader
            ) as Binding<CoroutinesRestApi>? ?: return
        supertype =
            linker.requestBinding("members/ua.telviro.ui.main.BaseFragment", SubBrandsFragment::class.java,
                javaClass.classLoader, false, true
            ) as Binding<BaseFragment>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(coroutinesRestApi)
        injectMembersBindings.add(supertype)
    }

    override fun get(): SubBrandsFragment {
        val result = SubBrandsFragment()
        injectMembers(result)
        return result
    }

    override fun injectMembers(`object`: SubBrandsFragment) {
        `object`.coroutinesRestApi = coroutinesRestApi.get()
        // Delegates the superclass fields to the BaseFragment binding.
        supertype.injectMembers(`object`)
    }
}
