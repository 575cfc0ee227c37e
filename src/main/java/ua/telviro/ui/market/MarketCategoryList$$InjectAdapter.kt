/*
 * Dagger members-injection binding that fills the two injected fields of a MarketCategoryList.
 * attach asks the linker for the bindings of the RestApi and WeakReference<BaseFragment> keys.
 * getDependencies reports both as members-injection dependencies. injectMembers copies each
 * binding's current value into the matching field of the target view. attach must run first,
 * because the other two methods read the lateinit fields it sets.
 */
package ua.telviro.ui.market

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import java.lang.ref.WeakReference

import ua.telviro.data.rest.RestApi
import ua.telviro.ui.main.BaseFragment

class `MarketCategoryList$$InjectAdapter` :
    Binding<MarketCategoryList?>(null, "members/ua.telviro.ui.market.MarketCategoryList", false, MarketCategoryList::class.java),
    MembersInjector<MarketCategoryList?> {
    private lateinit var restApi: Binding<RestApi>
    private lateinit var baseFragment: Binding<WeakReference<BaseFragment>>

    override fun attach(linker: Linker) {
        restApi = linker.requestBinding(
            "ua.telviro.data.rest.RestApi",
            MarketCategoryList::class.java,
            `MarketCategoryList$$InjectAdapter`::class.java.classLoader
        ) as Binding<RestApi>? ?: return
        baseFragment = linker.requestBinding(
            "java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>",
            MarketCategoryList::class.java,
            `MarketCategoryList$$InjectAdapter`::class.java.classLoader
        ) as Binding<WeakReference<BaseFragment>>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
        injectMembersBindings.add(restApi)
        injectMembersBindings.add(baseFragment)
    }

    /**
     * The non-null assertion throws on a null target; both fields are filled from their bindings'
     * get() on each call.
     */
    override fun injectMembers(`object`: MarketCategoryList?) {
        `object`!!.restApi = restApi.get()
        `object`.baseFragment = baseFragment.get()
    }
}
