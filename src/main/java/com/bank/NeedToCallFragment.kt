/*
 * Shows a call-us screen built from arguments that newInstance packs from a NeedToCall: optional
 * DesignInfo styling, then the image, description, title and a phone number that opens the dialer.
 * The change-phone button only acts after setListener, delegating to the listener owner's
 * AuthFragment view model and cancelling stored notifications.
 */
package com.bank

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.app.NotificationManagerCompat
import com.bank.creditdnepr.ui_new_design.auth.AuthFragment
import com.bank.domain.model.auth.NeedToCall
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R

class NeedToCallFragment : BaseFragment(R.layout.fragment_need_to_call) {

	private val binding by viewBinding(NeedToCallBindingFactory)
	/**
	 * Null until setListener is called; while it is null, the change-phone button does nothing.
	 */
	var parentRouter: NeedToCallListener? = null

	fun setListener(listener: NeedToCallListener) {
		parentRouter = listener
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		arguments?.let {
			val color = it.getParcelable<DesignInfo>("EXTRA_DESIGN_INFO")
			// Each style value is applied only when it is present and, for colors, parseable by
			// MiscUtils, so otherwise the layout default stays.
			color?.let { color ->
				binding.apply {
					MiscUtils.parseColorOrNull(color.buttonBackgroundColor)?.let {
						btnChangePhone.backgroundTintList = ColorStateList.valueOf(it)
					}
					MiscUtils.parseColorOrNull(color.buttonTextColor)?.let {
						btnChangePhone.setTextColor(it)
					}
					color
						.buttonCornerRadius
						?.let {
							// The radius goes through scaleByDensity, and toInt then truncates the
							// result, so 10.7 becomes 10.
							btnChangePhone.cornerRadius =
								scaleByDensity(
									resources,
									it.toFloat()
								).toInt()
						}

					MiscUtils.parseColorOrNull(color.baseColor)?.let {
						tvNeedCallPhone.setTextColor(it)
					}

				}
			}
		}


		arguments?.getString("need_tocall_img")?.let {
			ImageLoader.load(binding.ivNeedCall, it)
		}
		arguments?.getString("need_tocall_desc")?.let {
			binding.tvDescription.text = it
		}
		arguments?.getString("need_tocall_tiltle")?.let {
			binding.tvTitle.text = it
		}
			// The same string is both shown and dialed; DialPhoneClickListener strips its
			// whitespace before building the URI.
			arguments?.getString("need_tocall_url")?.let {
				binding.tvNeedCallPhone.text=it
				binding.tvNeedCallPhone.setOnClickListener(DialPhoneClickListener(it, this))
		}
		binding.btnChangePhone.setOnClickListener {
			parentRouter?.let { router ->
				with(AuthFragment) {
					// If the router's owner is not an AuthFragment, the cast throws
					// ClassCastException on click.
					val authFragment = router.owner as AuthFragment
					authFragment.viewModel.changePhone()
					val manager = NotificationManagerCompat.from(authFragment.requireContext())
					// Stored notification ids are kept as strings
					authFragment.viewModel.fcmUseCase.getStringSet()?.forEach { id ->
						manager.cancel(id.toInt())
					}
				}
			}
		}
	}


	override fun setToolbarTopMargin(result: Int) {
		binding.clToolBar.applyInsets(top = result)
	}

	companion object {
		/**
		 * These keys must match the ones read in onViewCreated exactly, or that field is silently
		 * left unset.
		 */
		fun newInstance(authScreen: NeedToCall): NeedToCallFragment = NeedToCallFragment().apply {
			arguments = Bundle().apply {
				putParcelable("EXTRA_DESIGN_INFO", authScreen.designInfo)
				putString("need_tocall_img", authScreen.img)
				putString("need_tocall_desc", authScreen.description)
				putString("need_tocall_tiltle", authScreen.title)
				putString("need_tocall_url", authScreen.url)
			}
		}
	}
}
