/*
 * Wires a BnplIpnFragment into a Dagger object graph. attach asks the Linker for the
 * CoroutinesRestApi binding and for the members binding of BnplAbstractFragment, and
 * getDependencies reports both as member-injection dependencies. get builds a fragment and then
 * fills its fields. attach must run before get or injectMembers, because both lateinit bindings
 * are read there.
 */
package ua.telviro.ui.bnpl.registration.ipn

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import javax.inject.Provider
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.ui.bnpl.registration.BnplAbstractFragment

public class `BnplIpnFragment$$InjectAdapter` : Binding<BnplIpnFragment>("ua.telviro.ui.bnpl.registration.ipn.BnplIpnFragment", "members/ua.telviro.ui.bnpl.registration.ipn.BnplIpnFragment", false, BnplIpnFragment::class.java), Provider<BnplIpnFragment>, MembersInjector<BnplIpnFragment> {
  private lateinit var coroutinesRestApi: Binding<CoroutinesRestApi>

  private lateinit var supertype: Binding<BnplAbstractFragment>

  public override fun attach(linker: Linker) {
    // If the linker returns null here, attach returns early and the supertype binding stays unset.
    coroutinesRestApi = linker.requestBinding("ua.telviro.data.rest.CoroutinesRestApi", BnplIpnFragment::class.java, `BnplIpnFragment$$InjectAdapter`::class.java.classLoader) as Binding<CoroutinesRestApi>? ?: return
    supertype = linker.requestBinding("members/ua.telviro.ui.bnpl.registration.BnplAbstractFragment", BnplIpnFragment::class.java, `BnplIpnFragment$$InjectAdapter`::class.java.classLoader, false, true) as Binding<BnplAbstractFragment>? ?: return
  }

  public override fun getDependencies(getBindings: MutableSet<Binding<*>>,
      injectMembersBindings: MutableSet<Binding<*>>) {
    injectMembersBindings.apply {
      add(coroutinesRestApi)
      add(supertype)
    }
  }

  public override fun get(): BnplIpnFragment {
    val result = BnplIpnFragment()
    injectMembers(result)
    return result
  }

  public override fun injectMembers(instance: BnplIpnFragment) {
    instance.coroutinesRestApi = coroutinesRestApi.get()
    // This class's own field is set first, then the superclass members are injected into the same
    // instance.
    supertype.injectMembers(instance)
  }
}
