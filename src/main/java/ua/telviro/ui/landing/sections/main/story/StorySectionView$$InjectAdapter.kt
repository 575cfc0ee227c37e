/*
 * Dagger members-injection binding that fills the five injected fields of an already-created
 * StorySectionView. attach asks the Linker for one binding per field. getDependencies reports all
 * five as members-injection dependencies. injectMembers copies each binding's get() result into
 * the matching field of the view. attach has to have run first, since injectMembers dereferences
 * the binding fields with !!.
 */
package ua.telviro.ui.landing.sections.main.story

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.RestApi
import ua.telviro.data.story.StoryController

/**
 * Only a members key is given and the provide key is null, so this binding injects fields into an
 * existing view rather than creating one; the false argument marks it as not a singleton.
 */
class `StorySectionView$$InjectAdapter` : Binding<StorySectionView?>(null, "members/ua.telviro.ui.landing.sections.main.story.StorySectionView",
        false, StorySectionView::class.java),
        MembersInjector<StorySectionView?> {
    private var deepLinkDispatcher: Binding<DeepLinkDispatcher>? = null
    private var mDeepLinkDispatcher: Binding<DeepLinkDispatcher>? = null
    private var storyController: Binding<StoryController>? = null
    private var profileController: Binding<ProfileController>? = null
    private var restApi: Binding<RestApi>? = null

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // Both DeepLinkDispatcher fields request the same key. A null from requestBinding ends
        // attach at once and leaves this field and the ones after it null.
        deepLinkDispatcher = linker.requestBinding("ua.telviro.data.fragments.DeepLinkDispatcher", StorySectionView::class.java,
                javaClass.classLoader) as Binding<DeepLinkDispatcher>? ?: return
        mDeepLinkDispatcher = linker.requestBinding("ua.telviro.data.fragments.DeepLinkDispatcher", StorySectionView::class.java,
                javaClass.classLoader) as Binding<DeepLinkDispatcher>? ?: return
        storyController = linker.requestBinding("ua.telviro.data.story.StoryController", StorySectionView::class.java, javaClass.classLoader) as Binding<StoryController>? ?: return
        profileController = linker.requestBinding("ua.telviro.data.profile.ProfileController", StorySectionView::class.java,
                javaClass.classLoader) as Binding<ProfileController>? ?: return
        restApi = linker.requestBinding("ua.telviro.data.rest.RestApi", StorySectionView::class.java, javaClass.classLoader) as Binding<RestApi>? ?: return
    }

    /**
     * Nothing goes into getBindings, because this adapter only injects fields and never constructs
     * the view.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
        injectMembersBindings.add(deepLinkDispatcher)
        injectMembersBindings.add(mDeepLinkDispatcher)
        injectMembersBindings.add(storyController)
        injectMembersBindings.add(profileController)
        injectMembersBindings.add(restApi)
    }

    /**
     * The view passed in must be non-null and all five bindings must be set, or the !! calls
     * throw.
     */
    override fun injectMembers(`object`: StorySectionView?) {
        `object`!!.deepLinkDispatcher = deepLinkDispatcher!!.get()
        `object`.mDeepLinkDispatcher = mDeepLinkDispatcher!!.get()
        `object`.storyController = storyController!!.get()
        `object`.profileController = profileController!!.get()
        `object`.restApi = restApi!!.get()
    }
}
