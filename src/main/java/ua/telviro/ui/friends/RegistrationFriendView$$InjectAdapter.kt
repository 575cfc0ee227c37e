/*
 * Lets the Dagger object graph fill the injected fields of RegistrationFriendView. attach looks up
 * one binding for each injected field, plus the members binding of BetterViewAnimator, and stores
 * them. getDependencies reports all seven so the graph can be checked. injectMembers then reads
 * each binding's value into the view and lets the parent binding fill the inherited members.
 * attach must run before the other two methods, because their non-null assertions depend on the
 * fields it sets.
 */
package ua.telviro.ui.friends

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import java.lang.ref.WeakReference

import ua.telviro.data.auth.AuthController
import ua.telviro.data.config.ConfigController
import ua.telviro.data.profile.ProfileController
import ua.telviro.ui.auth.fb.FBAuthHelper
import ua.telviro.ui.auth.google.GAuthHelper
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.view.BetterViewAnimator

/**
 * Created with only a members key, no provide key, and singleton set to false, so it injects into
 * an existing view and never creates one.
 */
class `RegistrationFriendView$$InjectAdapter` : Binding<RegistrationFriendView>(null, "members/ua.telviro.ui.friends.RegistrationFriendView", false, RegistrationFriendView::class.java), MembersInjector<RegistrationFriendView> {
    /**
     * Each field holds the binding for one injected property of the view, under the same type name
     * the view declares. All of them stay null until attach runs.
     */
    private var mAuthController: Binding<AuthController>? = null
    private var profileController: Binding<ProfileController>? = null
    private var configController: Binding<ConfigController>? = null
    private var mFbAuthHelper: Binding<FBAuthHelper>? = null
    private var mGAuthHelper: Binding<GAuthHelper>? = null
    private var mBaseFragment: Binding<WeakReference<BaseFragment>>? = null
    /**
     * Binding for the members of the parent class, so the fields that BetterViewAnimator declares
     * are injected too.
     */
    private var supertype: Binding<BetterViewAnimator>? = null

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    override fun attach(linker: Linker) {
        // A null result from any request returns at once, so every field requested after it stays
        // null.
        mAuthController = linker.requestBinding("ua.telviro.data.auth.AuthController", RegistrationFriendView::class.java, `RegistrationFriendView$$InjectAdapter`::class.java.classLoader) as Binding<AuthController>? ?: return
        profileController = linker.requestBinding("ua.telviro.data.profile.ProfileController", RegistrationFriendView::class.java, `RegistrationFriendView$$InjectAdapter`::class.java.classLoader) as Binding<ProfileController>? ?: return
        configController = linker.requestBinding("ua.telviro.data.config.ConfigController", RegistrationFriendView::class.java, `RegistrationFriendView$$InjectAdapter`::class.java.classLoader) as Binding<ConfigController>? ?: return
        mFbAuthHelper = linker.requestBinding("ua.telviro.ui.auth.fb.FBAuthHelper", RegistrationFriendView::class.java, `RegistrationFriendView$$InjectAdapter`::class.java.classLoader) as Binding<FBAuthHelper>? ?: return
        mGAuthHelper = linker.requestBinding("ua.telviro.ui.auth.google.GAuthHelper", RegistrationFriendView::class.java, `RegistrationFriendView$$InjectAdapter`::class.java.classLoader) as Binding<GAuthHelper>? ?: return
        // Keyed by the full generic type, so the graph must provide WeakReference<BaseFragment>
        // under exactly this key and not a plain BaseFragment.
        mBaseFragment = linker.requestBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", RegistrationFriendView::class.java, `RegistrationFriendView$$InjectAdapter`::class.java.classLoader) as Binding<WeakReference<BaseFragment>>? ?: return
        // The members/ prefix resolves to the parent's member injector, not to a provider of
        // BetterViewAnimator instances.
        supertype = linker.requestBinding("members/ua.telviro.ui.view.BetterViewAnimator", RegistrationFriendView::class.java, `RegistrationFriendView$$InjectAdapter`::class.java.classLoader, false, true) as Binding<BetterViewAnimator>? ?: return
    }

    /**
     * Used internally to obtain dependency information, such as for cyclical
     * graphs.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        // All seven bindings go into the members set and none into the get set, since this class
        // only fills fields.
        injectMembersBindings.add(mAuthController!!)
        injectMembersBindings.add(profileController!!)
        injectMembersBindings.add(configController!!)
        injectMembersBindings.add(mFbAuthHelper!!)
        injectMembersBindings.add(mGAuthHelper!!)
        injectMembersBindings.add(mBaseFragment!!)
        injectMembersBindings.add(supertype!!)
    }

    /**
     * Copies the binding's values into `object`.
     */
    override fun injectMembers(`object`: RegistrationFriendView) {
        // Each field is assigned its binding's current value. The parent binding runs last and
        // fills the members that BetterViewAnimator declares.
        `object`.mAuthController = mAuthController!!.get()
        `object`.profileController = profileController!!.get()
        `object`.configController = configController!!.get()
        `object`.mFbAuthHelper = mFbAuthHelper!!.get()
        `object`.mGAuthHelper = mGAuthHelper!!.get()
        `object`.mBaseFragment = mBaseFragment!!.get()
        supertype!!.injectMembers(`object`)
    }
}
