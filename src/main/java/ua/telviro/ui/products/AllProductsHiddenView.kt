/*
 * Inflates the empty-campaign layout into this frame. Once inflation from XML finishes, its goto
 * button posts an EmptyCampaignBackEvent on the EventBus.
 */
package ua.telviro.ui.products

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import ua.telviro.R
import ua.telviro.facilities.EventBus

public class AllProductsHiddenView @JvmOverloads constructor(context: Context,
															 attrs: AttributeSet? = null,
															 defStyleAttr: Int = 0)
	: FrameLayout(context, attrs, defStyleAttr) {

	public companion object {
		/**
		 * Carries no data, so receivers react to its type alone.
		 */
		public class EmptyCampaignBackEvent() {
		}
	}

	init {
		View.inflate(getContext(), R.layout.empty_campaign_view, this)
	}

	public override fun onFinishInflate() {
		super.onFinishInflate()
		findViewById<View>(R.id.empty_campaign_goto_button).setOnClickListener {
			EventBus.post(EmptyCampaignBackEvent())
		}
	}

}
