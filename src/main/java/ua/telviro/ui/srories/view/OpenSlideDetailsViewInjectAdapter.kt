/*
 * A Dagger members injector for OpenSlideDetailsView. attach resolves the DeepLinkDispatcher
 * binding from the linker, getDependencies reports it as a member dependency, and injectMembers
 * assigns its instance to the view's mDeepLinkDispatcher.
 */
package ua.telviro.ui.srories.view

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.fragments.DeepLinkDispatcher

class `OpenSlideDetailsView$$InjectAdapter` : Binding<OpenSlideDetailsView>(null,
                        "members/ua.telviro.ui.srories.view.OpenSlideDetailsView", false, OpenSlideDetailsView::class.java), MembersInjector<OpenSlideDetailsView>
{
    private lateinit var mDeepLinkDispatcher: Binding<DeepLinkDispatcher>

    override fun attach(linker: Linker)
    {
        // If the linker returns a null binding, attach returns without setting the field.
        mDeepLinkDispatcher = linker.requestBinding("ua.telviro.data.fragments.DeepLinkDispatcher", OpenSlideDetailsView::class.java, `OpenSlideDetailsView$$InjectAdapter`::class.java.classLoader) as Binding<DeepLinkDispatcher>? ?: return
    }

    override fun getDependencies(provisionBindings: MutableSet<Binding<*>>, memberBindings: MutableSet<Binding<*>>)
    {
        memberBindings.add(mDeepLinkDispatcher)
    }

    override fun injectMembers(membersKotlinHelper: OpenSlideDetailsView)
    {
        membersKotlinHelper.mDeepLinkDispatcher = mDeepLinkDispatcher.get()
    }
}
