/*
 * Supplier header view that fills the logo, name, rating, rich description, contacts link and
 * follower count from a SupplierInfoResponse. Its binding is created in onFinishInflate, so
 * setSupplierInfo works only after inflation. It is registered with the EventBus only while it is
 * attached to a window.
 */
package ua.telviro.ui.supplier.info

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.text.HtmlCompat
import com.squareup.otto.Subscribe
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.supplier.SupplierInfoResponse
import ua.telviro.databinding.SupplierInfoViewBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.landing.sections.brand.SupplierSubscriptionInfoView
import ua.telviro.ui.supplier.contacts.SupplierContactsFragment

class SupplierInfoView : LinearLayout {

    constructor(context: Context, attrs: AttributeSet): super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    lateinit var binding: SupplierInfoViewBinding

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = SupplierInfoViewBinding.bind(this)
    }

    fun setSupplierInfo(it: SupplierInfoResponse) = binding.run {

        val supplier = it.supplier

        landingSupplierImage.useCircleView = true
        landingSupplierImage.setImageUrl(supplier.logo)
        landingSupplierName.setText(supplier.name)

        // The rating and the reviews text show only when a rating exists and its reviews_total is
        // nonzero, so a rating with 0 reviews hides both.
        if (supplier.rating != null && supplier.rating.reviews_total != 0) {
            ratingView.supplierRatingView.setRating(supplier.rating)
            ratingView.supplierRatingView.visibility = VISIBLE
            reviewsTextView.visibility = VISIBLE
        } else {
            ratingView.supplierRatingView.visibility = GONE
            reviewsTextView.visibility = GONE
        }

        // isEmpty() == false holds only for non-null, non-empty text, so a null or empty
        // description hides the view.
        if (supplier.rich_description?.isEmpty() == false) {
            productDescriptionExpand.text = HtmlCompat.fromHtml(supplier.rich_description, HtmlCompat.FROM_HTML_MODE_LEGACY)
            productDescriptionExpand.visibility = VISIBLE
        } else {
            productDescriptionExpand.visibility = GONE
        }

        // The contacts link is hidden only when schedule is null and contacts is null or empty. If
        // either one is present, the link shows, and the click passes both values on unchanged.
        if (supplier.schedule == null && supplier.contacts.isNullOrEmpty()) {
            contactsTextView.visibility = GONE
        } else {
            contactsTextView.visibility = VISIBLE
            contactsTextView.setOnClickListener {
                SupplierContactsFragment.show(context, supplier.contacts, supplier.schedule)
            }
        }

        // The count serves as both the plural selector and the format argument, so 1 and 5 can
        // pick different plural forms.
        supplierFollowersCount.text = resources.getQuantityString(R.plurals.supplier_followers_count, supplier.subscription_count, supplier.subscription_count)

        // Whenever the subscription view reports a new count, the listener rewrites the follower
        // text with the same plural string.
        supplierSubscribeInfo.root.setInfo(supplier.slug, object : SupplierSubscriptionInfoView.Companion.IReloadSupplierCountListener {
            override fun setCount(count: Int) {
                supplierFollowersCount.text = resources.getQuantityString(R.plurals.supplier_followers_count, count, count)
            }
        })
    }

    @Subscribe
    fun onShowCommentsTitle(event: ShowCommentEvent) {
    }

    companion object {

        class ShowCommentEvent
    }

}
