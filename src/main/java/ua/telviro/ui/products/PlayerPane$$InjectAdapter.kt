/*
 * Injects a PlayerPane's two @Inject fields, activity and filterController, from bindings that a
 * Dagger linker resolves. attach must run first, because getDependencies and injectMembers both
 * read the lateinit binding fields that attach fills.
 */
package ua.telviro.ui.products

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.products.filter.controller.FilterController

/**
 * The key string marks this as a members-only binding, and NOT_SINGLETON means nothing is cached
 * between injections.
 */
class `PlayerPane$$InjectAdapter` : Binding<PlayerPane>(null,
    "members/ua.telviro.ui.products.PlayerPane",
    NOT_SINGLETON,
    PlayerPane::class.java), MembersInjector<PlayerPane> {

    private lateinit var activity: Binding<BaseActivity>
    private lateinit var filterController: Binding<FilterController>

    /**
     * Each binding is requested by its fully qualified type name. If the linker returns null for
     * the activity binding, attach returns before filterController is requested.
     */
    override fun attach(linker: Linker) {
        activity =
            linker.requestBinding("ua.telviro.ui.BaseActivity",
                PlayerPane::class.java,
                `PlayerPane$$InjectAdapter`::class.java.classLoader)
                    as Binding<BaseActivity>? ?: return
        filterController = linker.requestBinding("ua.telviro.ui.products.filter.controller.FilterController",
            PlayerPane::class.java,
            `PlayerPane$$InjectAdapter`::class.java.classLoader)
                    as Binding<FilterController>? ?: return
    }

    override fun getDependencies(
        getBindings: MutableSet<Binding<*>>,
        injectMembersBindings: MutableSet<Binding<*>>,
    ) {
        // Both bindings are reported as members-injection dependencies, so the linker resolves
        // them before injectMembers calls get on them.
        injectMembersBindings.add(activity)
        injectMembersBindings.add(filterController)
    }

    override fun injectMembers(thiz: PlayerPane) {
        thiz.activity = activity.get()
        thiz.filterController = filterController.get()
    }

}
