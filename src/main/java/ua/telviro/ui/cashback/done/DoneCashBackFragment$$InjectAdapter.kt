/*
 * Lets a Dagger 1 object graph build and fill DoneCashBackFragment. attach resolves the two
 * bindings it needs through the linker, getDependencies reports them, and get or injectMembers
 * then use them. attach must run before get or injectMembers, because both read the lateinit
 * bindings that it sets.
 */
package ua.telviro.ui.cashback.done

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import javax.inject.Provider
import ua.telviro.data.profile.ProfileController
import ua.telviro.ui.cashback.BaseFullScreenCashBackFragment

class `DoneCashBackFragment$$InjectAdapter` : Binding<DoneCashBackFragment>("ua.telviro.ui.cashback.done.DoneCashBackFragment", "members/ua.telviro.ui.cashback.done.DoneCashBackFragment", false, ua.telviro.ui.cashback.done.DoneCashBackFragment::class.java), Provider<ua.telviro.ui.cashback.done.DoneCashBackFragment>, MembersInjector<ua.telviro.ui.cashback.done.DoneCashBackFragment> {
    private lateinit var profileController: Binding<ProfileController>
    private lateinit var supertype: Binding<BaseFullScreenCashBackFragment>

    override fun attach(linker: Linker) {
        profileController = linker.requestBinding("ua.telviro.data.profile.ProfileController", ua.telviro.ui.cashback.done.DoneCashBackFragment::class.java, javaClass.classLoader) as Binding<ProfileController>? ?: return
        // The base class is requested by its members key, so this binding only fills inherited
        // injected fields. The trailing false and true mean it need not have injectable members
        // and is treated as library.
        supertype = linker.requestBinding("members/ua.telviro.ui.cashback.BaseFullScreenCashBackFragment", ua.telviro.ui.cashback.done.DoneCashBackFragment::class.java, javaClass.classLoader, false, true) as Binding<BaseFullScreenCashBackFragment>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(profileController)
        injectMembersBindings.add(supertype)
    }

    override fun get(): ua.telviro.ui.cashback.done.DoneCashBackFragment {
        val result = ua.telviro.ui.cashback.done.DoneCashBackFragment()
        injectMembers(result)
        return result
    }

    /**
     * Sets this class's own field first, then lets the base class binding fill the inherited
     * fields on the same instance.
     */
    override fun injectMembers(fragment: ua.telviro.ui.cashback.done.DoneCashBackFragment) {
        fragment.profileController = profileController.get()
        supertype.injectMembers(fragment)
    }

}
