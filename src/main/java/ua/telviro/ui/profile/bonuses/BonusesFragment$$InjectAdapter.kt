/*
 * Supplies BonusesFragment instances to the Dagger object graph and fills their injected fields.
 * attach must run first, because get and injectMembers read the bindings it looks up for
 * ProfileController, AuthController and the BaseFragment members. get builds the fragment with its
 * no-argument constructor and passes it to injectMembers, which sets this class's two fields and
 * then lets the BaseFragment binding inject the inherited ones.
 */
package ua.telviro.ui.profile.bonuses

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import javax.inject.Provider

import ua.telviro.data.auth.AuthController
import ua.telviro.data.profile.ProfileController
import ua.telviro.ui.main.BaseFragment

@Suppress("UNCHECKED_CAST")
public class `BonusesFragment$$InjectAdapter` : Binding<BonusesFragment>, Provider<BonusesFragment>, MembersInjector<BonusesFragment> {
    private lateinit var profileController: Binding<ProfileController>
    private lateinit var mAuthController: Binding<AuthController>
    private lateinit var supertype: Binding<BaseFragment>
    /**
     * Registered under both the provide key and the members key, and not as a singleton, so each
     * get call returns a new fragment.
     */
    public constructor() : super("ua.telviro.ui.profile.bonuses.BonusesFragment", "members/ua.telviro.ui.profile.bonuses.BonusesFragment", false, BonusesFragment::class.java) {
    }

    override fun attach(linker: Linker) {
        // A null lookup makes attach return at this point, which leaves this field and every later
        // one unset.
        profileController = linker.requestBinding("ua.telviro.data.profile.ProfileController", BonusesFragment::class.java, `BonusesFragment$$InjectAdapter`::class.java.classLoader) as Binding<ProfileController>? ?: return
        mAuthController = linker.requestBinding("ua.telviro.data.auth.AuthController", BonusesFragment::class.java, `BonusesFragment$$InjectAdapter`::class.java.classLoader) as Binding<AuthController>? ?: return
        supertype = linker.requestBinding("members/ua.telviro.ui.main.BaseFragment", BonusesFragment::class.java, `BonusesFragment$$InjectAdapter`::class.java.classLoader, false, true) as Binding<BaseFragment>? ?: return
    }

    /**
     * Nothing is added to getBindings because building the fragment needs no injected constructor
     * arguments.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(profileController)
        injectMembersBindings.add(mAuthController)
        injectMembersBindings.add(supertype)
    }

    override fun get(): BonusesFragment {
        val result = BonusesFragment()
        injectMembers(result)
        return result
    }

    override fun injectMembers(`object`: BonusesFragment) {
        `object`.profileController = profileController.get()
        `object`.mAuthController = mAuthController.get()
        supertype.injectMembers(`object`)
    }
}
