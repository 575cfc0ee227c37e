package ua.telviro.ui.orders.details

import android.content.Context

import dagger.Module

import ua.telviro.AppModule
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.BaseActivityScope

/**
 * Declared incomplete and library so Dagger accepts it though it provides nothing and has no entry
 * points.
 */
@Module(addsTo = BaseActivityScope::class, injects = [], complete = false, library = true)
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
