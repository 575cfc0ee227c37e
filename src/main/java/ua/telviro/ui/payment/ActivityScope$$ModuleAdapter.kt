/*
 * Registers ActivityScope's three @Provides methods with a Dagger 1 graph as singleton bindings
 * keyed by type-name strings, and lists the payment activities the module may inject. getBindings
 * wraps the module instance it is given in one adapter per method. Each adapter's get() simply
 * forwards to the module, so the values come from ActivityScope itself. The key strings and method
 * names must stay in step with ActivityScope's signatures, or lookups by type will not find these
 * bindings.
 */
package ua.telviro.ui.payment

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding
import java.lang.ref.WeakReference
import javax.inject.Provider
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.BaseActivityScope
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity

/**
 * The flags, in order, are: not overriding, includes BaseActivityScope, incomplete and library.
 * There is no newModule override here, and ActivityScope needs a BaseActivity, so the module
 * instance comes from activityScope().
 */
class `ActivityScope$$ModuleAdapter` : ModuleAdapter<ActivityScope>(ActivityScope::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true) {

    override fun getBindings(graph: BindingsGroup?, module: ActivityScope?) {
        // Both graph and module must be non-null. If either is null, the first !! throws
        // NullPointerException before any binding is added.
        graph!!.contributeProvidesBinding("ua.telviro.ui.BaseActivity", ProvideActivityProvidesAdapter(module!!))
        graph!!.contributeProvidesBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", ProvideNullFragmentProvidesAdapter(module!!))
        graph!!.contributeProvidesBinding("ua.telviro.ui.main.MainActivity", ProvideNullMainActivityProvidesAdapter(module!!))
        return
    }

    /**
     * The constructor takes the binding key, the singleton flag, the declaring module and the
     * method name. The key must match the type the provider returns.
     */
    class ProvideActivityProvidesAdapter(private val module: ActivityScope) : ProvidesBinding<BaseActivity>("ua.telviro.ui.BaseActivity", true, "ua.telviro.ui.payment.ActivityScope", "provideActivity"), Provider<BaseActivity> {


        init {
            // Library bindings are exempt from the unused-binding check, so a graph that never
            // asks for this type still validates.
            setLibrary(true)

        }

        override fun get(): BaseActivity {
            return module.provideActivity()
        }
    }

    class ProvideNullFragmentProvidesAdapter(private val module: ActivityScope) : ProvidesBinding<WeakReference<BaseFragment>?>("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", true, "ua.telviro.ui.payment.ActivityScope", "provideNullFragment"), Provider<WeakReference<BaseFragment>?> {


        init {
            setLibrary(true)

        }

        override fun get(): WeakReference<BaseFragment>? {
            return module.provideNullFragment()
        }
    }

    class ProvideNullMainActivityProvidesAdapter(private val module: ActivityScope) : ProvidesBinding<MainActivity?>("ua.telviro.ui.main.MainActivity", true, "ua.telviro.ui.payment.ActivityScope", "provideNullMainActivity"), Provider<MainActivity?> {


        init {
            setLibrary(true)

        }

        override fun get(): MainActivity? {
            return module.provideNullMainActivity()
        }
    }

    companion object {
        private val INJECTS = arrayOf("members/ua.telviro.ui.payment.PostPaymentActivity", "members/ua.telviro.ui.payment.P2pPaymentActivity", "members/ua.telviro.ui.payment.PaymentDoneActivity", "members/ua.telviro.ui.payment.BankPaymentActivity")
        private val STATIC_INJECTIONS = arrayOf<Class<*>>()
        private val INCLUDES = arrayOf<Class<*>>(BaseActivityScope::class.java)
    }
}
