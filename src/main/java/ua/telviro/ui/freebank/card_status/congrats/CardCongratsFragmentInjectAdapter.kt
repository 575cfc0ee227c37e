/*
 * Wires CardCongratsFragment into a Dagger 1 object graph. attach looks up bindings by string key
 * for CoroutinesRestApi, ProfileController and the members of BaseFragment. getDependencies
 * reports those bindings, and get builds a fragment and then injects it. attach must run before
 * get or injectMembers, because all three fields are lateinit.
 */
package ua.telviro.ui.freebank.card_status.congrats

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import javax.inject.Provider
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.ui.main.BaseFragment

@Suppress("UNCHECKED_CAST")
class `CardCongratsFragment$$InjectAdapter` : Binding<CardCongratsFragment>("ua.telviro.ui.freebank.card_status.congrats.CardCongratsFragment", "members/ua.telviro.ui.freebank.card_status.congrats.CardCongratsFragment", false, CardCongratsFragment::class.java), Provider<CardCongratsFragment>, MembersInjector<CardCongratsFragment> {
    private lateinit var coroutinesRestApi : Binding<CoroutinesRestApi>
    private lateinit var profileController : Binding<ProfileController>
    private lateinit var supertype: Binding<BaseFragment>

    override fun attach(linker: Linker) {
        // A null binding from the linker makes attach return early, leaving this field and the
        // later ones unset.
        coroutinesRestApi = linker.requestBinding("ua.telviro.data.rest.CoroutinesRestApi", CardCongratsFragment::class.java, `CardCongratsFragment$$InjectAdapter`::class.java.classLoader) as Binding<CoroutinesRestApi>? ?: return
        profileController = linker.requestBinding("ua.telviro.data.profile.ProfileController", CardCongratsFragment::class.java, `CardCongratsFragment$$InjectAdapter`::class.java.classLoader) as Binding<ProfileController>? ?: return
        supertype = linker.requestBinding("members/ua.telviro.ui.main.BaseFragment", CardCongratsFragment::class.java, `CardCongratsFragment$$InjectAdapter`::class.java.classLoader, false, true) as Binding<BaseFragment>? ?: return
    }

    /**
     * All three go into the second set, which holds the member-injection dependencies; the first
     * set stays empty because the constructor takes no arguments.
     */
    override fun getDependencies(set: MutableSet<Binding<*>>, set1: MutableSet<Binding<*>>) {
        set1.add(coroutinesRestApi)
        set1.add(profileController)
        set1.add(supertype)
    }

    override fun get(): CardCongratsFragment {
        val result =  CardCongratsFragment()
        injectMembers(result)
        return result
    }

    override fun injectMembers(fragment: CardCongratsFragment) {
        fragment.coroutinesRestApi = coroutinesRestApi.get()
        fragment.profileController = profileController.get()
        // Fields declared in BaseFragment are filled after this class's own two.
        supertype.injectMembers(fragment)
    }
}
