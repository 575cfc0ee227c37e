/*
 * Declares the injection scope for general views hosted in an activity. Its builder extends the
 * graph of the BaseActivity found from a context with this module, so those views can be injected.
 */
package ua.telviro.ui.view

import android.content.Context
import dagger.Module
import ua.telviro.AppModule
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.BaseActivityScope
import ua.telviro.ui.market.banner.pager.PromoImageBannerItem
import ua.telviro.ui.view.basket.BasketIconView

@Module(injects = [ImageBannerItem::class, MKImageView::class,
    WidthBasedImageView::class,
    BasketIconView::class, PromoImageBannerItem::class], addsTo = BaseActivityScope::class, complete = false)
class GeneralActivityViewScope {
    companion object {
        fun viewScope(context: Context): AppModule.Builder {
            val activity = BaseActivity.get(context)
            return AppModule.Builder.fromParent(activity.activityGraph()).module(GeneralActivityViewScope())
        }
    }
}
