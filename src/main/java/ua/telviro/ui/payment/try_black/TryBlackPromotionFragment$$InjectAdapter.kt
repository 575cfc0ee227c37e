/*
 * A Dagger binding that lets the object graph create TryBlackPromotionFragment and fill its
 * injected fields. attach must run before anything else, because it resolves the CoroutinesRestApi
 * binding and the BaseFragment members binding through the Linker. getDependencies reports both
 * bindings as members-injection dependencies. get constructs a new fragment and injects it.
 * injectMembers sets the fragment's own field and then hands the fragment to the supertype
 * binding, so that BaseFragment's fields are filled as well.
 */
package ua.telviro.ui.payment.try_black

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import javax.inject.Provider
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.ui.main.BaseFragment

class `TryBlackPromotionFragment$$InjectAdapter` :
    Binding<TryBlackPromotionFragment>(
    "ua.telviro.ui.payment.try_black.TryBlackPromotionFragment",
    "members/ua.telviro.ui.payment.try_black.TryBlackPromotionFragment",
    false,
    TryBlackPromotionFragment::class.java
), Provider<TryBlackPromotionFragment>, MembersInjector<TryBlackPromotionFragment> {
    private lateinit var coroutinesRestApi: Binding<CoroutinesRestApi>
    private lateinit var supertype: Binding<BaseFragment>

    /**
     * If requestBinding returns null, attach returns at that point, before the later fields are
     * assigned.
     */
    override fun attach(linker: Linker) {
        coroutinesRestApi = linker.requestBinding(
            "ua.telviro.data.rest.CoroutinesRestApi",
            TryBlackPromotionFragment::class.java,
            `TryBlackPromotionFragment$$InjectAdapter`::class.java.classLoader
        ) as Binding<CoroutinesRestApi>? ?: return
        // The members/ key links only the field injection of BaseFragment, not its construction.
        supertype = linker.requestBinding(
            "members/ua.telviro.ui.main.BaseFragment",
            TryBlackPromotionFragment::class.java,
            `TryBlackPromotionFragment$$InjectAdapter`::class.java.classLoader,
            false,
            true
        ) as Binding<BaseFragment>? ?: return
    }

    override fun getDependencies(
        getBindings: MutableSet<Binding<*>>,
        injectMembersBindings: MutableSet<Binding<*>>
    ) {
        injectMembersBindings.add(coroutinesRestApi)
        injectMembersBindings.add(supertype)
    }

    override fun get(): TryBlackPromotionFragment {
        val result = TryBlackPromotionFragment()
        injectMembers(result)
        return result
    }

    /**
     * The subclass field is set first, then the superclass fields are filled through the supertype
     * binding.
     */
    override fun injectMembers(fragment: TryBlackPromotionFragment) {
        fragment.coroutinesRestApi = coroutinesRestApi.get()
        supertype.injectMembers(fragment)
    }
}
