/*
 * Member injector for VideoStoryView. It fills only the fragment field and requests no supertype
 * binding, so nothing in FrameLayout is injected.
 */
package ua.telviro.ui.srories.view

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import java.lang.ref.WeakReference
import ua.telviro.ui.main.BaseFragment

class `VideoStoryView$$InjectAdapter` :
    Binding<VideoStoryView?>(null, "members/ua.telviro.ui.srories.view.VideoStoryView", false, VideoStoryView::class.java),
    MembersInjector<VideoStoryView?> {
    private var fragment: Binding<WeakReference<BaseFragment>>? = null

    @Suppress("UNCHECKED_CAST")
    public override fun attach(linker: Linker) {
        // On a null result the early return leaves fragment null, so injectMembers relies on
        // attach having succeeded.
        fragment = linker.requestBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", VideoStoryView::class.java, `VideoStoryView$$InjectAdapter`::class.java.getClassLoader()) as Binding<WeakReference<BaseFragment>>? ?: return
    }

    public override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
        // The binding is listed as a members dependency only, since the graph never constructs the
        // view.
        injectMembersBindings.add(fragment)
    }

    public override fun injectMembers(`object`: VideoStoryView?) {
        `object`!!.fragment = fragment!!.get()
    }

}
