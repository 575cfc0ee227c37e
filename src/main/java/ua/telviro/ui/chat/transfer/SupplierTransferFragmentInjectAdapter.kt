/*
 * Supplies SupplierTransferFragment instances and fills their injected fields from a Dagger
 * linker. attach must run first: it resolves one binding for each field plus BaseFragment's
 * members binding. getDependencies then reports all four as member-injection dependencies, and get
 * or injectMembers reads from them.
 */
package ua.telviro.ui.chat.transfer

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import javax.inject.Provider
import ua.telviro.data.chat.MkChat
import ua.telviro.data.rest.RestApi
import ua.telviro.ui.chat.ChatsTitleToolbar
import ua.telviro.ui.main.BaseFragment

/**
 * A Dagger Injector for ua.telviro.ui.chat.transfer.SupplierTransferFragment.
 */
class `SupplierTransferFragment$$InjectAdapter`()
: Binding<SupplierTransferFragment>("ua.telviro.ui.chat.transfer.SupplierTransferFragment",
    "members/ua.telviro.ui.chat.transfer.SupplierTransferFragment", false,
    SupplierTransferFragment::class.java), Provider<SupplierTransferFragment>,
    MembersInjector<SupplierTransferFragment> {

    private lateinit var titleView: Binding<ChatsTitleToolbar>;
    private lateinit var mRestApi: Binding<RestApi>;
    private lateinit var mChat: Binding<MkChat>;
    private lateinit var supertype: Binding<BaseFragment>;

    /**
     * Each request is keyed by the dependency's class name; a null result makes attach return at
     * once, so that binding and every later one stay unassigned.
     */
    override fun attach(linker: Linker) {
        titleView = linker.requestBinding(
            "ua.telviro.ui.chat.ChatsTitleToolbar",
            SupplierTransferFragment::class.java,
            `SupplierTransferFragment$$InjectAdapter`::class.java.getClassLoader()
        )
            as Binding<ChatsTitleToolbar>? ?: return
        mRestApi = linker.requestBinding(
            "ua.telviro.data.rest.RestApi",
            SupplierTransferFragment::class.java,
            `SupplierTransferFragment$$InjectAdapter`::class.java.getClassLoader()
        )
            as Binding<RestApi>? ?: return
        mChat = linker.requestBinding(
            "ua.telviro.data.chat.MkChat",
            SupplierTransferFragment::class.java,
            `SupplierTransferFragment$$InjectAdapter`::class.java.getClassLoader()
        )
            as Binding<MkChat>? ?: return
        // The members/ key asks for BaseFragment's member injector rather than a provider of it.
        supertype = linker.requestBinding(
            "members/ua.telviro.ui.main.BaseFragment",
            SupplierTransferFragment::class.java,
            `SupplierTransferFragment$$InjectAdapter`::class.java.getClassLoader(),
            false, true)
            as Binding<BaseFragment>? ?: return
    }

    override fun getDependencies(
        getBindings: MutableSet<Binding<*>>,
        injectMembersBindings: MutableSet<Binding<*>>
    ) {
        // Nothing is added to getBindings, since get builds the fragment with its no-argument
        // constructor.
        injectMembersBindings.add(titleView)
        injectMembersBindings.add(mRestApi)
        injectMembersBindings.add(mChat)
        injectMembersBindings.add(supertype)
    }

    /**
     * Creates the fragment with its no-argument constructor, then injects it the same way as an
     * existing instance.
     */
    override fun get(): SupplierTransferFragment {
        val result = SupplierTransferFragment()
        injectMembers(result)
        return result
    }

    override fun injectMembers(`object`: SupplierTransferFragment) {
        `object`.titleView = titleView.get()
        `object`.mRestApi = mRestApi.get()
        `object`.mChat = mChat.get()
        // Runs after this class's fields are set, so BaseFragment's own injected members are
        // filled last.
        supertype.injectMembers(`object`)
    }

}
