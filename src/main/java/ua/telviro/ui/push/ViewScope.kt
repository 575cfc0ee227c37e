/*
 * Returns AppModule.Builder objects that add a new ViewScope module, taken from the current
 * fragment's graph when one exists, otherwise from the activity.
 */
package ua.telviro.ui.push

import android.content.Context
import androidx.fragment.app.Fragment
import com.bank.GraphicsUtils
import ua.telviro.AppModule
import ua.telviro.ui.basket.ActivityViewScope
import ua.telviro.ui.basket.FragmentScope
import ua.telviro.ui.main.MainActivity

/**
 * View(ObjectGraph) based DI Scope
 */
@dagger.Module(
    complete = false,
    injects = arrayOf(PushNotificationView::class),
    addsTo = FragmentScope::class
)
class ViewScope {

    companion object {

        @JvmStatic
        fun viewScope(context: Context): AppModule.Builder {
            // Prefer the current fragment's graph, fall back to the activity's
            MainActivity.getMainActivity(context)?.currentFragment?.let {
                // The early return inside let happens only when both MainActivity and its current
                // fragment are non-null.
                return viewScope(it)
            }
            return ActivityViewScope.viewScope(context)
        }

        @JvmStatic
        fun viewScope(fragment: Fragment): AppModule.Builder {
            // The !! throws NullPointerException if fromParentGraph returns null, so this overload
            // never returns null.
            return GraphicsUtils.fromParentGraph(fragment, "fragment", fragment)!!
                    .module(ViewScope())
        }

    }

}
