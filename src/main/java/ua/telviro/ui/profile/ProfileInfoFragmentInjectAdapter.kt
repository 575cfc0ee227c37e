/*
 * Dagger 1 binding that creates and injects ProfileInfoFragment. attach asks the linker for the
 * ProfileController binding and the BaseFragment members injector. getDependencies reports both as
 * members-injection dependencies. injectMembers sets the field first, then lets the supertype
 * binding fill BaseFragment's fields. attach must run before get or injectMembers, since both
 * fields start null and are dereferenced with !!.
 */
package ua.telviro.ui.profile

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import javax.inject.Provider
import ua.telviro.data.profile.ProfileController
import ua.telviro.ui.main.BaseFragment

/**
 * A {@code javax.inject.Provider} implementation for {@link ProfileInfoFragment}.
 */
class `ProfileInfoFragment$$InjectAdapter` : Binding<ProfileInfoFragment>("ua.telviro.ui.profile.ProfileInfoFragment",
        "members/ua.telviro.ui.profile.ProfileInfoFragment", false, ProfileInfoFragment::class.java),
  Provider<ProfileInfoFragment>,
  MembersInjector<ProfileInfoFragment> {

  private var profileController: Binding<ProfileController>? = null
  private var supertype: Binding<BaseFragment>? = null

  override fun attach(linker: Linker) {
    // A null result leaves the field null and returns before the supertype is requested.
    profileController = linker.requestBinding("ua.telviro.data.profile.ProfileController", ProfileInfoFragment::class.java, `ProfileInfoFragment$$InjectAdapter`::class.java.getClassLoader()) as Binding<ProfileController>? ?: return
    // The extra arguments say the supertype need not have injectable members and is a library
    // binding.
    supertype = linker.requestBinding("members/ua.telviro.ui.main.BaseFragment", ProfileInfoFragment::class.java, `ProfileInfoFragment$$InjectAdapter`::class.java.getClassLoader(), false, true) as Binding<BaseFragment>? ?: return
  }

  override fun getDependencies(getBindings: MutableSet<Binding<*>?>?, injectMembersBindings: MutableSet<Binding<*>?>) {
    injectMembersBindings.add(profileController)
    injectMembersBindings.add(supertype)
  }

  override fun get(): ProfileInfoFragment {
    // No-argument construction, then field injection, matching what the framework does for
    // fragments it creates.
    val result = ProfileInfoFragment()
    injectMembers(result)
    return result
  }

  override fun injectMembers(`object`: ProfileInfoFragment) {
    `object`.profileController = profileController!!.get()
    supertype!!.injectMembers(`object`)
  }
}
