/*
 * Builds the Dagger object graph used to inject the profile views listed in the module's injects,
 * always as a child of an existing graph. When the main activity has a current fragment, the
 * fragment overload extends that fragment's graph; otherwise the context's activity graph is the
 * parent. Each call adds a new ViewScope instance as the module.
 */
package ua.telviro.ui.profile

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import com.bank.GraphicsUtils
import dagger.Module
import ua.telviro.AppModule
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.BaseActivityScope
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.profile.bonuses.BonusViewNew

/**
 * complete = false lets the module leave bindings its injected views need to the parent graph.
 */
@StabilityInferred(parameters = 1)
@Module(
        addsTo = BaseActivityScope::class,
        injects = [
            ua.telviro.ui.profile.GenderSelectDialog::class,
            ua.telviro.ui.profile.PhoneIsUsedDialog::class,
            InfoView::class,
            BonusView::class,
            BankCardsView::class,
            ProfileMenuListView::class,
            ProfileInfoView::class,
            BonusViewNew::class,
            ChangePasswordView::class,
            ChangePasswordByEmailView::class,
            ConfirmEmailView::class,
            AccountView::class,
            SettingsView::class
        ],
        complete = false
)
class ViewScope {

    companion object {

        @JvmStatic
        fun viewScope(context: Context): AppModule.Builder {
            var fragment: Fragment? = null
            val mainActivity = MainActivity.getMainActivity(context)
            if (mainActivity != null) {
                fragment = mainActivity.currentFragment
            }
            // A context outside MainActivity, or one with no current fragment, falls back to the
            // activity graph.
            return if (fragment != null) viewScope(fragment)
            else AppModule.Builder.fromParent(BaseActivity.get(context).activityGraph())
                    .module(ViewScope())
        }

        @JvmStatic
        fun viewScope(fragment: Fragment): AppModule.Builder {
            // The result of fromParentGraph is forced non-null, so a null there throws
            // NullPointerException here.
            return GraphicsUtils.fromParentGraph(fragment, "fragment", fragment)!!
                    .module(ViewScope())
        }
    }
}
