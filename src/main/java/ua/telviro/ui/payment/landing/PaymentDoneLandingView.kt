/*
 * A LinearLayout that fetches the post-payment landing for a list of order ids and builds one
 * child view for each recognised section. onFinishInflate must run first, since it creates binding
 * and injects coroutinesRestApi, and every other method uses these. getPaymentDoneLanding makes
 * the request on the IO dispatcher and switches to the main thread for every UI change and
 * callback. Each section's type string picks a layout through PaymentDoneLandingEnum, and the
 * inflated view receives the typed section data.
 */
package ua.telviro.ui.payment.landing

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout


import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ua.telviro.R
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.thanks.BasePaymentDoneLandingSection
import ua.telviro.data.rest.entities.api2.thanks.brands.BrandsSection
import ua.telviro.data.rest.entities.api2.thanks.timer.TimerSection
import ua.telviro.databinding.PaymentDoneLandingViewBinding
import ua.telviro.ui.payment.ViewScope
import ua.telviro.ui.payment.landing.view.brands.PaymentDoneBrandsView
import ua.telviro.ui.payment.landing.view.timer.PaymentDoneTimerView

import java.util.ArrayList

class PaymentDoneLandingView : LinearLayout {

	@Inject
	lateinit var coroutinesRestApi: CoroutinesRestApi

	lateinit var binding: PaymentDoneLandingViewBinding

	constructor(context: Context) : super(context)
	constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
	constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

	/**
	 * Progress is shown before the request and hidden in finally, whether the request succeeds,
	 * fails or throws. Only a successful response with a non-empty section list makes the layout
	 * visible, adds views and calls changeViewGravity.
	 */
	fun getPaymentDoneLanding(orderIds: ArrayList<String>, iShowPaymentDoneLanding: IShowPaymentDoneLanding) {
		CoroutineScope(Dispatchers.IO).launch {
			try {
				withContext(Dispatchers.Main) {
					iShowPaymentDoneLanding.showProgress(true)
				}
				// Any exception thrown here or in the main-thread blocks is recorded to
				// Crashlytics and does not propagate.
				val response = coroutinesRestApi.getPaymentDoneLanding(orderIds)

				withContext(Dispatchers.Main) {
					if (response.isSuccessful) {
						// A null body gives a null date, which hides the delivery date row.
						setDeliveryDate(response.body()?.deliveryDate)
						val paymentSections = response.body()?.sections
						if (!paymentSections.isNullOrEmpty()) {
							binding.landingLayout.visibility = View.VISIBLE
							showPaymentDoneLanding(paymentSections)
							iShowPaymentDoneLanding.changeViewGravity()
						}
					}
				}
			} catch (e: Throwable) {
				FirebaseCrashlytics.getInstance().recordException(e)
			} finally {
				withContext(Dispatchers.Main) {
					iShowPaymentDoneLanding.showProgress(false)
				}
			}
		}
	}

	/**
	 * The text is the delivery string resource, then a space, then the date, so a date "X" shows
	 * "<delivery> X". The else branch leaves visibility unchanged.
	 */
	internal fun setDeliveryDate(deliveryDate: String?) {
		if (deliveryDate.isNullOrEmpty()) {
			binding.deliveryDate.visibility = View.GONE
		} else {
			val text = this.resources.getString(R.string.delivery).plus(" ").plus(deliveryDate)
			binding.deliveryDate.text = text
		}
	}

	internal fun showPaymentDoneLanding(sections: List<BasePaymentDoneLandingSection>) {
		//create for each section own view
		for (section in sections) {
			// A section with a null type is skipped by continue. An unknown type gives null and
			// adds nothing, and views are appended in list order.
			val view = createViewForSection(
					sectionType = section.sectionType ?: continue,
					section = section
			)
			view?.let { binding.landingLayout.addView(it) }
		}
	}

	private fun createViewForSection(sectionType: String, section: BasePaymentDoneLandingSection): View? {
		val paymentDonePageEnum = PaymentDoneLandingEnum.fromType(sectionType) ?: return null
		// The casts assume the type string matches the section's runtime class. A mismatch throws
		// ClassCastException, which getPaymentDoneLanding catches.
		return when (paymentDonePageEnum) {
			PaymentDoneLandingEnum.TIMER -> inflateView(R.layout.payment_done_timer_view).apply {
				this as PaymentDoneTimerView
				setSectionData(timerSection = section as TimerSection)
			}
			PaymentDoneLandingEnum.BRANDS -> inflateView(R.layout.payment_done_brands_view).apply {
				this as PaymentDoneBrandsView
				setSectionData(brandsSection = section as BrandsSection)
			}
		}
	}

	private fun inflateView(layoutResId: Int): View {
		// With attachToRoot false, the inflated view itself is returned so the caller can add it,
		// and binding.root only supplies its layout params.
		return LayoutInflater.from(context).inflate(layoutResId, binding.root, false)
	}

	override fun onFinishInflate() {
		super.onFinishInflate()
		// attachToRoot is true, so the binding's layout becomes this view's children.
		binding = PaymentDoneLandingViewBinding.inflate(LayoutInflater.from(context), this, true)
		ViewScope.viewScope(context).inject(this)
	}

	companion object {
		/**
		 * getPaymentDoneLanding always invokes these on the main thread.
		 */
		interface IShowPaymentDoneLanding {
			fun showProgress(show: Boolean)
			fun changeViewGravity()
		}
	}
}
