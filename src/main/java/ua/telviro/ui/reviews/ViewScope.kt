/*
 * A Dagger module that lets four review views be member-injected in a graph extending the
 * activity's graph, and viewScope returns the builder for that child graph.
 */
package ua.telviro.ui.reviews

import android.content.Context

import dagger.Module

import ua.telviro.AppModule
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.BaseActivityScope

/**
 * complete = false lets these views depend on bindings this module lacks, which come from the
 * BaseActivityScope graph it is added to.
 */
@Module(
        injects = [
            ReviewView::class,
            QuestionView::class,
            CommentView::class,
                  SupplierReviewView::class

        ], addsTo = BaseActivityScope::class, complete = false)
class ViewScope {
    companion object {
        @JvmStatic
        fun viewScope(context: Context): AppModule.Builder {
            // The parent is the graph of whatever activity BaseActivity.get returns for this
            // context.
            return AppModule.Builder.fromParent(BaseActivity.get(context).activityGraph()).module(ViewScope())
        }
    }
}
