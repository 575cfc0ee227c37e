/*
 * Dagger module for injecting MKWebView, added to the activity graph of the BaseActivity found
 * from a view's Context.
 */
package ua.telviro.ui.webview

import android.content.Context
import dagger.Module
import ua.telviro.AppModule
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.BaseActivityScope

@Module(
    addsTo = BaseActivityScope::class,
    injects = [MKWebView::class],
    complete = false)
class ActivityViewScope {

  companion object {
    /**
     * The activity graph of BaseActivity.get(context) becomes the parent.
     */
    @JvmStatic fun viewScope(context: Context): AppModule.Builder {
      return AppModule.Builder.fromParent(
          BaseActivity.get(context).activityGraph()
      ).module(ActivityViewScope())
    }
  }
}
