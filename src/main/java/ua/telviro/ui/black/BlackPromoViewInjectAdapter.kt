package ua.telviro.ui.black

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import ua.telviro.data.rest.RestApi

/**
 * A Binding which injects the members of a {@link BlackPromoView}.
 */
class `BlackPromoView$$InjectAdapter` : Binding<BlackPromoView>(null, "members/ua.telviro.ui.black.BlackPromoView", false, BlackPromoView::class.java), MembersInjector<BlackPromoView> {
    /**
     * Null until attach runs, so injectMembers before attach fails on the !! access.
     */
    private var restApi: Binding<RestApi>? = null

    /**
     * {@inheritDoc}
     *
     * @param linker used to request bindings.
     */
    override fun attach(linker: Linker) {
        // The key string must equal the key RestApi is bound under, or linking cannot resolve it.
        restApi = linker.requestBinding("ua.telviro.data.rest.RestApi", BlackPromoView::class.java, `BlackPromoView$$InjectAdapter`::class.java.getClassLoader()) as Binding<RestApi>? ?: return
    }

    /**
     * @param getBindings unused.
     * @param injectMembersBindings your injected member bindings.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
        // Listed as a members dependency so the linker resolves it before injectMembers is called.
        injectMembersBindings.add(restApi)
    }

    /**
     * Injects the members of an instance of {@link BlackPromoView}
     * with the appropriate dependencies.
     *
     * @param object an instance of {@link BlackPromoView}.
     */
    override fun injectMembers(`object`: BlackPromoView) {
        // Whether this is a new or shared RestApi depends on how that binding is scoped.
        `object`.restApi = restApi!!.get()
    }
}
