/*
 * Gives the dependency-injection graph a way to fill the injected properties of a NewBankCardsView
 * that already exists. attach looks up four bindings by string key. getDependencies reports them
 * as members-injection dependencies. injectMembers copies each binding's current value into the
 * view, so it needs attach to have filled all four fields first.
 */
package ua.telviro.ui.profile.cards

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import java.lang.ref.WeakReference

import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.RestApi
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment

/**
 * The provide key is null and only a members key is given, so this binding injects fields of an
 * existing view and does not create one; the false flag marks it as not a singleton.
 */
class `NewBankCardsView$$InjectAdapter` : Binding<NewBankCardsView>(null,
    "members/ua.telviro.ui.profile.cards.NewBankCardsView",
    false,
    NewBankCardsView::class.java), MembersInjector<NewBankCardsView> {
    private var profileController: Binding<ProfileController>? = null
    private var restApi: Binding<RestApi>? = null
    private var fragment: Binding<WeakReference<BaseFragment>>? = null
    private var baseActivity: Binding<BaseActivity>? = null

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // Each lookup names the view class as the requester and uses this adapter's class loader;
        // a null result returns from attach at once, leaving this field and the later ones unset.
        profileController = linker.requestBinding("ua.telviro.data.profile.ProfileController", NewBankCardsView::class.java, `NewBankCardsView$$InjectAdapter`::class.java.classLoader) as Binding<ProfileController>? ?: return
        restApi = linker.requestBinding("ua.telviro.data.rest.RestApi", NewBankCardsView::class.java, `NewBankCardsView$$InjectAdapter`::class.java.classLoader) as Binding<RestApi>? ?: return
        // The key spells out the full generic type, so it has to match the provider's key for this
        // WeakReference exactly.
        fragment = linker.requestBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", NewBankCardsView::class.java, `NewBankCardsView$$InjectAdapter`::class.java.classLoader) as Binding<WeakReference<BaseFragment>>? ?: return
        baseActivity = linker.requestBinding("ua.telviro.ui.BaseActivity",
            NewBankCardsView::class.java,
            `NewBankCardsView$$InjectAdapter`::class.java.classLoader) as Binding<BaseActivity>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(profileController!!)
        injectMembersBindings.add(restApi!!)
        injectMembersBindings.add(fragment!!)
        injectMembersBindings.add(baseActivity!!)
    }

    /**
     * Values are read from the bindings each time a view is injected.
     */
    override fun injectMembers(newBankCard: NewBankCardsView) {
        newBankCard.profileController = profileController!!.get()
        newBankCard.restApi = restApi!!.get()
        newBankCard.fragment = fragment!!.get()
        newBankCard.baseActivity = baseActivity!!.get()
    }
}
