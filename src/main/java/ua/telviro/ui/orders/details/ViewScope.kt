/*
 * Dagger module that members-injects the order-detail views listed in injects and adds onto
 * FragmentScope. The companion builds it from a fragment through that fragment's parent graph.
 * From a context, it uses the main activity's current fragment, and falls back to
 * ActivityViewScope when there is no activity or no current fragment.
 */
package ua.telviro.ui.orders.details

import android.content.Context
import androidx.fragment.app.Fragment
import com.bank.GraphicsUtils
import dagger.Module
import ua.telviro.AppModule
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.orders.details.view.ReturnOrderInfoView

/**
 * @see ActivityViewScope#viewScope(Context)
 */
@Module(
    injects = [
        OrderCancelView::class,
        ProlongView::class,
        ReturnOrderInfoView::class,
        OrderDetailsView::class,
        BasketItemView::class,
        StatusView::class
    ],

    addsTo = FragmentScope::class,
    library = true,
    complete = false,
)
class ViewScope {
    companion object {
        @JvmStatic
        fun viewScope(fragment: Fragment) = GraphicsUtils.fromParentGraph(fragment, "fragment", fragment)!!
            .module(ViewScope())

        @JvmStatic
        fun viewScope(context: Context): AppModule.Builder {
            val activity = MainActivity.getMainActivity(context)
            val fragment = activity?.getCurrentFragment()

            return if (fragment != null) {
                viewScope(fragment)
            } else {
                ActivityViewScope.viewScope(context)
            }
        }
    }
}
