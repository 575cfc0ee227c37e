/*
 * Shows a supplier's brand card on the landing screen: name, rating, review count, logo and
 * follower count, with each piece hidden when its data is missing. Once inflated, the view binds
 * its children and gets its fields injected through ViewScope. setInfo then fills the card, opens
 * the supplier info screen on click and hands the slug to the nested subscription view, which
 * sends counts back through setFollowersCountInfo. The view is registered on EventBus only while
 * attached to a window.
 */
package ua.telviro.ui.landing.sections.brand

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import kotlinx.coroutines.CoroutineExceptionHandler

import javax.inject.Inject

import ua.telviro.R
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.LandingSectionSupplier
import ua.telviro.databinding.LandingBrandSectionShowFullBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.supplier.info.SupplierInfoFragment

class ShowBrandInfoView : LinearLayout {
	@Inject
	lateinit var mRestApi: CoroutinesRestApi

	lateinit var binding: LandingBrandSectionShowFullBinding
	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		EventBus.register(this)
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		EventBus.unregister(this)
	}

	constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
	constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

	override fun onFinishInflate() {
		super.onFinishInflate()
		// binding is lateinit, so setInfo and setFollowersCountInfo throw if called before
		// inflation finishes.
		binding = LandingBrandSectionShowFullBinding.bind(this)
		// Fills mRestApi from the current fragment's graph, or from the activity graph when there
		// is no fragment.
		ViewScope.viewScope(context).inject(this)
	}

	fun setFollowersCountInfo(subscriptionCount: Int) {
		binding.supplierFollowersCount.text = resources
			.getQuantityString(R.plurals.supplier_followers_count, subscriptionCount, subscriptionCount)
	}

	fun setInfo(landingSectionSupplier: LandingSectionSupplier) {
		// Branches here only set GONE and never restore VISIBLE, so a field hidden once stays
		// hidden if setInfo runs again.
		if (landingSectionSupplier.name.isNullOrEmpty()) {
			binding.supplierInfoName.visibility = View.GONE
		} else {
			binding.supplierInfoName.text = landingSectionSupplier.name
		}

		val rating = landingSectionSupplier.average_rating
		// A rating of zero is treated like a missing one, so the icon, text and divider are all
		// hidden.
		if (rating == null || rating == 0f) {
			binding.supplierRatingImageView.visibility = View.GONE
			binding.supplierRatingTextView.visibility = View.GONE
			binding.supplierRatingDivider.visibility = View.GONE
		} else {
			// Shows a decimal comma, so 4.5f appears as "4,5".
			binding.supplierRatingTextView.text = rating.toString().replace(".", ",")
		}

		val marks = landingSectionSupplier.reviews_total
		if (marks != null && marks != 0) {
			// Adds a bullet separator after the plural text, which the rating part follows.
			binding.supplierMarkCount.text = resources.getQuantityString(R.plurals.marks_array, marks, marks) + " \u2022 "
		} else {
			binding.supplierMarkCount.visibility = View.GONE
		}

		if (landingSectionSupplier.logo.isNullOrEmpty()) {
			binding.brandLogo.visibility = View.GONE
		} else {
			binding.brandLogo.useCircleView = true
			binding.brandLogo.setImageUrl(landingSectionSupplier.logo)
		}

		visibility = View.VISIBLE

		// A null slug makes the click do nothing.
		setOnClickListener {
			landingSectionSupplier.slug?.let { slug ->
				SupplierInfoFragment.show(slug, context)
			}
		}

		// A null slug is passed as an empty string, and each count the child reports replaces the
		// followers text.
		binding.supplierSubscribeInfo.root.setInfo(
			landingSectionSupplier.slug ?: "",
			object : SupplierSubscriptionInfoView.Companion.IReloadSupplierCountListener {
				override fun setCount(count: Int) {
					setFollowersCountInfo(count)
				}
			}
		)
	}

	// Coroutine errors are ignored
	val exceptionHandler = CoroutineExceptionHandler { _, _ ->

	}
}
