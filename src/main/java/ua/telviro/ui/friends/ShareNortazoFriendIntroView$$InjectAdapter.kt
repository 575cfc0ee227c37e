/*
 * Dagger binding that fills the two injected controller fields of ShareNortazoFriendIntroView.
 * attach resolves a binding for each controller by its key, and getDependencies reports both as
 * member-injection dependencies. injectMembers then copies each binding's instance into the view,
 * so attach must run before injectMembers.
 */
package ua.telviro.ui.friends

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.auth.AuthController
import ua.telviro.data.config.ConfigController

class `ShareNortazoFriendIntroView$$InjectAdapter` : Binding<ShareNortazoFriendIntroView>(null,
        "members/ua.telviro.ui.friends.ShareNortazoFriendIntroView", false,
        ShareNortazoFriendIntroView::class.java), MembersInjector<ShareNortazoFriendIntroView> {
    private var configController: Binding<ConfigController>? = null
    private var authController: Binding<AuthController>? = null

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // A null binding ends attach at once, so authController is requested only after
        // configController has resolved.
        configController = linker.requestBinding("ua.telviro.data.config.ConfigController", ShareNortazoFriendIntroView::class.java, `ShareNortazoFriendIntroView$$InjectAdapter`::class.java.classLoader) as Binding<ConfigController>? ?: return
        authController = linker.requestBinding("ua.telviro.data.auth.AuthController", ShareNortazoFriendIntroView::class.java, `ShareNortazoFriendIntroView$$InjectAdapter`::class.java.classLoader) as Binding<AuthController>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
        injectMembersBindings.add(configController)
        injectMembersBindings.add(authController)
    }

    /**
     * Both bindings must have been set by attach, because a null one throws here.
     */
    override fun injectMembers(`object`: ShareNortazoFriendIntroView) {
        `object`.configController = configController!!.get()
        `object`.authController = authController!!.get()
    }
}
