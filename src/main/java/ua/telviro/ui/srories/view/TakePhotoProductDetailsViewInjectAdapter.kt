/*
 * Performs member injection for TakePhotoProductDetailsView through the Dagger 1 binding API.
 * attach asks the linker for bindings of the two injected field types and for the CardView
 * supertype's members binding. injectMembers then copies an instance from each field binding into
 * the view and passes the view on to the supertype binding. getDependencies reports all three
 * bindings so the linker can resolve them. attach must run before injectMembers, because the
 * lateinit binding fields are set only in attach.
 */
package ua.telviro.ui.srories.view

import androidx.cardview.widget.CardView

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.story.StoryController

/**
 * Only a members key is given, with no provide key and no singleton flag, so this binding fills an
 * existing view's fields rather than building one; the suppression covers the casts of the
 * requestBinding results.
 */
@Suppress("UNCHECKED_CAST")
class `TakePhotoProductDetailsView$$InjectAdapter` : Binding<TakePhotoProductDetailsView>(null, "members/ua.telviro.ui.srories.view.TakePhotoProductDetailsView", false, TakePhotoProductDetailsView::class.java), MembersInjector<TakePhotoProductDetailsView> {
  private lateinit var mDeepLinkDispatcher : Binding<DeepLinkDispatcher>
  private lateinit var storyController : Binding<StoryController>
  private lateinit var supertype : Binding<androidx.cardview.widget.CardView>

  override fun attach(linker: Linker) {
    // If the linker returns null, attach returns at once and the later binding fields stay unset.
    mDeepLinkDispatcher = linker.requestBinding("ua.telviro.data.fragments.DeepLinkDispatcher", TakePhotoProductDetailsView::class.java, `TakePhotoProductDetailsView$$InjectAdapter`::class.java.classLoader) as Binding<DeepLinkDispatcher>? ?: return
    storyController = linker.requestBinding("ua.telviro.data.story.StoryController", TakePhotoProductDetailsView::class.java, `TakePhotoProductDetailsView$$InjectAdapter`::class.java.classLoader) as Binding<StoryController>? ?: return
    supertype = linker.requestBinding("members/androidx.cardview.widget.CardView", TakePhotoProductDetailsView::class.java, `TakePhotoProductDetailsView$$InjectAdapter`::class.java.classLoader, false, true) as Binding<CardView>? ?: return
  }

  override fun injectMembers(member: TakePhotoProductDetailsView) {
    member.mDeepLinkDispatcher = mDeepLinkDispatcher.get()
    member.storyController = storyController.get()
    supertype.injectMembers(member)
  }

  /**
   * All three bindings go into the members-injection set and none into the get set, since this
   * binding never constructs the view.
   */
  override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
    injectMembersBindings.add(mDeepLinkDispatcher)
    injectMembersBindings.add(storyController)
    injectMembersBindings.add(supertype)
  }

}
