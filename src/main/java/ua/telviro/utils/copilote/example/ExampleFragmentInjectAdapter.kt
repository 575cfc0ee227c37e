/*
 * Binds ExampleFragment for the Dagger linker. attach requests the CoroutinesRestApi binding and
 * the BaseFragment members binding, getDependencies reports both, and injectMembers sets the API
 * field and then lets the supertype binding inject the base class. attach must run before get or
 * injectMembers, since both fields start null and are dereferenced with !!.
 */
package ua.telviro.utils.copilote.example

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import javax.inject.Provider

import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.ui.main.BaseFragment

// Dagger locates this adapter by its class name, so the name must stay as is.
class `ExampleFragment$$InjectAdapter` : Binding<ExampleFragment>("ua.telviro.utils.copilote.example.ExampleFragment", "members/ua.telviro.utils.copilote.example.ExampleFragment", false, ExampleFragment::class.java), Provider<ExampleFragment>, MembersInjector<ExampleFragment> {


    private var coroutinesRestApi: Binding<CoroutinesRestApi?>? = null
    private var supertype: Binding<BaseFragment>? = null

    override fun attach(linker: Linker) {
        coroutinesRestApi = linker.requestBinding("ua.telviro.data.rest.CoroutinesRestApi", ExampleFragment::class.java, `ExampleFragment$$InjectAdapter`::class.java.classLoader) as Binding<CoroutinesRestApi?>?
        supertype = linker.requestBinding("members/ua.telviro.ui.main.BaseFragment", ExampleFragment::class.java, `ExampleFragment$$InjectAdapter`::class.java.classLoader, false, true) as Binding<BaseFragment>?
    }

    /**
     * Both are reported as member bindings because they serve field injection only, and get builds
     * the fragment with its no-argument constructor.
     */
    override fun getDependencies(providerBindings: MutableSet<Binding<*>?>, memberBindings: MutableSet<Binding<*>?>) {
        memberBindings.add(coroutinesRestApi)
        memberBindings.add(supertype)
    }

    override fun get(): ExampleFragment {
        val result = ExampleFragment()
        injectMembers(result)
        return result
    }

    override fun injectMembers(`object`: ExampleFragment) {
        // A null API from its binding throws here instead of leaving the lateinit field unset.
        `object`.coroutinesRestApi = coroutinesRestApi!!.get()!!
        supertype!!.injectMembers(`object`)
    }
}
