/*
 * Gives PromoSectionView its injected field through a Dagger binding. attach asks the linker for
 * the DeepLinkDispatcher binding, getDependencies reports it as a members-injection dependency,
 * and injectMembers writes its resolved instance into the view. attach must run before the other
 * two methods, because both read the lateinit field it sets.
 */
package ua.telviro.ui.landing.sections

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.fragments.DeepLinkDispatcher

class `PromoSectionView$$InjectAdapter` : Binding<PromoSectionView>(null, "members/ua.telviro.ui.landing.sections.PromoSectionView", false, PromoSectionView::class.java), MembersInjector<PromoSectionView> {
  private lateinit var deepLinkDispatcher : Binding<DeepLinkDispatcher>

  override fun attach(linker: Linker) {
    // If the linker returns null, attach returns early and the field stays unset.
    deepLinkDispatcher = linker.requestBinding("ua.telviro.data.fragments.DeepLinkDispatcher", PromoSectionView::class.java, `PromoSectionView$$InjectAdapter`::class.java.classLoader) as Binding<DeepLinkDispatcher>? ?: return
  }

  override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
    injectMembersBindings.add(deepLinkDispatcher)
  }

  override fun injectMembers(view: PromoSectionView) {
    view.deepLinkDispatcher = deepLinkDispatcher.get()
  }
}
