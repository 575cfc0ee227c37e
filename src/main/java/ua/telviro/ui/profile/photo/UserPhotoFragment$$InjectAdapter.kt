/*
 * Lets the graph create and fill UserPhotoFragment instances. attach asks the linker for the
 * ProfileController binding and the BaseFragment members binding. getDependencies reports both as
 * member-injection needs. injectMembers sets the controller field, then runs the superclass
 * injection. get() builds the fragment with its no-arg constructor and injects it.
 */
package ua.telviro.ui.profile.photo

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import javax.inject.Provider
import ua.telviro.data.profile.ProfileController
import ua.telviro.ui.main.BaseFragment

class `UserPhotoFragment$$InjectAdapter` : Binding<UserPhotoFragment>("ua.telviro.ui.profile.photo.UserPhotoFragment", "members/ua.telviro.ui.profile.photo.UserPhotoFragment", false, UserPhotoFragment::class.java), Provider<UserPhotoFragment>, MembersInjector<UserPhotoFragment> {
    private lateinit var profileController: Binding<ProfileController>
    private lateinit var supertype: Binding<BaseFragment>

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // If the linker returns null, attach returns early and leaves both fields unset. Another
        // attach must then succeed before any other method reads them.
        profileController = linker.requestBinding("ua.telviro.data.profile.ProfileController", UserPhotoFragment::class.java, `UserPhotoFragment$$InjectAdapter`::class.java.classLoader) as Binding<ProfileController>? ?: return
        supertype = linker.requestBinding("members/ua.telviro.ui.main.BaseFragment", UserPhotoFragment::class.java, `UserPhotoFragment$$InjectAdapter`::class.java.classLoader, false, true) as Binding<BaseFragment>? ?: return
    }

    /**
     * Nothing goes into getBindings, because get() needs no constructor arguments.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(profileController)
        injectMembersBindings.add(supertype)
    }

    override fun get(): UserPhotoFragment {
        val result = UserPhotoFragment()
        injectMembers(result)
        return result
    }

    /**
     * The subclass field is filled first, then the BaseFragment members.
     */
    override fun injectMembers(userPhotoFragment: UserPhotoFragment) {
        userPhotoFragment.profileController = profileController.get()
        supertype.injectMembers(userPhotoFragment)
    }
}
