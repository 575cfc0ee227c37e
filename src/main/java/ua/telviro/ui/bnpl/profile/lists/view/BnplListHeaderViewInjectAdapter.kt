/*
 * Performs member injection for BnplListHeaderView in a Dagger 1 object graph. attach asks the
 * linker for the three bindings by key. getDependencies reports them as members-injection
 * dependencies. injectMembers copies each binding's value into the view's matching field, so
 * attach must have run first.
 */
package ua.telviro.ui.bnpl.profile.lists.view

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import java.lang.ref.WeakReference
import ua.telviro.data.HostProvider
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.ui.main.BaseFragment

class `BnplListHeaderView$$InjectAdapter` : Binding<BnplListHeaderView?>,
    MembersInjector<BnplListHeaderView?> {
    private var coroutinesRestApi: Binding<CoroutinesRestApi>? = null
    private var hostProvider: Binding<HostProvider>? = null
    private var basefragment: Binding<WeakReference<BaseFragment>>? = null


    /**
     * A null provide key together with the members key makes this binding injection-only; the
     * members key matches the entry listed in INJECTS by ViewScope's module adapter.
     */
    constructor() : super(
        null,
        "members/ua.telviro.ui.bnpl.profile.lists.view.BnplListHeaderView",
        false,
        BnplListHeaderView::class.java
    ) {
    }

    /**
     * When the linker returns null for a key, the elvis return leaves that field and every field
     * after it null.
     */
    override fun attach(linker: Linker) {
        coroutinesRestApi = linker.requestBinding(
            "ua.telviro.data.rest.CoroutinesRestApi",
            BnplListHeaderView::class.java,
            `BnplListHeaderView$$InjectAdapter`::class.java.getClassLoader()
        ) as Binding<CoroutinesRestApi>? ?: return
        hostProvider = linker.requestBinding(
            "ua.telviro.data.HostProvider",
            BnplListHeaderView::class.java,
            `BnplListHeaderView$$InjectAdapter`::class.java.getClassLoader()
        ) as Binding<HostProvider>? ?: return
        // The key spells out the full generic type, so it matches only a binding registered for
        // WeakReference<BaseFragment>.
        basefragment = linker.requestBinding(
            "java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>",
            BnplListHeaderView::class.java,
            `BnplListHeaderView$$InjectAdapter`::class.java.getClassLoader()
        ) as Binding<WeakReference<BaseFragment>>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
        injectMembersBindings.add(coroutinesRestApi)
        injectMembersBindings.add(hostProvider)
        injectMembersBindings.add(basefragment)
    }

    /**
     * Each field receives whatever its binding's get returns at this moment; nothing is cached
     * here.
     */
    override fun injectMembers(`object`: BnplListHeaderView?) {
        `object`!!.coroutinesRestApi = coroutinesRestApi!!.get()
        `object`.hostProvider = hostProvider!!.get()
        `object`.basefragment = basefragment!!.get()
    }
}
