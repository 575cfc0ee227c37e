/*
 * Dagger 1 binding for SingleStoryFragment. attach resolves the StoryController binding and the
 * Fragment members binding from the linker, and getDependencies reports both as members-injection
 * dependencies. injectMembers sets storyController and then delegates to the supertype binding.
 * get() builds a fragment with the no-argument constructor and injects it.
 */
package ua.telviro.ui.srories.fragments

import androidx.fragment.app.Fragment
import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import javax.inject.Provider
import ua.telviro.data.story.StoryController

/**
 * The false flag marks it as not a singleton, so each get() returns a new fragment.
 */
class `SingleStoryFragment$$InjectAdapter` : Binding<SingleStoryFragment> ("ua.telviro.ui.srories.fragments.SingleStoryFragment", "members/ua.telviro.ui.srories.fragments.SingleStoryFragment", false, SingleStoryFragment::class.java), Provider<SingleStoryFragment>, MembersInjector<SingleStoryFragment> {

  private lateinit var storyController: Binding<ua.telviro.data.story.StoryController>
  private lateinit var supertype: Binding<Fragment>

  override fun attach(linker: Linker) {
    // If the linker returns null, the ?: return exits attach early and the remaining lateinit
    // fields stay unset.
    storyController = linker.requestBinding("ua.telviro.data.story.StoryController", SingleStoryFragment::class.java, `SingleStoryFragment$$InjectAdapter`::class.java.classLoader) as Binding<StoryController>? ?: return
    // Passing mustHaveInjections as false lets the linker accept Fragment even though it declares
    // no @Inject members.
    supertype = linker.requestBinding("members/androidx.fragment.app.Fragment", SingleStoryFragment::class.java, `SingleStoryFragment$$InjectAdapter`::class.java.classLoader, false, true) as Binding<Fragment>? ?: return
  }

  override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
    injectMembersBindings.add(storyController)
    injectMembersBindings.add(supertype)
  }

  override fun injectMembers(`object`: SingleStoryFragment) {
    `object`.storyController = storyController.get()
    supertype.injectMembers(`object`)
  }

  override fun get(): SingleStoryFragment {
    val result = SingleStoryFragment()
     injectMembers(result)
    return result
  }
}
