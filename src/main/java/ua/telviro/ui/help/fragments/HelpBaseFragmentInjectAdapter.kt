/*
 * Injects HelpBaseFragment's members for Dagger 1. attach requests the unqualified RestApi binding
 * and BaseFragment's members binding. injectMembers sets mRestApi, then delegates to the supertype
 * so BaseFragment's own fields are filled too. Both are reported as members-injection
 * dependencies. injectMembers needs a non-null fragment and a completed attach.
 */
package ua.telviro.ui.help.fragments

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import ua.telviro.data.rest.RestApi
import ua.telviro.ui.main.BaseFragment

class `HelpBaseFragment$$InjectAdapter` : Binding<HelpBaseFragment>, MembersInjector<HelpBaseFragment> {
    private var mRestApi: Binding<RestApi>? = null
    private var supertype: Binding<BaseFragment>? = null

    /**
     * A null provide key means this binding only injects members; it never constructs the abstract
     * class.
     */
    constructor() : super(null, "members/ua.telviro.ui.help.fragments.HelpBaseFragment", false, HelpBaseFragment::class.java) {
    }

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        mRestApi = linker.requestBinding("ua.telviro.data.rest.RestApi", HelpBaseFragment::class.java, `HelpBaseFragment$$InjectAdapter`::class.java!!.getClassLoader()) as Binding<RestApi>? ?: return
        // The false and true arguments set mustHaveInjections to false and library to true, so
        // linking succeeds even if BaseFragment has no injectable fields.
        supertype = linker.requestBinding("members/ua.telviro.ui.main.BaseFragment", HelpBaseFragment::class.java, `HelpBaseFragment$$InjectAdapter`::class.java!!.getClassLoader(), false, true) as Binding<BaseFragment>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(mRestApi!!)
        injectMembersBindings.add(supertype!!)
    }

    override fun injectMembers(fragment: HelpBaseFragment?) {
        fragment!!.mRestApi = mRestApi!!.get()
        supertype!!.injectMembers(fragment)
    }
}
