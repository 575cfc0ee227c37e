/*
 * Creates and fills a SupplierLandingFragment for a Dagger 1 object graph. attach resolves two
 * bindings through the Linker: the TitleToolbar key and the LandingFragment members key.
 * getDependencies reports both as members-injection dependencies. get and injectMembers both rely
 * on attach having set the lateinit fields first.
 */
package ua.telviro.ui.landing

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import javax.inject.Provider
import ua.telviro.ui.view.TitleToolbar

class `SupplierLandingFragment$$InjectAdapter` : Binding<SupplierLandingFragment>("ua.telviro.ui.landing.SupplierLandingFragment", "members/ua.telviro.ui.landing.SupplierLandingFragment", false,
    SupplierLandingFragment::class.java), Provider<SupplierLandingFragment>, MembersInjector<SupplierLandingFragment> {
  private lateinit var mTitleToolbar: Binding<TitleToolbar>
  private lateinit var supertype: Binding<LandingFragment>

  override fun attach(linker: Linker) {
    mTitleToolbar = linker.requestBinding("ua.telviro.ui.view.TitleToolbar", SupplierLandingFragment::class.java, `SupplierLandingFragment$$InjectAdapter`::class.java.classLoader) as Binding<TitleToolbar>? ?: return
    // The members key covers the fields of the superclass, so this binding injects only
    // LandingFragment's part of the object.
    supertype = linker.requestBinding("members/ua.telviro.ui.landing.LandingFragment", SupplierLandingFragment::class.java, `SupplierLandingFragment$$InjectAdapter`::class.java.classLoader, false, true) as Binding<LandingFragment>? ?: return
  }

  override fun getDependencies(getBindings: Set<Binding<*>>?, injectMembersBindings: MutableSet<Binding<*>>) {
    injectMembersBindings.add(mTitleToolbar)
    injectMembersBindings.add(supertype)
  }

  override fun get(): SupplierLandingFragment {
    val result = SupplierLandingFragment()
    injectMembers(result)
    return result
  }

  override fun injectMembers(`object`: SupplierLandingFragment) {
    `object`.mTitleToolbar = mTitleToolbar.get()
    // The fragment's own field is set first, then the superclass fields, so no field is left
    // unset.
    supertype.injectMembers(`object`)
  }
}
