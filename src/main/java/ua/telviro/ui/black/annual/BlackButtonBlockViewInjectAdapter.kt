/*
 * Dagger members injector for BlackButtonBlockView, registered under the "members/" key of the
 * view's class name. attach looks up one binding per injected field through the Linker, keyed by
 * the field type's name string. getDependencies reports those bindings to the graph, and
 * injectMembers then copies each binding's current value into the view's lateinit fields. attach
 * must have assigned every binding before injectMembers runs, since reading an unassigned lateinit
 * throws.
 */
package ua.telviro.ui.black.annual

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import java.lang.ref.WeakReference
import ua.telviro.data.auth.AuthController
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.ui.main.BaseFragment

@Suppress("UNCHECKED_CAST")
class `BlackButtonBlockView$$InjectAdapter` : Binding<BlackButtonBlockView>(
    null, "members/ua.telviro.ui.black.annual.BlackButtonBlockView",
    false, BlackButtonBlockView::class.java
), MembersInjector<BlackButtonBlockView> {
    private lateinit var authController: Binding<AuthController>
    private lateinit var profileController: Binding<ProfileController>
    private lateinit var baseFragment: Binding<WeakReference<BaseFragment>>
    private lateinit var coroutinesRestApi: Binding<CoroutinesRestApi>
    /**
     * Keys must match the field types exactly, including the generic WeakReference<BaseFragment>
     * key. A null lookup returns at once, so the bindings after it are not requested in that pass.
     */
    override fun attach(linker: Linker) {
        authController = linker.requestBinding(
            "ua.telviro.data.auth.AuthController",
            BlackButtonBlockView::class.java,
            `BlackButtonBlockView$$InjectAdapter`::class.java.classLoader
        ) as Binding<AuthController>? ?: return
        profileController = linker.requestBinding(
            "ua.telviro.data.profile.ProfileController",
            BlackButtonBlockView::class.java,
            `BlackButtonBlockView$$InjectAdapter`::class.java.classLoader
        ) as Binding<ProfileController>? ?: return
        baseFragment = linker.requestBinding(
            "java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>",
            BlackButtonBlockView::class.java,
            `BlackButtonBlockView$$InjectAdapter`::class.java.classLoader
        ) as Binding<WeakReference<BaseFragment>>? ?: return
        coroutinesRestApi = linker.requestBinding(
            "ua.telviro.data.rest.CoroutinesRestApi",
            BlackButtonBlockView::class.java,
            `BlackButtonBlockView$$InjectAdapter`::class.java.classLoader
        ) as Binding<CoroutinesRestApi>? ?: return
    }

    /**
     * All four bindings go into the second set and the first set is left untouched, since this
     * binding only fills members of an existing view and never constructs one.
     */
    override fun getDependencies(set: MutableSet<Binding<*>?>, set2: MutableSet<Binding<*>?>) {
        set2.add(authController)
        set2.add(profileController)
        set2.add(baseFragment)
        set2.add(coroutinesRestApi)
    }

    /**
     * Each get() yields the value the graph currently provides for that key, written straight into
     * the view's public lateinit field.
     */
    override fun injectMembers(`object`: BlackButtonBlockView) {
        `object`.authController = authController.get()
        `object`.profileController = profileController.get()
        `object`.baseFragment = baseFragment.get()
        `object`.coroutinesRestApi = coroutinesRestApi.get()
    }
}
