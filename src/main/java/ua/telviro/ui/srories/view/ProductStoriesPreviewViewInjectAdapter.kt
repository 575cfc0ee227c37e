/*
 * Injects the view's three @Inject fields through Dagger's Binding and Linker API. attach looks up
 * bindings for StoryController, ProfileController and WeakReference<BaseFragment> by their key
 * strings. getDependencies reports those bindings to the graph, and injectMembers copies each
 * binding's value into the view. attach must have run first: until it has, the fields are null and
 * injectMembers fails.
 */
package ua.telviro.ui.srories.view

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import java.lang.ref.WeakReference
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.story.StoryController
import ua.telviro.ui.main.BaseFragment

class `ProductStoriesPreviewView$$InjectAdapter` : Binding<ProductStoriesPreviewView>(null, "members/ua.telviro.ui.srories.view.ProductStoriesPreviewView", false, ProductStoriesPreviewView::class.java), MembersInjector<ProductStoriesPreviewView> {
    private var storyController: Binding<StoryController>? = null
    private var profileController: Binding<ProfileController>? = null
    private var fragment: Binding<WeakReference<BaseFragment>>? = null

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // If the linker returns null, attach returns at once and the fields after it stay null.
        storyController = linker.requestBinding("ua.telviro.data.story.StoryController", ProductStoriesPreviewView::class.java, `ProductStoriesPreviewView$$InjectAdapter`::class.java.classLoader) as Binding<StoryController>? ?: return
        profileController = linker.requestBinding("ua.telviro.data.profile.ProfileController", ProductStoriesPreviewView::class.java, `ProductStoriesPreviewView$$InjectAdapter`::class.java.classLoader) as Binding<ProfileController>? ?: return
        // The key string spells out the generic type, so it must match the key under which the
        // graph binds the WeakReference.
        fragment = linker.requestBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", ProductStoriesPreviewView::class.java, `ProductStoriesPreviewView$$InjectAdapter`::class.java.classLoader) as Binding<WeakReference<BaseFragment>>? ?: return
    }

    /**
     * The injectable set is not read; all three bindings are added as dependencies whether or not
     * attach resolved them.
     */
    override fun getDependencies(injectable: Set<Binding<*>?>?, dependencies: MutableSet<Binding<*>?>) {
        dependencies.add(storyController)
        dependencies.add(profileController)
        dependencies.add(fragment)
    }

    override fun injectMembers(view: ProductStoriesPreviewView) {
        // The !! throws NullPointerException if attach did not resolve this binding.
        view.storyController = storyController!!.get()
        view.profileController = profileController!!.get()
        view.fragment = fragment!!.get()
    }
}
