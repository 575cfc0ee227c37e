/*
 * Declares a Dagger module that adds to the base activity scope so ProductSizePane can be
 * injected, and offers a helper that builds a child graph for views.
 */
package ua.telviro.ui.product

import android.content.Context

import dagger.Module

import ua.telviro.AppModule
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.BaseActivityScope
import ua.telviro.ui.product.pane.ProductSizePane

/**
 * complete = false lets this module depend on bindings supplied by the parent scope.
 */
@Module(
        injects =
                [
                        ProductSizePane::class
                ],
        complete = false,
        addsTo = BaseActivityScope::class
)
class ActivityViewScope {

    companion object {
        @JvmStatic
        fun viewScope(context: Context): AppModule.Builder {
            // The builder starts from the activity graph of the activity behind context and adds a
            // ViewScope module.
            return AppModule.Builder.fromParent(BaseActivity.get(context).activityGraph())
                    .module(ViewScope())
        }
    }
}
