/*
 * Provides FavBrandsFragment to the dagger ObjectGraph and fills its injected field. attach
 * resolves the CoroutinesRestApi binding and the members binding of BaseFragment, and
 * getDependencies reports both as members-injection dependencies. get builds a new fragment and
 * injects it. Both binding fields are lateinit, so attach must run before get or injectMembers.
 */
package ua.telviro.ui.wishlist.brands

import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.ui.main.BaseFragment

class `FavBrandsFragment$$InjectAdapter`(
) : Binding<FavBrandsFragment>(
    "ua.telviro.ui.wishlist.brands.FavBrandsFragment",
    "members/ua.telviro.ui.wishlist.brands.FavBrandsFragment",
    false,
    FavBrandsFragment::class.java)
{
    private lateinit var coroutinesRestApi: Binding<CoroutinesRestApi>
    private lateinit var supertype: Binding<BaseFragment>

    override fun attach(linker: Linker) {

        // If the linker returns no binding, attach returns at once and the remaining fields stay
        // unset.
        coroutinesRestApi = linker.requestBinding("ua.telviro.data.rest.CoroutinesRestApi", FavBrandsFragment::class.java, `FavBrandsFragment$$InjectAdapter`::class.java.classLoader) as Binding<CoroutinesRestApi>? ?: return
        supertype = linker.requestBinding("members/ua.telviro.ui.main.BaseFragment", FavBrandsFragment::class.java, `FavBrandsFragment$$InjectAdapter`::class.java.classLoader, false, true) as Binding<BaseFragment>? ?: return
    }
    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(coroutinesRestApi)
        injectMembersBindings.add(supertype)
    }
    override fun get(): FavBrandsFragment {
        val result = FavBrandsFragment()
        injectMembers(result)
        return result
    }

    override fun injectMembers(fav: FavBrandsFragment) {
        fav.coroutinesRestApi = coroutinesRestApi.get()

        // After the fragment's own field is set, injection is passed on so that BaseFragment's
        // injected members are filled too.
        supertype.injectMembers(fav)
    }
}
