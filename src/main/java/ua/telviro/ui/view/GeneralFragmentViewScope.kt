/*
 * Declares the injection scope for general views inside fragments. The context overload of
 * viewScope prefers the main activity's current fragment and extends that fragment's graph. It
 * falls back to the activity scope from GeneralActivityViewScope when the context yields no main
 * activity or no current fragment.
 */
package ua.telviro.ui.view

import android.content.Context
import androidx.fragment.app.Fragment
import dagger.Module
import ua.telviro.AppModule
import ua.telviro.ui.BaseActivityScope
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.view.basket.BasketIconView

@Module(injects = [ImageBannerItem::class, MKImageView::class,
    WidthBasedImageView::class,
    BasketIconView::class], addsTo = BaseActivityScope::class, complete = false)
class GeneralFragmentViewScope {
    companion object {
        /**
         * Views injected through the fallback get the activity scope module, which also lists
         * PromoImageBannerItem.
         */
        fun viewScope(context: Context): AppModule.Builder {
            val mainActivityContext = MainActivity.getMainActivity(context)
            var fragment: Fragment? = null
            if (mainActivityContext != null) {
                fragment = mainActivityContext.currentFragment
            }

            if (fragment != null) {
                return viewScope(fragment)
            }
            return GeneralActivityViewScope.viewScope(context)
        }

        fun viewScope(fragment: Fragment): AppModule.Builder {
            // Builds on the fragment's graph.
            return AppModule.Builder.fromParent(BaseFragment.get(fragment).fragmentGraph()).module(
                    GeneralFragmentViewScope())
        }
    }
}
