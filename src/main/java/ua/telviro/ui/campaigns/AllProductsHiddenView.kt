/*
 * Shows the empty-campaign layout and turns a tap on its button into an EmptyCampaignBackEvent
 * posted on EventBus, so listeners for that event decide what happens next.
 */
package ua.telviro.ui.campaigns

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.compose.runtime.internal.StabilityInferred

import ua.telviro.R
import ua.telviro.facilities.EventBus

@StabilityInferred(parameters = 0)
class AllProductsHiddenView : FrameLayout {

    companion object {
        /**
         * Carries no data; subscribers react to its type alone.
         */
        class EmptyCampaignBackEvent
    }

    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.empty_campaign_view, this)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.empty_campaign_view, this)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.empty_campaign_view, this)
    }

    /**
     * Android calls onFinishInflate only when this view comes from XML inflation, so a view built
     * in code gets no click listener.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        findViewById<View>(R.id.empty_campaign_goto_button).setOnClickListener {
            EventBus.post(EmptyCampaignBackEvent())
        }
    }


}
