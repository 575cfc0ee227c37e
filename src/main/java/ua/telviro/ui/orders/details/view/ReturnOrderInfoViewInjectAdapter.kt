/*
 * Fills the three @Inject fields of ReturnOrderInfoView for Dagger. It carries only a members key
 * and no provide key, so it fills the fields of an existing view rather than creating one. attach
 * resolves each dependency's binding through the linker, getDependencies reports those bindings,
 * and injectMembers copies their values into the view. Because the last two use !!, attach must
 * have set all three fields before either of them runs.
 */
package ua.telviro.ui.orders.details.view

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.HostProvider
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.rest.CoroutinesRestApi

// Dagger locates this adapter by its class name, so the name must stay as is.
class `ReturnOrderInfoView$$InjectAdapter` : Binding<ReturnOrderInfoView>(null, "members/ua.telviro.ui.orders.details.view.ReturnOrderInfoView", false, ReturnOrderInfoView::class.java)
        , MembersInjector<ReturnOrderInfoView> {
  private var mRestApi: Binding<CoroutinesRestApi>? = null
  private var mDeepLinkDispatcher: Binding<DeepLinkDispatcher>? = null
  private var hostProvider: Binding<HostProvider>? = null

  @Suppress("UNCHECKED_CAST")
  override fun attach(linker: Linker) {
    // If the linker returns null for a key, attach returns at once and leaves this field and the
    // later ones null.
    mRestApi = linker.requestBinding("ua.telviro.data.rest.CoroutinesRestApi", ReturnOrderInfoView::class.java, `ReturnOrderInfoView$$InjectAdapter`::class.java.classLoader) as Binding<CoroutinesRestApi>? ?: return
    mDeepLinkDispatcher = linker.requestBinding("ua.telviro.data.fragments.DeepLinkDispatcher", ReturnOrderInfoView::class.java, `ReturnOrderInfoView$$InjectAdapter`::class.java.classLoader) as Binding<DeepLinkDispatcher>? ?: return
    hostProvider = linker.requestBinding("ua.telviro.data.HostProvider", ReturnOrderInfoView::class.java, `ReturnOrderInfoView$$InjectAdapter`::class.java.classLoader) as Binding<HostProvider>? ?: return
  }
  override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
    injectMembersBindings.add(mRestApi!!)
    injectMembersBindings.add(mDeepLinkDispatcher!!)
    injectMembersBindings.add(hostProvider!!)
  }

  override fun injectMembers(`object`: ReturnOrderInfoView) {
    // Each field of the view is assigned the value that its binding's get() yields, replacing any
    // earlier value.
    `object`.mRestApi = mRestApi!!.get()
    `object`.mDeepLinkDispatcher = mDeepLinkDispatcher!!.get()
    `object`.hostProvider = hostProvider!!.get()
  }
}
