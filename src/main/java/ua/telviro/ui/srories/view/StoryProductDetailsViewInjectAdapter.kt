/*
 * Injects the fields of a StoryProductDetailsView for the Dagger linker. attach requests bindings
 * for DeepLinkDispatcher, StoryController and CardView member injection, and getDependencies lists
 * all three as member-injection dependencies. injectMembers copies the resolved values into the
 * view's lateinit fields, then lets the CardView binding inject inherited members. attach must run
 * first, because injectMembers dereferences each binding with !!.
 */
package ua.telviro.ui.srories.view

import androidx.cardview.widget.CardView
import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.story.StoryController

/**
 * Registered only under the members key, with no provide key, so this binding fills fields of an
 * existing view.
 */
class `StoryProductDetailsView$$InjectAdapter` : Binding<StoryProductDetailsView>(null, "members/ua.telviro.ui.srories.view.StoryProductDetailsView", false, StoryProductDetailsView::class.java), MembersInjector<StoryProductDetailsView> {
  private var mDeepLinkDispatcher: Binding<DeepLinkDispatcher>? = null

  private var storyController: Binding<StoryController>? = null

  private var supertype: Binding<CardView>? = null

  @Suppress("UNCHECKED_CAST")
  override fun attach(linker: Linker) {
    // Each request returns early on a null answer, leaving this field and the later ones unset.
    mDeepLinkDispatcher =
        linker.requestBinding("ua.telviro.data.fragments.DeepLinkDispatcher", StoryProductDetailsView::class.java, `StoryProductDetailsView$$InjectAdapter`::class.java.classLoader) as Binding<DeepLinkDispatcher>? ?: return
    storyController =
        linker.requestBinding("ua.telviro.data.story.StoryController", StoryProductDetailsView::class.java, `StoryProductDetailsView$$InjectAdapter`::class.java.classLoader) as Binding<StoryController>? ?: return
    supertype =
        linker.requestBinding("members/androidx.cardview.widget.CardView", StoryProductDetailsView::class.java, `StoryProductDetailsView$$InjectAdapter`::class.java.classLoader, false, true) as Binding<CardView>? ?: return
  }

  override fun getDependencies(getBindings: MutableSet<Binding<*>?>,
      injectMembersBindings: MutableSet<Binding<*>?>) {
    injectMembersBindings.add(mDeepLinkDispatcher)
    injectMembersBindings.add(storyController)
    injectMembersBindings.add(supertype)
  }

  override fun injectMembers(`object`: StoryProductDetailsView) {
    `object`.mDeepLinkDispatcher = mDeepLinkDispatcher!!.get()
    `object`.storyController = storyController!!.get()
    // Superclass members are injected after the view's own fields.
    supertype!!.injectMembers(`object`)
  }
}
