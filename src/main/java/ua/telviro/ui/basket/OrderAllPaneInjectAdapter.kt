/*
 * Supplies the single injected field of OrderAllPane as a Dagger members injector. attach asks the
 * linker for the dispatcher binding. getDependencies reports that binding as a members-injection
 * dependency, and injectMembers copies its instance into the pane. attach must run first.
 */
package ua.telviro.ui.basket

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import ua.telviro.data.fragments.DeepLinkDispatcher

/**
 * Members injector for [OrderAllPane]; Dagger finds it by its class name.
 */
class `OrderAllPane$$InjectAdapter` : Binding<OrderAllPane>(
    null,
    "members/ua.telviro.ui.basket.OrderAllPane",
    false,
    OrderAllPane::class.java,
), MembersInjector<OrderAllPane> {
    private lateinit var mDeepLinkDispatcher: Binding<DeepLinkDispatcher>

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // On a null result the method returns and the field stays uninitialized.
        mDeepLinkDispatcher = linker.requestBinding(
            "ua.telviro.data.fragments.DeepLinkDispatcher",
            OrderAllPane::class.java,
            `OrderAllPane$$InjectAdapter`::class.java.classLoader,
        ) as Binding<DeepLinkDispatcher>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(mDeepLinkDispatcher)
    }

    override fun injectMembers(`object`: OrderAllPane) {
        `object`.mDeepLinkDispatcher = mDeepLinkDispatcher.get()
    }
}
