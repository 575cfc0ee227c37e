/*
 * Displays an empty BNPL list with an image, a title, a description and a button that returns the
 * user to purchases. The binding attaches to the already inflated children in onFinishInflate, so
 * setInfo has effect only between inflation and detachment. The button clears the menu tab's
 * navigation container and then opens the campaign landing screen.
 */
package ua.telviro.ui.bnpl.profile.lists.view.empty

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat

import ua.telviro.data.fragments.TabFragments
import ua.telviro.databinding.BnplListEmptyStateBinding
import ua.telviro.ui.campaigns.landing.CampaignLandingFragment
import ua.telviro.ui.main.MainActivity

@StabilityInferred(parameters = 0)
class BnplListEmptyStateView : FrameLayout {

	var binding: BnplListEmptyStateBinding? = null

	constructor(context: Context) : super(context)
	constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
	constructor(context: Context, attrs: AttributeSet, defStyle: Int)
		: super(context, attrs, defStyle)

	public override fun onFinishInflate() {
		super.onFinishInflate()
		binding = BnplListEmptyStateBinding.bind(this)
	}

	public override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		binding = null
	}

	fun setInfo(imageRes: Int, title: String, description: String) {
		binding?.run {
			bnplEmptyStateImage.setImageDrawable(ContextCompat.getDrawable(context, imageRes))
			bnplEmptyStateTitle.text = title
			bnplEmptyStateDescription.text = description

			backToPurchase.setOnClickListener { onBackToPurchaseClick(it) }
		}
	}

	private fun onBackToPurchaseClick(view: View) {
		val mainActivity = MainActivity.getMainActivity(context)
		// Navigation happens only when the context resolves to MainActivity and that activity has
		// a navigation controller; otherwise the click is ignored.
		if (mainActivity != null) {
			mainActivity.navigationFragmentController?.let {
				it.clearContainerNewNavigation(TabFragments.MENU)
				CampaignLandingFragment.show(context, "")
			}
		}
	}
}
