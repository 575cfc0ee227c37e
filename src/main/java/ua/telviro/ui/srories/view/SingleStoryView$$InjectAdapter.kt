/*
 * Adapts SingleStoryView to Dagger 1's members-injection protocol. The linker first calls attach,
 * which looks up a binding for each injected type by its fully qualified name. getDependencies
 * then reports those bindings so the graph can be validated. Finally, injectMembers copies each
 * binding's current instance into the matching field of a SingleStoryView. The adapter therefore
 * only works after attach has resolved all four bindings.
 */
package ua.telviro.ui.srories.view

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.RestApi
import ua.telviro.data.story.StoryController
import ua.telviro.ui.BaseActivity

/**
 * The null provide key makes this a members-only binding: it can fill the fields of an existing
 * view, but it cannot construct one.
 */
class `SingleStoryView$$InjectAdapter` :
    Binding<SingleStoryView>(null, "members/ua.telviro.ui.srories.view.SingleStoryView", false, SingleStoryView::class.java),
    MembersInjector<SingleStoryView> {

    private var storyController: Binding<StoryController>? = null
    private var restApi: Binding<RestApi>? = null
    private var profileController: Binding<ProfileController>? = null
    private var activity: Binding<BaseActivity>? = null

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // Each request uses this adapter's class loader and names SingleStoryView as the
        // requester. If any lookup yields null, attach returns at that point and the later fields
        // stay null.
        storyController = linker.requestBinding(
            "ua.telviro.data.story.StoryController",
            SingleStoryView::class.java,
            `SingleStoryView$$InjectAdapter`::class.java.classLoader
        ) as Binding<StoryController>? ?: return
        restApi = linker.requestBinding(
            "ua.telviro.data.rest.RestApi",
            SingleStoryView::class.java,
            `SingleStoryView$$InjectAdapter`::class.java.classLoader
        ) as Binding<RestApi>? ?: return
        profileController = linker.requestBinding(
            "ua.telviro.data.profile.ProfileController",
            SingleStoryView::class.java,
            `SingleStoryView$$InjectAdapter`::class.java.classLoader
        ) as Binding<ProfileController>? ?: return
        activity = linker.requestBinding(
            "ua.telviro.ui.BaseActivity",
            SingleStoryView::class.java,
            `SingleStoryView$$InjectAdapter`::class.java.classLoader
        ) as Binding<BaseActivity>? ?: return
    }

    /**
     * Only the members-injection set is filled, because this binding provides no constructed
     * instance that would need getBindings.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>?>?, injectMembersBindings: MutableSet<Binding<*>?>) {
        injectMembersBindings.add(storyController)
        injectMembersBindings.add(restApi)
        injectMembersBindings.add(profileController)
        injectMembersBindings.add(activity)
    }

    /**
     * The !! requires every binding to be non-null. Otherwise this throws NullPointerException
     * before the remaining fields are assigned.
     */
    override fun injectMembers(modelView: SingleStoryView) {
        modelView.storyController = storyController!!.get()
        modelView.restApi = restApi!!.get()
        modelView.profileController = profileController!!.get()
        modelView.activity = activity!!.get()
    }
}
