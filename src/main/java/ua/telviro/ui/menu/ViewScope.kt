package ua.telviro.ui.menu

import android.content.Context
import androidx.fragment.app.Fragment
import com.bank.GraphicsUtils
import dagger.Module
import ua.telviro.AppModule
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.MainActivity

/**
 * Dagger scope of the menu views, written from its caller (OtherMenuListView.onFinishInflate)
 * after the sibling ViewScopes. complete = false lets bindings come from the parent graph.
 */
@Module(
    complete = false,
    injects = [OtherMenuListView::class],
    addsTo = FragmentScope::class
)
class ViewScope {

    companion object {
        @JvmStatic
        fun viewScope(context: Context): AppModule.Builder {
            // The current fragment's graph is preferred; otherwise the activity graph is extended.
            val fragment = MainActivity.getMainActivity(context)?.currentFragment
            return if (fragment != null) {
                viewScope(fragment)
            } else {
                AppModule.Builder.fromParent(BaseActivity.get(context).activityGraph())
                    .module(ViewScope())
            }
        }

        @JvmStatic
        fun viewScope(fragment: Fragment): AppModule.Builder {
            return GraphicsUtils.fromParentGraph(fragment, "fragment", fragment)!!
                .module(ViewScope())
        }
    }
}
