package ua.telviro.ui.orders.details

import android.content.Context

import dagger.Module

import ua.telviro.AppModule
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.BaseActivityScope
import ua.telviro.ui.orders.details.view.ReturnOrderInfoView

/**
 * Declared incomplete and library so Dagger accepts it though it provides nothing. Its views are the
 * ones OrderDetailsActivity inflates, where no fragment is showing.
 */
@Module(addsTo = BaseActivityScope::class, injects = [OrderDetailsView::class, ReturnOrderInfoView::class, BasketItemView::class, StatusView::class], complete = false, library = true)
class ActivityViewScope {

    companion object {
        @JvmStatic
        fun viewScope(context: Context): AppModule.Builder {
            // The returned builder's graph extends the activity graph of the context's activity.
            return AppModule.Builder.fromParent(BaseActivity.get(context).activityGraph())
                .module(ActivityViewScope())
        }
    }

}
