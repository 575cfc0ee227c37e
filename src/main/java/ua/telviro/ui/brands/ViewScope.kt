/*
 * Extends a fragment's dependency graph with ViewScope so the three listed views can be injected.
 * viewScope(Context) first tries the main activity's current fragment. It falls back to the
 * activity graph when there is no main activity or no current fragment.
 */
package ua.telviro.ui.brands

import android.content.Context
import androidx.fragment.app.Fragment
import com.bank.GraphicsUtils
import dagger.Module
import ua.telviro.AppModule
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.supplier.contacts.SupplierRatingView
import ua.telviro.ui.supplier.contacts.SupplierWorkingTimeView

@Module(
    complete = false,
    injects = [
        BrandsView::class,
        SupplierWorkingTimeView::class,
        SupplierRatingView::class
    ],
    addsTo = FragmentScope::class
)
class ViewScope {
    companion object {
        @JvmStatic
        fun viewScope(fragment: Fragment): AppModule.Builder {
            // The !! throws if fromParentGraph returns null for this fragment.
            return GraphicsUtils.fromParentGraph(
                fragment,
                "fragment",
                fragment
            )!!.module(ViewScope())
        }

        @JvmStatic
        fun viewScope(context: Context): AppModule.Builder {
            val mainActivity: MainActivity? = MainActivity.getMainActivity(context)
            if (mainActivity != null) {
                val fragment = mainActivity.currentFragment
                if (fragment != null) {
                    return viewScope(fragment)
                }
            }
            // In the fallback, the module is added to the activity graph instead of a fragment's
            // graph.
            return AppModule.Builder.fromParent(BaseActivity.get(context).activityGraph())
                .module(ViewScope())
        }
    }
}
