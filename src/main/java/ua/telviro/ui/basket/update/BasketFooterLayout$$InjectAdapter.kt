/*
 * Dagger members-injection binding that fills the two injectable fields of BasketFooterLayout. In
 * attach, the linker resolves each controller by its class-name key. getDependencies reports both
 * bindings as members-injection dependencies. injectMembers then copies the resolved instances
 * onto the view, so attach has to run before injectMembers.
 */
package ua.telviro.ui.basket.update

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import ua.telviro.data.auth.AuthController
import ua.telviro.data.basket.BasketController

class `BasketFooterLayout$$InjectAdapter` :
  Binding<BasketFooterLayout>(null, "members/ua.telviro.ui.basket.update.BasketFooterLayout", false, BasketFooterLayout::class.java), MembersInjector<BasketFooterLayout> {
  private var authController: Binding<AuthController>? = null
  private var basketController: Binding<BasketController>? = null
  override fun attach(linker: Linker) {
    // If a binding is not yet available, the method returns at once. That field and any later one
    // are then left unset for this attach pass.
    authController = linker.requestBinding("ua.telviro.data.auth.AuthController", BasketFooterLayout::class.java,
      `BasketFooterLayout$$InjectAdapter`::class.java.classLoader) as Binding<AuthController>? ?: return
    basketController = linker.requestBinding("ua.telviro.data.basket.BasketController", BasketFooterLayout::class.java,
      `BasketFooterLayout$$InjectAdapter`::class.java.classLoader) as Binding<BasketController>? ?: return
  }

  override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
    injectMembersBindings.add(authController)
    injectMembersBindings.add(basketController)
  }

  override fun injectMembers(basketFooterLayout: BasketFooterLayout) {
    // Each get() returns the instance the linked binding provides at injection time.
    basketFooterLayout.authController = authController!!.get()
    basketFooterLayout.basketController = basketController!!.get()
  }
}
