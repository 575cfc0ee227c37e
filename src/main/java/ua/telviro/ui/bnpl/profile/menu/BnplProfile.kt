/*
 * Shows the current profile's BNPL limit in a menu row and opens the BNPL panel when its info view
 * is tapped. Dependencies are injected in onFinishInflate before the binding is created, so
 * updateData only has an effect after inflation and before detach.
 */
package ua.telviro.ui.bnpl.profile.menu

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ua.telviro.data.profile.ProfileController
import ua.telviro.databinding.BnplProfileMenuBinding
import ua.telviro.ui.bnpl.ViewScope
import ua.telviro.ui.bnpl.registration.BnplStepsController

@StabilityInferred(parameters = 0)
class BnplProfile : LinearLayout {
	var binding: BnplProfileMenuBinding? = null

	@Inject
	lateinit var profileController: ProfileController

	@Inject
	lateinit var bnplStepsController: BnplStepsController

	constructor(context: Context) : super(context)
	constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
	constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		// With the binding cleared, later updateData calls fall through the safe calls and change
		// nothing.
		binding = null
	}

	override fun onFinishInflate() {
		super.onFinishInflate()
		ViewScope.viewScope(context).inject(this)
		binding = BnplProfileMenuBinding.bind(this).apply {
			// The controller is read only when tapped, so injection just above has already filled
			// it.
			bnplInfoView.setOnClickListener { bnplStepsController.getBnplPanel(context, "api/v2/user/bnpl/panel/?go-back=false") }
		}
	}

	@Suppress("KotlinConstantConditions")
	fun updateData() {
		val userInfo = profileController.userProfileInfo
		val bnplLimit = userInfo?.bnplLimit

		// The limit is truncated to an integer: 1500.7 shows as "1500 ₴", while null, 0 or 0.9
		// leave the text empty.
		binding?.bnplCountTextView?.text = if (bnplLimit != null && bnplLimit.toInt() > 0) "${bnplLimit.toInt()} \u20b4" else ""
	}
}
