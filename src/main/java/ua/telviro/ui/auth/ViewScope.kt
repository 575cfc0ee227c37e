/*
 * Declares a Dagger module, added onto BaseActivityScope and marked incomplete, that lists the
 * auth views open to injection; viewScope builds an AppModule.Builder from the context's activity
 * graph plus this module.
 */
package ua.telviro.ui.auth

import android.content.Context
import dagger.Module
import ua.telviro.AppModule
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.BaseActivityScope

@Module(
    addsTo = BaseActivityScope::class,
    complete = false,
    injects = [
        ua.telviro.ui.auth.StealPhoneSMSView::class,
        MainView::class,
        PhoneView::class,
        SMSView::class,
        EmailView::class,
        NewMainView::class,
        NewEmailView::class,
        NewRegEmailView::class
    ]
)
object ViewScope {

    fun viewScope(context: Context?): AppModule.Builder =
        AppModule.Builder.fromParent(BaseActivity.get(context).activityGraph()).module(ViewScope)

}
