/*
 * Injects dependencies into a ChangePasswordByEmailView that already exists, since this binding
 * declares only a members key and no provide key. attach resolves four bindings from the Linker by
 * key string. getDependencies reports them as injected dependencies. injectMembers copies each
 * binding's value into the view's matching public field. attach must have set all four bindings
 * before injectMembers runs, because the binding fields are lateinit.
 */
package ua.telviro.ui.profile

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import java.lang.ref.WeakReference

import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.RestApi
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity

class `ChangePasswordByEmailView$$InjectAdapter` : Binding<ChangePasswordByEmailView>(
	null,
	"members/ua.telviro.ui.profile.ChangePasswordByEmailView",
	false,
	ChangePasswordByEmailView::class.java), MembersInjector<ChangePasswordByEmailView> {
	private lateinit var restApi: Binding<RestApi>
	private lateinit var fragment: Binding<WeakReference<BaseFragment>>
	private lateinit var mainActivity: Binding<MainActivity>
	private lateinit var profileController: Binding<ProfileController>

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // The key carries the Named qualifier, so this resolves the RestApi bound as AuthRestApi,
        // matching the qualifier on the view's field. If requestBinding returns null, attach
        // returns here and the later bindings stay unset.
        restApi = linker.requestBinding(
            "@javax.inject.Named(value=AuthRestApi)/ua.telviro.data.rest.RestApi",
            ChangePasswordByEmailView::class.java,
            `ChangePasswordByEmailView$$InjectAdapter`::class.java.classLoader
        ) as Binding<RestApi>? ?: return
		fragment = linker.requestBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", ChangePasswordByEmailView::class.java, `ChangePasswordByEmailView$$InjectAdapter`::class.java.classLoader) as Binding<WeakReference<BaseFragment>>? ?: return
		mainActivity = linker.requestBinding("ua.telviro.ui.main.MainActivity", ChangePasswordByEmailView::class.java, `ChangePasswordByEmailView$$InjectAdapter`::class.java.classLoader) as Binding<MainActivity>? ?: return
		profileController = linker.requestBinding("ua.telviro.data.profile.ProfileController", ChangePasswordByEmailView::class.java, `ChangePasswordByEmailView$$InjectAdapter`::class.java.classLoader) as Binding<ProfileController>? ?: return
    }

    override fun getDependencies(bindings: MutableSet<Binding<*>>, injectedBindings: MutableSet<Binding<*>>) {
		injectedBindings.add(restApi)
		injectedBindings.add(fragment)
		injectedBindings.add(mainActivity)
		injectedBindings.add(profileController)
    }

    /**
     * Each call fetches a value with get() at that moment, so each injection receives whatever its
     * binding yields then.
     */
    override fun injectMembers(`object`: ChangePasswordByEmailView) {
		`object`.restApi = restApi.get()
		`object`.fragment = fragment.get()
		`object`.mainActivity = mainActivity.get()
		`object`.profileController = profileController.get()
    }
}
