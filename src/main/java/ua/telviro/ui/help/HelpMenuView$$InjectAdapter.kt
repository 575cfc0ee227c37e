/*
 * Acts as a members-injection binding that Dagger's linker uses to fill HelpMenuView's three
 * @Inject fields. The linker first calls attach, which resolves one binding per field by its key
 * string. getDependencies then reports those bindings as member-injection dependencies.
 * injectMembers finally copies each binding's current value into the view, so it relies on attach
 * having completed.
 */
package ua.telviro.ui.help

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import java.lang.ref.WeakReference
import ua.telviro.data.rest.RestApi
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment

class `HelpMenuView$$InjectAdapter` : Binding<HelpMenuView?>(null, "members/ua.telviro.ui.help.HelpMenuView", false, HelpMenuView::class.java), MembersInjector<HelpMenuView?> {
    private lateinit var mRestApi: Binding<RestApi>
    private lateinit var mFragment: Binding<WeakReference<BaseFragment>>
    private lateinit var mBaseActivity: Binding<BaseActivity>

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker?) {
        // If the linker returns null for a key, attach returns early and leaves this field and the
        // later ones unset. Each key string must match the field type exactly, including the
        // generic WeakReference<BaseFragment>.
        mRestApi = linker!!.requestBinding("ua.telviro.data.rest.RestApi", HelpMenuView::class.java, `HelpMenuView$$InjectAdapter`::class.java.getClassLoader()) as Binding<RestApi>? ?: return
        mFragment = linker.requestBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", HelpMenuView::class.java, `HelpMenuView$$InjectAdapter`::class.java.getClassLoader()) as Binding<WeakReference<BaseFragment>>? ?: return
        mBaseActivity = linker.requestBinding("ua.telviro.ui.BaseActivity", HelpMenuView::class.java, `HelpMenuView$$InjectAdapter`::class.java.getClassLoader()) as Binding<BaseActivity>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>?>?, injectMembersBindings: MutableSet<Binding<*>?>?) {
        injectMembersBindings!!.add(mRestApi)
        injectMembersBindings.add(mFragment)
        injectMembersBindings.add(mBaseActivity)
    }

    /**
     * Needs a non-null view and a completed attach; reading a binding that attach never set
     * throws.
     */
    override fun injectMembers(`object`: HelpMenuView?) {
        `object`!!.mRestApi = mRestApi.get()
        `object`.mFragment = mFragment.get()
        `object`.mBaseActivity = mBaseActivity.get()
    }
}
