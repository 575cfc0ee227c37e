/*
 * Member injection for MKWebView through Dagger's binding API. attach asks the Linker for the
 * HostProvider and AuthController bindings and the members binding of BetterViewAnimator.
 * getDependencies reports all three as member-injection dependencies. injectMembers copies the two
 * resolved values into the view's fields and then runs the supertype's injection on the same
 * object. attach must run before getDependencies or injectMembers, because the fields start null
 * and injectMembers dereferences them with !!.
 */
package ua.telviro.ui.webview

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.HostProvider
import ua.telviro.data.auth.AuthController
import ua.telviro.ui.view.BetterViewAnimator

class `MKWebView$$InjectAdapter` : Binding<MKWebView?>(null,
    "members/ua.telviro.ui.webview.MKWebView", false, MKWebView::class.java), MembersInjector<MKWebView?> {
    private var hostProvider_: Binding<HostProvider>? = null
    private var authController_: Binding<AuthController>? = null
    private var supertype: Binding<BetterViewAnimator?>? = null

    @Suppress("UNCHECKED_CAST")
    override fun attach(l: Linker) {
        // A null binding from the linker returns at once, so the later requests are skipped and
        // their fields stay null.
        hostProvider_ = l.requestBinding("ua.telviro.data.HostProvider", MKWebView::class.java,
            `MKWebView$$InjectAdapter`::class.java.classLoader) as Binding<HostProvider>? ?: return
        authController_ = l.requestBinding("ua.telviro.data.auth.AuthController",
            MKWebView::class.java, `MKWebView$$InjectAdapter`::class.java.classLoader) as Binding<AuthController>? ?: return
        supertype = l.requestBinding("members/ua.telviro.ui.view.BetterViewAnimator",
            MKWebView::class.java, `MKWebView$$InjectAdapter`::class.java.classLoader, false, true) as Binding<BetterViewAnimator?>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
        injectMembersBindings.add(hostProvider_)
        injectMembersBindings.add(authController_)
        injectMembersBindings.add(supertype)
    }

    override fun injectMembers(`object`: MKWebView?) {
        `object`!!.hostProvider = hostProvider_!!.get()
        `object`.authController = authController_!!.get()
        // The supertype's members are injected after this class's own fields, on the same
        // instance.
        supertype!!.injectMembers(`object`)
    }
}
