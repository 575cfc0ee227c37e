/*
 * Supplies and injects HelpWebFragment for Dagger's object graph. attach looks up bindings for
 * TitleView, DeepLinkDispatcher and the HelpBaseFragment members, and getDependencies reports
 * them. injectMembers copies the resolved values into the fragment's two fields and then lets the
 * base binding inject its own. attach must run before get or injectMembers, because both
 * dereference the looked-up bindings with !!.
 */
package ua.telviro.ui.help.fragments

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import javax.inject.Provider
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.ui.view.TitleView

/**
 * Keyed by class name for provision and with a members/ prefix for member injection; the false
 * argument marks it as not a singleton.
 */
@Suppress("UNCHECKED_CAST")
class `HelpWebFragment$$InjectAdapter` : Binding<HelpWebFragment>("ua.telviro.ui.help.fragments.HelpWebFragment", "members/ua.telviro.ui.help.fragments.HelpWebFragment", false, HelpWebFragment::class.java), Provider<HelpWebFragment>, MembersInjector<HelpWebFragment> {
    private var mTitleView: Binding<TitleView>? = null
    private var mDeepLinkDispatcher: Binding<DeepLinkDispatcher>? = null
    private var supertype: Binding<HelpBaseFragment>? = null

    override fun attach(linker: Linker) {
        // Each ?: return stops at the first lookup that yields null, leaving that field and the
        // later ones unset.
        mTitleView = linker.requestBinding("ua.telviro.ui.view.TitleView", HelpWebFragment::class.java, `HelpWebFragment$$InjectAdapter`::class.java.classLoader) as Binding<TitleView>? ?: return
        mDeepLinkDispatcher = linker.requestBinding("ua.telviro.data.fragments.DeepLinkDispatcher", HelpWebFragment::class.java, `HelpWebFragment$$InjectAdapter`::class.java.classLoader) as Binding<DeepLinkDispatcher>? ?: return
        supertype = linker.requestBinding("members/ua.telviro.ui.help.fragments.HelpBaseFragment", HelpWebFragment::class.java, `HelpWebFragment$$InjectAdapter`::class.java.classLoader, false, true) as Binding<HelpBaseFragment>? ?: return
    }

    /**
     * All three go into the members-injection set and none into getBindings, since the fragment is
     * built with a no-argument constructor.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
        injectMembersBindings.add(mTitleView)
        injectMembersBindings.add(mDeepLinkDispatcher)
        injectMembersBindings.add(supertype)
    }

    override fun get(): HelpWebFragment {
        val result = HelpWebFragment()
        injectMembers(result)
        return result
    }

    /**
     * This class's own fields are set first, then the supertype binding fills the fields declared
     * in HelpBaseFragment.
     */
    override fun injectMembers(`object`: HelpWebFragment) {
        `object`.mTitleView = mTitleView!!.get()
        `object`.mDeepLinkDispatcher = mDeepLinkDispatcher!!.get()
        supertype!!.injectMembers(`object`)
    }
}
