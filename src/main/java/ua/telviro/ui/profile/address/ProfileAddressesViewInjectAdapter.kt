/*
 * Fills the four injected fields of ProfileAddressesView for the Dagger runtime. attach asks the
 * linker for one binding per field key, getDependencies reports those bindings as
 * members-injection dependencies, and injectMembers copies each binding's current value into the
 * matching view field. attach has to run before the other two methods, because they read lateinit
 * fields that only attach assigns.
 */
package ua.telviro.ui.profile.address

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import java.lang.ref.WeakReference
import ua.telviro.data.content.ContentController
import ua.telviro.data.profile.ProfileController
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment

/**
 * Members injector for [ProfileAddressesView]; Dagger finds it by its class name.
 */
class `ProfileAddressesView$$InjectAdapter` : Binding<ProfileAddressesView>(
        null,
        "members/ua.telviro.ui.profile.address.ProfileAddressesView",
        false,
        ProfileAddressesView::class.java), MembersInjector<ProfileAddressesView> {

    private lateinit var profileController: Binding<ProfileController>
    private lateinit var contentController: Binding<ContentController>
    private lateinit var baseActivity: Binding<BaseActivity>
    private lateinit var fragment: Binding<WeakReference<BaseFragment>>

    override fun attach(linker: Linker) {
        // A null binding ends attach at that point, so this field and the ones requested after it
        // stay unassigned.
        profileController = linker.requestBinding(
                "ua.telviro.data.profile.ProfileController",
                ProfileAddressesView::class.java,
                `ProfileAddressesView$$InjectAdapter`::class.java.classLoader) as Binding<ProfileController>? ?: return
        contentController = linker.requestBinding(
                "ua.telviro.data.content.ContentController",
                ProfileAddressesView::class.java,
                `ProfileAddressesView$$InjectAdapter`::class.java.classLoader) as Binding<ContentController>? ?: return
        baseActivity = linker.requestBinding(
                "ua.telviro.ui.BaseActivity",
                ProfileAddressesView::class.java,
                `ProfileAddressesView$$InjectAdapter`::class.java.classLoader) as Binding<BaseActivity>? ?: return
        // The key includes the type argument, so it names the WeakReference-of-BaseFragment
        // binding and not some other WeakReference.
        fragment = linker.requestBinding(
                "java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>",
                ProfileAddressesView::class.java,
                `ProfileAddressesView$$InjectAdapter`::class.java.classLoader) as Binding<WeakReference<BaseFragment>>? ?: return
    }

    /**
     * The four bindings are members-injection dependencies only; getBindings is left empty because
     * the view is not built through an injected constructor.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(profileController)
        injectMembersBindings.add(contentController)
        injectMembersBindings.add(baseActivity)
        injectMembersBindings.add(fragment)
    }

    /**
     * Each get() is called at injection time, so the view receives whatever the parent graph
     * provides at that moment.
     */
    override fun injectMembers(instance: ProfileAddressesView) {
        instance.profileController = profileController.get()
        instance.contentController = contentController.get()
        instance.baseActivity = baseActivity.get()
        instance.fragment = fragment.get()
    }

}
