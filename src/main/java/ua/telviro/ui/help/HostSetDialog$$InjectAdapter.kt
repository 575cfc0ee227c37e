/*
 * Dagger members-injection adapter for HostSetDialog. attach asks the linker for the HostProvider
 * and UserAgentInterceptor bindings, getDependencies reports them, and injectMembers copies their
 * current values into the dialog's two fields. attach must run before injectMembers, because both
 * bindings stay null until then.
 */
package ua.telviro.ui.help

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.HostProvider
import ua.telviro.facilities.UserAgentInterceptor

class `HostSetDialog$$InjectAdapter`
    : Binding<HostSetDialog>(null, "members/ua.telviro.ui.help.HostSetDialog", false, HostSetDialog::class.java), MembersInjector<HostSetDialog> {
    private var userAgentInterceptor: Binding<UserAgentInterceptor>? = null
    private var hostProvider: Binding<HostProvider>? = null

    override fun attach(linker: Linker) {
        // If the linker returns null here, the early return also skips the request for
        // userAgentInterceptor, so both bindings remain null.
        hostProvider = linker.requestBinding("ua.telviro.data.HostProvider", HostSetDialog::class.java, `HostSetDialog$$InjectAdapter`::class.java.classLoader) as Binding<HostProvider>? ?: return
        userAgentInterceptor = linker.requestBinding("ua.telviro.facilities.UserAgentInterceptor", HostSetDialog::class.java, `HostSetDialog$$InjectAdapter`::class.java.classLoader) as Binding<UserAgentInterceptor>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
        injectMembersBindings.add(hostProvider)
        injectMembersBindings.add(userAgentInterceptor)
    }

    override fun injectMembers(hostSetDialog: HostSetDialog) {
        // The !! throws NullPointerException when attach has not stored a binding.
        hostSetDialog.hostProvider = hostProvider!!.get()
        hostSetDialog.userAgentInterceptor = userAgentInterceptor!!.get()
    }
}
