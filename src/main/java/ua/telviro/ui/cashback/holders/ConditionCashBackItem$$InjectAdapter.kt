/*
 * Injects the two @Inject fields of ConditionCashBackItem through Dagger's Binding and
 * MembersInjector API. attach looks up one binding per dependency by key from the Linker, and
 * getDependencies reports those bindings. injectMembers reads an instance from each binding into
 * the view, then passes the view to the ConstraintLayout members binding. attach must run before
 * injectMembers, because the fields stay null until then and the !! calls would throw.
 */
package ua.telviro.ui.cashback.holders

import androidx.constraintlayout.widget.ConstraintLayout
import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.HostProvider
import ua.telviro.data.fragments.DeepLinkDispatcher

@Suppress("UNCHECKED_CAST")
class `ConditionCashBackItem$$InjectAdapter` :
    Binding<ConditionCashBackItem?>(null, "members/ua.telviro.ui.cashback.holders.ConditionCashBackItem", false, ConditionCashBackItem::class.java),
    MembersInjector<ConditionCashBackItem?> {
    private var mDeepLinkDispatcher: Binding<DeepLinkDispatcher>? = null
    private var hostProvider: Binding<HostProvider>? = null
    private var supertype: Binding<ConstraintLayout>? = null

    /**
     * Each request ends attach at the first null result, which leaves the later fields null.
     */
    override fun attach(linker: Linker) {
        mDeepLinkDispatcher = linker.requestBinding(
            "ua.telviro.data.fragments.DeepLinkDispatcher",
            ConditionCashBackItem::class.java, `ConditionCashBackItem$$InjectAdapter`::class.java.classLoader
        ) as Binding<DeepLinkDispatcher>? ?: return
        hostProvider = linker.requestBinding(
            "ua.telviro.data.HostProvider",
            ConditionCashBackItem::class.java, `ConditionCashBackItem$$InjectAdapter`::class.java.classLoader
        ) as Binding<HostProvider>? ?: return
        supertype = linker.requestBinding(
            "members/androidx.constraintlayout.widget.ConstraintLayout",
            ConditionCashBackItem::class.java, `ConditionCashBackItem$$InjectAdapter`::class.java.classLoader, false, true
        ) as Binding<ConstraintLayout>? ?: return
    }

    override fun getDependencies(
        getBindings: MutableSet<Binding<*>?>?,
        injectMembersBindings: MutableSet<Binding<*>?>
    ) {
        injectMembersBindings.add(mDeepLinkDispatcher)
        injectMembersBindings.add(hostProvider)
        injectMembersBindings.add(supertype)
    }

    override fun injectMembers(`object`: ConditionCashBackItem?) {
        `object`!!.mDeepLinkDispatcher = mDeepLinkDispatcher!!.get()
        `object`.hostProvider = hostProvider!!.get()
        // Applies the members binding keyed on ConstraintLayout to the same object, after the two
        // fields are set.
        supertype!!.injectMembers(`object`)
    }
}
