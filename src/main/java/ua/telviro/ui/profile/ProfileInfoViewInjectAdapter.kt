/*
 * This members injector fills ProfileInfoView's three injected fields using the Dagger 1 binding
 * API. attach asks the Linker for a binding per dependency key, getDependencies reports those
 * bindings as members-injection dependencies, and injectMembers copies each binding's current
 * value into the matching lateinit field. attach must run first, since until then the binding
 * fields are uninitialized.
 */
package ua.telviro.ui.profile

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import java.lang.ref.WeakReference
import ua.telviro.data.profile.ProfileController
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment

/**
 * A binding that injects the members of instances of {@link ua.telviro.ui.profile.ProfileInfoView}.
 */
class `ProfileInfoView$$InjectAdapter` : Binding<ProfileInfoView>(null, "members/ua.telviro.ui.profile.ProfileInfoView", false, ProfileInfoView::class.java), MembersInjector<ProfileInfoView> {

    private lateinit var profileController: Binding<ProfileController>
    private lateinit var baseActivity: Binding<BaseActivity>
    private lateinit var fragment: Binding<WeakReference<BaseFragment>>

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // When requestBinding yields null, attach returns at that point, so the bindings requested
        // after it stay unassigned.
        profileController = linker.requestBinding("ua.telviro.data.profile.ProfileController", ProfileInfoView::class.java,
                `ProfileInfoView$$InjectAdapter`::class.java.classLoader) as Binding<ProfileController>? ?: return
        baseActivity = linker.requestBinding("ua.telviro.ui.BaseActivity", ProfileInfoView::class.java,
                `ProfileInfoView$$InjectAdapter`::class.java.classLoader) as Binding<BaseActivity>? ?: return
        // The key spells out the generic parameter, so it resolves only to a binding registered
        // under that full type.
        fragment = linker.requestBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", ProfileInfoView::class.java,
                `ProfileInfoView$$InjectAdapter`::class.java.classLoader) as Binding<WeakReference<BaseFragment>>? ?: return
    }

    override fun getDependencies(bindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(profileController)
        injectMembersBindings.add(baseActivity)
        injectMembersBindings.add(fragment)
    }

    /**
     * Each get() supplies the value for this injection; the view's fields become usable only after
     * this runs.
     */
    override fun injectMembers(`object`: ProfileInfoView) {
        `object`.profileController = profileController.get()
        `object`.baseActivity = baseActivity.get()
        `object`.fragment = fragment.get()
    }

}
