/*
 * A Dagger 1 module that gives the payment fragments their own graph, with a weak reference to the
 * owning fragment and a title toolbar built for it. fragmentScope() wraps the fragment weakly and
 * adds the module to a builder obtained from FragmentModuleBuilder. The Fragment overload first
 * resolves the fragment through BaseFragment.get. Both bindings are singletons, so each is
 * computed once per graph.
 */
package ua.telviro.ui.payment

import androidx.fragment.app.Fragment
import com.bank.FragmentModuleBuilder
import dagger.Module
import dagger.Provides
import java.lang.ref.WeakReference
import javax.inject.Singleton
import ua.telviro.AppModule
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope
import ua.telviro.ui.payment.try_black.TryBlackPromotionFragment
import ua.telviro.ui.payment.try_black.TryBlackSuccessFragment
import ua.telviro.ui.view.BaseTitleToolbar

@Module(includes = arrayOf(BaseFragmentScope::class),
        injects = arrayOf(
                BankPaymentFragment::class,
                PaymentDoneFragment::class,
                PostPaymentFragment::class,
                TryBlackPromotionFragment::class,
                TryBlackSuccessFragment::class,
                CreditWaitingFragment::class),
        complete = false,
        library = true)
/**
 * The constructor is private, so fragmentScope() is the only way in, and it always supplies the
 * weak reference.
 */
class FragmentScope private constructor(private val mBaseFragment: WeakReference<BaseFragment>) {

    companion object {
        @JvmStatic
        fun fragmentScope(baseFragment: BaseFragment): AppModule.Builder {
            // Holds the fragment only weakly, so the module does not by itself keep the fragment
            // alive.
            return FragmentModuleBuilder.createAppModuleBuilder(baseFragment, "baseFragment")
                    .module(FragmentScope(WeakReference<BaseFragment>(baseFragment)))
        }

        @JvmStatic
        fun fragmentScope(fragment: Fragment): AppModule.Builder {
            var fragment = fragment
            fragment = BaseFragment.get(fragment)
            return fragmentScope(fragment)
        }
    }

    @Provides
    @Singleton
    fun provideFragment(): WeakReference<BaseFragment> {
        // Wraps the current referent in a new WeakReference. If the fragment has already been
        // collected, the result holds null.
        return WeakReference(mBaseFragment.get())
    }

    @Provides
    @Singleton
    fun provideTitleView(): BaseTitleToolbar {
        // Called once per graph because of @Singleton. It receives null if the fragment is gone by
        // then.
        return BaseTitleToolbar.createTitleToolbar(mBaseFragment.get())
    }
}
