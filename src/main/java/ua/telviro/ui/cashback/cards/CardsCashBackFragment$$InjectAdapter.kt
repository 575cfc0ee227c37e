/*
 * Connects CardsCashBackFragment to the injection graph through the Linker-based Binding API.
 * attach asks the Linker for bindings of RestApi and ProfileController, and for the members
 * binding of BaseFullScreenCashBackFragment. getDependencies reports all three bindings.
 * injectMembers fills the fragment's two fields and then hands the same object to the supertype
 * binding. get builds a new fragment and injects it, so attach must run before get or
 * injectMembers, because every binding field stays null until then and is dereferenced with !!.
 */
package ua.telviro.ui.cashback.cards

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import javax.inject.Provider
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.RestApi
import ua.telviro.ui.cashback.BaseFullScreenCashBackFragment

/**
 * The first key is the provide key, the second is the members-injection key, and the class passed
 * last is the type this binding builds.
 */
class `CardsCashBackFragment$$InjectAdapter` :
    Binding<CardsCashBackFragment?>("ua.telviro.ui.cashback.cards.CardsCashBackFragment",
        "members/ua.telviro.ui.cashback.cards.CardsCashBackFragment", false,
        CardsCashBackFragment::class.java), Provider<CardsCashBackFragment?>,
    MembersInjector<CardsCashBackFragment?> {
    private var mRestApi: Binding<RestApi>? = null
    private var profileController: Binding<ProfileController>? = null
    private var supertype: Binding<BaseFullScreenCashBackFragment>? = null
    override fun attach(linker: Linker) {
        // The three requests use CardsCashBackFragment as the requiring class and this adapter's
        // class loader. The supertype request targets the base class's members key, so only that
        // class's own injected fields are handled by it.
        mRestApi = linker.requestBinding("ua.telviro.data.rest.RestApi",
            CardsCashBackFragment::class.java, `CardsCashBackFragment$$InjectAdapter`::class.java.classLoader) as Binding<RestApi>?
        profileController = linker.requestBinding("ua.telviro.data.profile.ProfileController",
            CardsCashBackFragment::class.java, `CardsCashBackFragment$$InjectAdapter`::class.java.classLoader) as Binding<ProfileController>?
        supertype = linker.requestBinding("members/ua.telviro.ui.cashback.BaseFullScreenCashBackFragment",
            CardsCashBackFragment::class.java, `CardsCashBackFragment$$InjectAdapter`::class.java.classLoader,
            false, true) as Binding<BaseFullScreenCashBackFragment>?
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>?>?,
        injectMembersBindings: MutableSet<Binding<*>?>?,
    ) {
        // All three bindings go into the members set and getBindings is left untouched, because
        // the fragment is built with its no-arg constructor and receives everything through field
        // injection.
        injectMembersBindings!!.add(mRestApi)
        injectMembersBindings!!.add(profileController)
        injectMembersBindings!!.add(supertype)
    }

    override fun get(): CardsCashBackFragment {
        val result = CardsCashBackFragment()
        injectMembers(result)
        return result
    }

    override fun injectMembers(`object`: CardsCashBackFragment?) {
        // The subclass fields are assigned first, then the base-class members are injected. A null
        // object, or an adapter whose attach never ran, fails here with a NullPointerException.
        `object`!!.mRestApi = mRestApi!!.get()
        `object`!!.profileController = profileController!!.get()
        supertype!!.injectMembers(`object`)
    }
}
