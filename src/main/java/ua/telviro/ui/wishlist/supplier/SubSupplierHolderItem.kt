/*
 * Shows one followed supplier as a row with name, rating, review count, logo, follower count and a
 * subscribe control. Tapping the row opens that supplier's landing page. onFinishInflate binds the
 * child views and injects fields, and setInfo needs this to have happened because it reads the
 * binding. The view is registered with EventBus only while it is attached to a window.
 */
package ua.telviro.ui.wishlist.supplier

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.wishlist.suppliers.FavSupplier
import ua.telviro.databinding.SubscriptionsSupplierHolderItemBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.landing.LandingFragment
import ua.telviro.ui.landing.sections.brand.SupplierSubscriptionInfoView
import ua.telviro.ui.wishlist.ViewScope

class SubSupplierHolderItem : LinearLayout {
    lateinit var binding: SubscriptionsSupplierHolderItemBinding

    @Inject
    lateinit var mRestApi: CoroutinesRestApi

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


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
        binding = SubscriptionsSupplierHolderItemBinding.bind(this)
        // Injection goes through the scope found from this view's context, which fills mRestApi.
        ViewScope.viewScope(context).inject(this)
    }


    /**
     * The count chooses the plural form and is also formatted into the text, so 1 and 5 can
     * produce different wording.
     */
    fun setFollowersCountInfo(subscriptionCount: Int) {
        binding.supplierFollowersCount.setText(
            resources.getQuantityString(
                R.plurals.supplier_followers_count,
                subscriptionCount,
                subscriptionCount
            )
        )
    }

    /**
     * Views hidden here for a missing value are shown again on rebind when a later supplier has
     * that value.
     */
    fun setInfo(favSupplier: FavSupplier) {
        val binding = this.binding
        val name = favSupplier.name
        // A null or empty name hides the name view, so no blank line is left.
        if (name?.isEmpty() == false) {
            binding.supplierInfoName.text = favSupplier.name
            binding.supplierInfoName.visibility = View.VISIBLE
        } else {
            binding.supplierInfoName.visibility = View.GONE
        }
        // A rating is shown only when it is present and non-zero, with a comma as the decimal
        // mark, so 4.5f shows as "4,5". The icon, text and divider are shown or hidden together.
        if (!(favSupplier.average == null || favSupplier.average == 0f)) {
            binding.supplierRatingImageView.visibility = View.VISIBLE
            binding.supplierRatingTextView.visibility = View.VISIBLE
            binding.supplierRatingDivider.visibility = View.VISIBLE
            binding.supplierRatingTextView.text =
                favSupplier.average.toString().replace(".", ",")
        } else {
            binding.supplierRatingImageView.visibility = View.GONE
            binding.supplierRatingTextView.visibility = View.GONE
            binding.supplierRatingDivider.visibility = View.GONE
        }
        // The plural review text is followed by a bullet separator, so 3 reviews show as that
        // plural string plus " • ".
        if (!(favSupplier.reviews_total == null || favSupplier.reviews_total == 0)) {
            binding.supplierMarkCount.visibility = View.VISIBLE
            binding.supplierMarkCount.text =
                resources.getQuantityString(
                    R.plurals.marks_array,
                    favSupplier.reviews_total,
                    favSupplier.reviews_total
                ) +
                        " \u2022 "
        } else {
            binding.supplierMarkCount.visibility = View.GONE
        }

        if (favSupplier.logo?.isEmpty() == false) {
            binding.brandLogo.visibility = VISIBLE
            // The image is loaded only when the URL differs, compared case-sensitively, from the
            // one already shown. Rebinding a recycled row to the same logo therefore skips a
            // reload.
            if (binding.brandLogo.originImageUrl == null ||
                !binding.brandLogo.originImageUrl.equals(
                    favSupplier.logo,
                    false
                )
            ) {
                binding.brandLogo.useCircleView = true
                binding.brandLogo.setImageUrl(favSupplier.logo)
            }
        } else {
            binding.brandLogo.visibility = GONE
        }

        visibility = VISIBLE
        setOnClickListener {
            LandingFragment.show(
                context, TabFragments.MENU,
                "supplier", favSupplier.slug, null
            )
        }

        // The listener is keyed by this supplier's slug and rewrites the follower text whenever
        // the subscribe view reports a new count.
        binding.supplierSubscribeInfo.root.setIReloadSupplierCountListener(
            favSupplier.slug,
            object : SupplierSubscriptionInfoView.Companion.IReloadSupplierCountListener {
                override fun setCount(count: Int) {
                    setFollowersCountInfo(count)
                }
            }
        )
        // The subscribe control starts from the stored subscription flag and count, which
        // updateSupplier in the adapter can change.
        binding.supplierSubscribeInfo.root.setSubscribeView(
            favSupplier.mIsSubscribed,
            favSupplier.subscription_count
        )
    }
}
