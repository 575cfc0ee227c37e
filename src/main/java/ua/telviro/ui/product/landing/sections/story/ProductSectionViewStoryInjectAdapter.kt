/*
 * Supplies member injection for ProductSectionViewStory through Dagger's Binding and Linker API.
 * attach resolves one Binding for each injected field from its string key. getDependencies then
 * reports all five as members-injection dependencies so the graph can link them. injectMembers
 * copies each binding's current instance into the view's matching lateinit field. attach must run
 * before the other two methods, because they read the Binding fields it sets.
 */
package ua.telviro.ui.product.landing.sections.story

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import java.lang.ref.WeakReference
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.RestApi
import ua.telviro.data.story.StoryController
import ua.telviro.ui.main.BaseFragment

/**
 * The null provider key and the "members/" key mean this binding fills the fields of an existing
 * view and never constructs one; false marks it as not a singleton.
 */
class `ProductSectionViewStory$$InjectAdapter`: Binding<ProductSectionViewStory>(null, "members/ua.telviro.ui.product.landing.sections.story.ProductSectionViewStory", false, ProductSectionViewStory::class.java), MembersInjector<ProductSectionViewStory> {

	private lateinit var deepLinkDispatcher : Binding<DeepLinkDispatcher>
	private lateinit var storyController : Binding<StoryController>
	private lateinit var profileController : Binding<ProfileController>
	private lateinit var fragment : Binding<WeakReference<BaseFragment>>
	private lateinit var restApi : Binding<RestApi>

	override fun attach(linker : Linker) {
		// A null result from requestBinding ends attach at once, leaving this and every later
		// Binding field unset; reading those fields afterwards throws
		// UninitializedPropertyAccessException.
		deepLinkDispatcher = linker.requestBinding("ua.telviro.data.fragments.DeepLinkDispatcher", ProductSectionViewStory::class.java, `ProductSectionViewStory$$InjectAdapter`::class.java.classLoader) as Binding<DeepLinkDispatcher>? ?: return
		storyController = linker.requestBinding("ua.telviro.data.story.StoryController", ProductSectionViewStory::class.java, `ProductSectionViewStory$$InjectAdapter`::class.java.classLoader) as Binding<StoryController>? ?: return
		profileController = linker.requestBinding("ua.telviro.data.profile.ProfileController", ProductSectionViewStory::class.java, `ProductSectionViewStory$$InjectAdapter`::class.java.classLoader) as Binding<ProfileController>? ?: return
		// The key includes the type argument, so only a binding registered for
		// WeakReference<BaseFragment> matches.
		fragment = linker.requestBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", ProductSectionViewStory::class.java, `ProductSectionViewStory$$InjectAdapter`::class.java.classLoader) as Binding<WeakReference<BaseFragment>>? ?: return
		restApi = linker.requestBinding("ua.telviro.data.rest.RestApi", ProductSectionViewStory::class.java, `ProductSectionViewStory$$InjectAdapter`::class.java.classLoader) as Binding<RestApi>? ?: return
	}

	override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
		injectMembersBindings.add(deepLinkDispatcher)
		injectMembersBindings.add(storyController)
		injectMembersBindings.add(profileController)
		injectMembersBindings.add(fragment)
		injectMembersBindings.add(restApi)
	}

	override fun injectMembers(fragment : ProductSectionViewStory) {
		fragment.deepLinkDispatcher = deepLinkDispatcher.get()
		fragment.storyController = storyController.get()
		fragment.profileController = profileController.get()
		// The parameter named fragment shadows the field of the same name, so the labeled this is
		// needed to reach the adapter's Binding.
		fragment.fragment = this@`ProductSectionViewStory$$InjectAdapter`.fragment.get()
		fragment.restApi = restApi.get()
	}

}
