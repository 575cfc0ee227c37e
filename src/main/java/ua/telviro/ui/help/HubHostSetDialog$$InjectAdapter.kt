/*
 * Dagger members-injection adapter for HubHostSetDialog. attach resolves the HostProvider binding,
 * getDependencies reports it, and injectMembers assigns its value to the dialog's field.
 */
package ua.telviro.ui.help

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.HostProvider

/**
 * Inject adapter for [HubHostSetDialog]
 */
class `HubHostSetDialog$$InjectAdapter` : Binding<HubHostSetDialog?>(null, "members/ua.telviro.ui.help.HubHostSetDialog", false, HubHostSetDialog::class.java), MembersInjector<HubHostSetDialog?> {
    private lateinit var hostProvider: Binding<HostProvider>

    override fun attach(linker: Linker) {
        // If the linker returns null, the lateinit field stays unset, and later calls to
        // getDependencies or injectMembers throw UninitializedPropertyAccessException.
        hostProvider = linker.requestBinding("ua.telviro.data.HostProvider", HubHostSetDialog::class.java, `HubHostSetDialog$$InjectAdapter`::class.java.classLoader) as Binding<HostProvider>? ?: return
    }

    override fun getDependencies(transitiveDependencies: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
        injectMembersBindings.add(hostProvider)
    }

    override fun injectMembers(hostSetDialog: HubHostSetDialog?) {
        // A null dialog argument throws NullPointerException at the !!.
        hostSetDialog!!.hostProvider = hostProvider.get()
    }
}
