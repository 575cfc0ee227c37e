/*
 * Member injector for TakePhotoStoryView, in the Dagger 1 binding style. The linker first calls
 * attach to resolve one binding per injected field plus one for the BetterViewAnimator supertype.
 * getDependencies then reports those bindings so the graph can be validated. Each injectMembers
 * call copies the resolved values into the view's fields and hands the same view on to the
 * supertype's injector.
 */
package ua.telviro.ui.srories.view

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import java.lang.ref.WeakReference
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.view.BetterViewAnimator

class `TakePhotoStoryView$$InjectAdapter` :
    Binding<TakePhotoStoryView?>(null, "members/ua.telviro.ui.srories.view.TakePhotoStoryView", false, TakePhotoStoryView::class.java), MembersInjector<TakePhotoStoryView?> {
    private var activity: Binding<BaseActivity>? = null
    private var mMainActivity: Binding<MainActivity>? = null
    private var fragment: Binding<WeakReference<BaseFragment>>? = null
    private var supertype: Binding<BetterViewAnimator>? = null

    @Suppress("UNCHECKED_CAST")
    public override fun attach(linker: Linker) {
        // If the linker returns null, the ?: return exits before the assignment, so this field and
        // every later one in attach stay null.
        activity = linker.requestBinding("ua.telviro.ui.BaseActivity", TakePhotoStoryView::class.java, `TakePhotoStoryView$$InjectAdapter`::class.java.getClassLoader()) as Binding<BaseActivity>? ?: return
        mMainActivity = linker.requestBinding("ua.telviro.ui.main.MainActivity", TakePhotoStoryView::class.java, `TakePhotoStoryView$$InjectAdapter`::class.java.getClassLoader()) as Binding<MainActivity>? ?: return
        fragment = linker.requestBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", TakePhotoStoryView::class.java, `TakePhotoStoryView$$InjectAdapter`::class.java.getClassLoader()) as Binding<WeakReference<BaseFragment>>? ?: return
        // The supertype is requested by its members key with the last two arguments false and
        // true, so only BetterViewAnimator's own fields are injected.
        supertype = linker.requestBinding("members/ua.telviro.ui.view.BetterViewAnimator", TakePhotoStoryView::class.java, `TakePhotoStoryView$$InjectAdapter`::class.java.getClassLoader(), false, true) as Binding<BetterViewAnimator>? ?: return
    }

    public override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
        // All four bindings go into injectMembersBindings and none into getBindings, because the
        // view is only ever member-injected.
        injectMembersBindings.add(activity)
        injectMembersBindings.add(mMainActivity)
        injectMembersBindings.add(fragment)
        injectMembersBindings.add(supertype)
    }

    public override fun injectMembers(`object`: TakePhotoStoryView?) {
        `object`!!.activity = activity!!.get()
        `object`!!.mMainActivity = mMainActivity!!.get()
        `object`!!.fragment = fragment!!.get()
        // The supertype is injected after the subclass fields, so the base class's injected
        // members are filled as well.
        supertype!!.injectMembers(`object`)
    }

}
