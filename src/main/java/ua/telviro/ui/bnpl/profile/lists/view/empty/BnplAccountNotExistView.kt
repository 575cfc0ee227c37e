/*
 * Shows the state for a user without a BNPL account, with a button that opens the BNPL panel
 * through BnplStepsController. The layout is inflated in init, and onFinishInflate then injects
 * the controller from the view scope. Only initGetBnplButton sets the click listener shown here,
 * binding the URL the panel opens with. A click shows the progress view, and the visibility
 * handler hides it again whenever the view stops being visible.
 */
package ua.telviro.ui.bnpl.profile.lists.view.empty

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.compose.runtime.internal.StabilityInferred

import javax.inject.Inject

import ua.telviro.databinding.BnplAccountNotExistViewBinding
import ua.telviro.ui.bnpl.ViewScope
import ua.telviro.ui.bnpl.registration.BnplStepsController

@StabilityInferred(parameters = 0)
class BnplAccountNotExistView : FrameLayout {

	@Inject
	lateinit var bnplStepsController: BnplStepsController

	var binding: BnplAccountNotExistViewBinding? = null

	constructor(context: Context) : super(context)
	constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
	constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

	init {
		binding = BnplAccountNotExistViewBinding.inflate(LayoutInflater.from(context), this, true)
	}

	fun initGetBnplButton(url: String) {
		binding?.let { viewBinding ->
			viewBinding.getBnplView.setOnClickListener { onBnplButtonClick(viewBinding, this, url, it) }
		}
	}

	/**
	 * Once the binding is dropped, initGetBnplButton and the visibility handler do nothing. init
	 * does not run again, so the binding is not rebuilt if the view is attached a second time.
	 */
	public override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		binding = null
	}

	public override fun onFinishInflate() {
		super.onFinishInflate()
		ViewScope.viewScope(context).inject(this)
	}

	public override fun onVisibilityChanged(changedView: View, visibility: Int) {
		super.onVisibilityChanged(changedView, visibility)
		if (visibility != VISIBLE) {
			binding?.progressView?.visibility = GONE
		}
	}

	private fun onBnplButtonClick(binding: BnplAccountNotExistViewBinding, view: BnplAccountNotExistView, url: String, clickedView: View) {
		binding.progressView.visibility = VISIBLE
		view.bnplStepsController.getBnplPanel(view.context, url, null, false)
	}

}
