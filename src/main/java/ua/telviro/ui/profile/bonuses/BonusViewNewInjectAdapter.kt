/*
 * Fills the @Inject fields of BonusViewNew from a dependency graph. attach first resolves one
 * binding per field by its string key through the Linker. getDependencies then reports those
 * bindings, and injectMembers copies each binding's current instance into the view. attach must
 * have run before injectMembers, which asserts that every binding is non-null.
 */
package ua.telviro.ui.profile.bonuses

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import java.lang.ref.WeakReference

import ua.telviro.data.auth.AuthController
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.RestApi
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity

/**
 * With a null provide key and only a members key, this binding fills in fields of an existing view
 * and does not construct one.
 */
class `BonusViewNew$$InjectAdapter` : Binding<BonusViewNew>(null, "members/ua.telviro.ui.profile.bonuses.BonusViewNew", false, BonusViewNew::class.java), MembersInjector<BonusViewNew> {
    /**
     * Each of these fields stays null until attach resolves it.
     */
    private var profileController: Binding<ProfileController>? = null
    private var mRestApi: Binding<RestApi>? = null
    private var mDeepLinkDispatcher: Binding<DeepLinkDispatcher>? = null
    private var mAuthController: Binding<AuthController>? = null
    private var mBaseFragment: Binding<WeakReference<BaseFragment>>? = null
    private var mMainActivity: Binding<MainActivity>? = null

    override fun attach(linker: Linker?) {
        // Each request uses the view's class and this adapter's class loader. If a request
        // resolves to null, the elvis return skips all the later requests.
        profileController = linker!!.requestBinding("ua.telviro.data.profile.ProfileController", BonusViewNew::class.java, `BonusViewNew$$InjectAdapter`::class.java.classLoader) as Binding<ProfileController>? ?: return
        mRestApi = linker.requestBinding("ua.telviro.data.rest.RestApi", BonusViewNew::class.java, `BonusViewNew$$InjectAdapter`::class.java.classLoader) as Binding<RestApi>? ?: return
        mDeepLinkDispatcher = linker.requestBinding("ua.telviro.data.fragments.DeepLinkDispatcher", BonusViewNew::class.java, `BonusViewNew$$InjectAdapter`::class.java.classLoader) as Binding<DeepLinkDispatcher>? ?: return
        mAuthController = linker.requestBinding("ua.telviro.data.auth.AuthController", BonusViewNew::class.java, `BonusViewNew$$InjectAdapter`::class.java.classLoader) as Binding<AuthController>? ?: return
        // For the generic type, the key spells out the full type argument, so it must match the
        // way the graph registers it.
        mBaseFragment = linker.requestBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", BonusViewNew::class.java, `BonusViewNew$$InjectAdapter`::class.java.classLoader) as Binding<WeakReference<BaseFragment>>? ?: return
        mMainActivity = linker.requestBinding("ua.telviro.ui.main.MainActivity", BonusViewNew::class.java, `BonusViewNew$$InjectAdapter`::class.java.classLoader) as Binding<MainActivity>? ?: return
    }

    override fun getDependencies(set: MutableSet<Binding<*>>?, set1: MutableSet<Binding<*>?>?) {
        // Only the second set receives entries, and the first set is left untouched.
        set1!!.add(profileController)
        set1.add(mRestApi)
        set1.add(mDeepLinkDispatcher)
        set1.add(mAuthController)
        set1.add(mBaseFragment)
        set1.add(mMainActivity)
    }

    override fun injectMembers(bvn: BonusViewNew?) {
        // Each assignment unwraps its binding with !! and calls get(), in the same order as in
        // attach.
        bvn!!.profileController = profileController!!.get()
        bvn.mRestApi = mRestApi!!.get()
        bvn.mDeepLinkDispatcher = mDeepLinkDispatcher!!.get()
        bvn.mAuthController = mAuthController!!.get()
        bvn.mBaseFragment = mBaseFragment!!.get()
        bvn.mMainActivity = mMainActivity!!.get()
    }
}
