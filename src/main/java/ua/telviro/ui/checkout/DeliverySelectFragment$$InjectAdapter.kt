/*
 * Dagger binding that builds DeliverySelectFragment and injects it. attach resolves the
 * CheckoutState binding and the members binding of BaseFragment. getDependencies reports both as
 * injection dependencies. get creates a fragment through its no-argument constructor and passes it
 * to injectMembers. injectMembers sets checkoutState first and then lets the BaseFragment binding
 * inject the inherited fields. attach has to complete before get or injectMembers is called,
 * because both read the lateinit bindings.
 */
package ua.telviro.ui.checkout

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import javax.inject.Provider
import ua.telviro.data.checkuot.CheckoutState
import ua.telviro.ui.main.BaseFragment

class `DeliverySelectFragment$$InjectAdapter` :
    Binding<DeliverySelectFragment>,
    Provider<DeliverySelectFragment>,
    MembersInjector<DeliverySelectFragment> {

    private lateinit var checkoutState: Binding<CheckoutState>
    private lateinit var supertype: Binding<BaseFragment>

    /**
     * Passing both a provide key and a members key lets this binding supply new fragments and also
     * inject fragments that already exist.
     */
    constructor() : super(
        "ua.telviro.ui.checkout.DeliverySelectFragment",
        "members/ua.telviro.ui.checkout.DeliverySelectFragment",
        false,
        DeliverySelectFragment::class.java
    )

    override fun attach(linker: Linker) {
        checkoutState = linker.requestBinding(
            "ua.telviro.data.checkuot.CheckoutState",
            DeliverySelectFragment::class.java,
            `DeliverySelectFragment$$InjectAdapter`::class.java.classLoader) as Binding<CheckoutState>? ?: return

        // The "members/" key asks only for field injection of the superclass. The trailing false
        // and true are the linker's mustHaveInjections and library flags.
        supertype = linker.requestBinding(
            "members/ua.telviro.ui.main.BaseFragment",
            DeliverySelectFragment::class.java,
            `DeliverySelectFragment$$InjectAdapter`::class.java.classLoader,
            false,
            true) as Binding<BaseFragment>? ?: return
    }

    override fun getDependencies(
        getBindings: MutableSet<Binding<*>>,
        injectMembersBindings: MutableSet<Binding<*>>
    ) {
        injectMembersBindings.add(checkoutState)
        injectMembersBindings.add(supertype)
    }

    override fun get(): DeliverySelectFragment {
        val result = DeliverySelectFragment()
        injectMembers(result)
        return result
    }

    override fun injectMembers(entity: DeliverySelectFragment) {
        entity.checkoutState = checkoutState.get()
        // The superclass is injected after this class's own field, and it receives the same
        // fragment instance.
        supertype.injectMembers(entity)
    }

}
