/*
 * Dagger module adapter for BaseCashBackFragmentScope. It tells the runtime which members keys the
 * module injects and that it includes BaseFragmentScope. Through getBindings it registers one
 * provides binding under the WeakReference<BaseCashBackFragment> key. That binding forwards each
 * get to the module instance's provideFragment.
 */
package ua.telviro.ui.cashback

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding
import java.lang.ref.WeakReference
import javax.inject.Provider
import ua.telviro.ui.main.BaseFragmentScope

class `BaseCashBackFragmentScope$$ModuleAdapter` :
    ModuleAdapter<BaseCashBackFragmentScope>(
        BaseCashBackFragmentScope::class.java, INJECTS,
        STATIC_INJECTIONS, false, INCLUDES, false, true
    ) {
    class ProvideFragmentProvidesAdapter(private val module: BaseCashBackFragmentScope) :
        ProvidesBinding<WeakReference<BaseCashBackFragment>>(
            "java.lang.ref.WeakReference<ua.telviro.ui.cashback.BaseCashBackFragment>",
            true,
            "ua.telviro.ui.cashback.BaseCashBackFragmentScope",
            "provideFragment"
        ),
        Provider<WeakReference<BaseCashBackFragment>> {

        init {
            setLibrary(true)
        }

        override fun get(): WeakReference<BaseCashBackFragment> {
            return module.provideFragment()
        }
    }

    override fun getBindings(
        map: BindingsGroup,
        module: BaseCashBackFragmentScope
    ) {
        // The key string must equal both the constructor's key and the key consumers request; any
        // mismatch leaves this binding unreachable.
        map.contributeProvidesBinding(
            "java.lang.ref.WeakReference<ua.telviro.ui.cashback.BaseCashBackFragment>",
            ProvideFragmentProvidesAdapter(module)
        )
    }

    companion object {
        private val INJECTS: Array<String?>

        private val STATIC_INJECTIONS: Array<Class<*>>

        private val INCLUDES: Array<Class<*>>

        init {
            // The "members/" prefix means these classes receive field injection rather than being
            // constructed through this module.
            INJECTS =
                arrayOf(
                    "members/ua.telviro.ui.cashback.available.MainAccountCashBackFragment",
                    "members/ua.telviro.ui.cashback.transit.TransitCashBackFragment"
                )
            // Empty because the module requests no static field injection.
            STATIC_INJECTIONS = arrayOf()
            INCLUDES = arrayOf(BaseFragmentScope::class.java)
        }
    }
}
