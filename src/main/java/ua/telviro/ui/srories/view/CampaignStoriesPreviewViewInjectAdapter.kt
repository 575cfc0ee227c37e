/*
 * A Dagger members injector that supplies the storyController and fragment fields of
 * CampaignStoriesPreviewView. attach must run first, asking the linker for both bindings by key.
 * After that, getDependencies reports them as member dependencies and injectMembers copies each
 * binding's instance into the view.
 */
package ua.telviro.ui.srories.view

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import java.lang.ref.WeakReference
import ua.telviro.data.story.StoryController
import ua.telviro.ui.main.BaseFragment

class `CampaignStoriesPreviewView$$InjectAdapter` : Binding<CampaignStoriesPreviewView>(null,
                        "members/ua.telviro.ui.srories.view.CampaignStoriesPreviewView", false, CampaignStoriesPreviewView::class.java), MembersInjector<CampaignStoriesPreviewView>
{
    private lateinit var storyController: Binding<StoryController>
    private lateinit var fragment: Binding<WeakReference<BaseFragment>>

    override fun attach(linker: Linker)
    {
        // If the linker returns null for a key, attach returns at once, and any binding requested
        // after it stays unset.
        storyController = linker.requestBinding("ua.telviro.data.story.StoryController", CampaignStoriesPreviewView::class.java, `CampaignStoriesPreviewView$$InjectAdapter`::class.java.classLoader) as Binding<StoryController>? ?: return
        fragment = linker.requestBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", CampaignStoriesPreviewView::class.java, `CampaignStoriesPreviewView$$InjectAdapter`::class.java.classLoader) as Binding<WeakReference<BaseFragment>>? ?: return
    }

    override fun getDependencies(provisionBindings: MutableSet<Binding<*>>, memberBindings: MutableSet<Binding<*>>)
    {
        // Both bindings are listed as member bindings, not provision bindings, because they feed
        // fields rather than a constructor.
        memberBindings.add(storyController)
        memberBindings.add(fragment)
    }

    override fun injectMembers(membersKotlinHelper: CampaignStoriesPreviewView)
    {
        membersKotlinHelper.storyController = storyController.get()
        membersKotlinHelper.fragment = fragment.get()
    }
}
