/*
 * Creates graph builders that add ViewScope, which members-injects ConditionCashBackItem views.
 * The builder hangs off the current fragment's graph when there is one, and off the activity graph
 * otherwise.
 */
package ua.telviro.ui.cashback

import android.content.Context
import androidx.fragment.app.Fragment
import com.bank.GraphicsUtils
import dagger.Module
import ua.telviro.AppModule
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.BaseActivityScope
import ua.telviro.ui.cashback.holders.ConditionCashBackItem
import ua.telviro.ui.main.MainActivity

@Module(
    addsTo = BaseActivityScope::class,
    injects = [
          ConditionCashBackItem::class
          ],
    complete = false
)
class ViewScope {
    companion object {
        /**
         * The !! throws if fromParentGraph returns null for this fragment.
         */
        @JvmStatic
        fun viewScope(fragment: Fragment): AppModule.Builder = GraphicsUtils.fromParentGraph(fragment, "fragment", fragment)!!.module(
            ViewScope()
        )

        @JvmStatic
        fun viewScope(context: Context): AppModule.Builder {
            // If there is no MainActivity or no currentFragment, control falls through to the
            // activity graph below.
            MainActivity.getMainActivity(context)?.currentFragment?.let { f ->
                return viewScope(f)
            }

            return AppModule.Builder.fromParent(BaseActivity.get(context).activityGraph()).module(ViewScope())
        }
    }
}
