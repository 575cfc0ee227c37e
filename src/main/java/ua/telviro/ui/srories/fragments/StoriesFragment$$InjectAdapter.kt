/*
 * Dagger 1 binding that creates StoriesFragment and fills its injected fields. attach asks the
 * Linker for bindings of StoryController, ProfileController and the members of BaseFragment.
 * getDependencies reports all three as member-injection dependencies. get builds a fragment and
 * hands it to injectMembers, which sets both controllers and then lets the supertype binding
 * inject the inherited fields. attach must run before getDependencies, get or injectMembers,
 * because the three binding fields stay null until then and each use dereferences them with !!.
 */
package ua.telviro.ui.srories.fragments

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import javax.inject.Provider
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.story.StoryController
import ua.telviro.ui.main.BaseFragment

class `StoriesFragment$$InjectAdapter` : Binding<StoriesFragment>(
    "ua.telviro.ui.srories.fragments.StoriesFragment",
    "members/ua.telviro.ui.srories.fragments.StoriesFragment", false,
    StoriesFragment::class.java), Provider<StoriesFragment>, MembersInjector<StoriesFragment> {
    /**
     * Resolved bindings, filled only by attach and null before it.
     */
    private var storyController: Binding<StoryController>? = null
    private var mProfileController: Binding<ProfileController>? = null

    private var supertype: Binding<BaseFragment>? = null


    override fun attach(linker: Linker) {
        storyController = linker.requestBinding(
            "ua.telviro.data.story.StoryController",
            StoriesFragment::class.java,
            `StoriesFragment$$InjectAdapter`::class.java.classLoader
        ) as Binding<StoryController>?
        mProfileController = linker.requestBinding(
            "ua.telviro.data.profile.ProfileController",
            StoriesFragment::class.java,
            `StoriesFragment$$InjectAdapter`::class.java.classLoader
        ) as Binding<ProfileController>?
        supertype =
            linker.requestBinding("members/ua.telviro.ui.main.BaseFragment", StoriesFragment::class.java, `StoriesFragment$$InjectAdapter`::class.java.classLoader, false, true) as Binding<BaseFragment>?
    }

    /**
     * The constructor takes no injected arguments, so getBindings is left untouched and all three
     * bindings go to the member-injection set.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>>?, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(storyController!!)
        injectMembersBindings.add(mProfileController!!)
        injectMembersBindings.add(supertype!!)
    }

    override fun get(): StoriesFragment {
        val result = StoriesFragment()
        injectMembers(result)
        return result
    }

    /**
     * This class's fields are set first, then the BaseFragment binding injects the inherited
     * members into the same instance.
     */
    override fun injectMembers(arg: StoriesFragment) {
        arg.storyController = storyController!!.get()
        arg.mProfileController= mProfileController!!.get()
        supertype!!.injectMembers(arg)
    }
}
