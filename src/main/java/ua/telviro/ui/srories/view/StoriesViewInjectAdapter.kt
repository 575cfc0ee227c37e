/*
 * Fills StoriesView's storyController and mMainActivity fields for Dagger's runtime linker. attach
 * looks up both bindings by key, and getDependencies reports them as member dependencies.
 * injectMembers then copies their instances into the view, so attach must run first.
 */
package ua.telviro.ui.srories.view

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import ua.telviro.data.story.StoryController
import ua.telviro.ui.main.MainActivity

class `StoriesView$$InjectAdapter` : Binding<StoriesView> (null, "members/ua.telviro.ui.srories.view.StoriesView", false, StoriesView::class.java),
        MembersInjector<StoriesView> {

    private lateinit var  storyController:	Binding<StoryController>
    private lateinit var  mMainActivity:    Binding<MainActivity>

    override fun getDependencies(bindings: MutableSet<Binding<*>>, memberBindings: MutableSet<Binding<*>>) {
        memberBindings.add(storyController)
        memberBindings.add(mMainActivity)
    }

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // If the linker returns null, attach returns early and leaves this field, and
        // mMainActivity after it, uninitialized.
        storyController = linker.requestBinding("ua.telviro.data.story.StoryController", StoriesView::class.java, javaClass.classLoader) as Binding<StoryController>? ?: return
        mMainActivity = linker.requestBinding("ua.telviro.ui.main.MainActivity", StoriesView::class.java, javaClass.classLoader) as Binding<MainActivity>? ?: return
    }

    override fun injectMembers(target: StoriesView) {
        target.storyController = storyController.get()
        target.mMainActivity = mMainActivity.get()
    }
}
