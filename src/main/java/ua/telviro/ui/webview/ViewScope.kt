/*
 * Module that extends a parent graph so MKWebView can be injected. Its helpers choose that parent
 * graph: the main activity's current fragment when there is one, otherwise the activity-level view
 * scope.
 */
package ua.telviro.ui.webview

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import com.bank.GraphicsUtils
import dagger.Module
import ua.telviro.AppModule
import ua.telviro.ui.main.MainActivity

/**
 * With complete = false, the module may depend on bindings supplied by the graph it is added to.
 */
@Module(
        addsTo = FragmentScope::class,
        complete = false,
        injects = [
            MKWebView::class
        ]
)
@StabilityInferred(parameters = 1)
class ViewScope {

    companion object {
        @JvmStatic
        fun viewScope(fragment:Fragment): AppModule.Builder {
            // The parent graph lookup is forced with !!, so a fragment without one makes this
            // throw NullPointerException.
            return GraphicsUtils.fromParentGraph(fragment, "fragment", fragment)!!.module(ViewScope())
        }

        @JvmStatic
        fun viewScope(context: Context): AppModule.Builder {

            // Falls back to ActivityViewScope when the context has no main activity or the
            // activity has no current fragment.
            return MainActivity.getMainActivity(context)?.currentFragment?.let { fragment ->
                viewScope(fragment)
            } ?: run {
                ActivityViewScope.viewScope(context)
            }

        }
    }

}
