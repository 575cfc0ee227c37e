/*
 * Acts as one supplier row, inflated from XML. After inflation it sets up its view binding,
 * ButterKnife views and injection. While attached to a window it is registered with the event bus.
 * setInfo shows or hides each part (name, rating, review count, logo), wires navigation on click
 * and sets up the subscription widget. Because rows are recycled, every branch sets visibility
 * both ways. The widget reports new follower counts through a listener that rewrites the followers
 * text.
 */
package ua.telviro.ui.wishlist.supplier

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import butterknife.ButterKnife
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.wishlist.suppliers.FavSupplier
import ua.telviro.databinding.FavouritesSupplierHolderItemBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.landing.LandingFragment
import ua.telviro.ui.landing.sections.brand.SupplierSubscriptionInfoView
import ua.telviro.ui.wishlist.ViewScope

class FavSupplierHolderItem : LinearLayout {

    @Inject
    lateinit var mRestApi: CoroutinesRestApi

    lateinit var binding: FavouritesSupplierHolderItemBinding

    /**
     * Both constructors require an AttributeSet, matching the layout inflation the adapter uses.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is paired with onDetachedFromWindow, so the view gets bus events only while
        // attached.
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // binding is lateinit, so setInfo and setFollowersCountInfo fail if called before
        // inflation finishes.
        binding = FavouritesSupplierHolderItemBinding.bind(this)
        ButterKnife.bind(this)
        // Injection happens here, so mRestApi is only usable after inflation.
        ViewScope.viewScope(context).inject(this)
    }

    fun setFollowersCountInfo(count: Int) {
        // The count picks the plural form and is also the format argument, so 1 and 5 can give
        // different wordings.
        binding.supplierFollowersCount.text = resources.getQuantityString(R.plurals.supplier_followers_count, count, count)
    }

    fun setInfo(favSupplier: FavSupplier) {
        with(binding) {
            // название поставщика
            if (favSupplier.name.isNullOrEmpty())
                // The name view is shown again for a named supplier, so a recycled row that once had
                // no name does not stay hidden after rebinding.
                supplierInfoName.visibility = View.GONE
            else {
                supplierInfoName.visibility = View.VISIBLE
                supplierInfoName.text = favSupplier.name
            }

            //рейтинг
            if (favSupplier.average != null && favSupplier.average != 0.0f) {
                // Float text uses a dot, so 4.5f becomes "4,5" for a comma decimal separator.
                val number = favSupplier.average.toString().replace(".", ",")
                supplierRatingTextView.text = number
                supplierRatingImageView.visibility = View.VISIBLE
                supplierRatingTextView.visibility = View.VISIBLE
                supplierRatingDivider.visibility = View.VISIBLE
            } else {
                // As with the name, these views are shown again when a rating is present, so recycling
                // does not carry the hidden state to another supplier.
                supplierRatingImageView.visibility = View.GONE
                supplierRatingTextView.visibility = View.GONE
                supplierRatingDivider.visibility = View.GONE
            }

            //оценки
            supplierMarkCount.run {
                // Null and zero both hide the view; 12 gives the plural text for 12 followed by
                // the " • " separator.
                when (val reviewsTotal = favSupplier.reviews_total) {
                    null -> visibility = View.GONE
                    0 -> visibility = View.GONE
                    else -> {
                        visibility = View.VISIBLE
                        text = resources.getQuantityString(R.plurals.marks_array, reviewsTotal, reviewsTotal) + " • "
                    }
                }
            }

            if (favSupplier.logo.isNullOrEmpty()) {
                brandLogo.visibility = View.GONE
            } else {
                brandLogo.visibility = View.VISIBLE
                //логотип
                //загружаем картинку только в том случае, если её url изменился
                if (brandLogo.originImageUrl == null || brandLogo.originImageUrl != favSupplier.logo) {
                    // The circular style is set before the URL so the new image is drawn round.
                    brandLogo.useCircleView = true
                    brandLogo.setImageUrl(favSupplier.logo)
                }
            }

            // The binding has no setVisibility, so this call makes the whole row visible.
            setVisibility(View.VISIBLE)
            setOnClickListener {
                // Opens the landing screen for this supplier's slug in the menu tab.
                LandingFragment.show(context, TabFragments.MENU, "supplier", favSupplier.slug, null)
            }

            // The listener is replaced on each bind, so counts from a recycled row go to the
            // supplier now shown.
            supplierSubscribeInfo.root.setIReloadSupplierCountListener(
                favSupplier.slug,
                object : SupplierSubscriptionInfoView.Companion.IReloadSupplierCountListener {
                    override fun setCount(count: Int) {
                        setFollowersCountInfo(count)
                    }
                })

            // Initial state comes from the supplier's stored fields, which the adapter's
            // updateSupplier may have changed.
            supplierSubscribeInfo.root.setSubscribeView(favSupplier.mIsSubscribed, favSupplier.subscription_count)
        }
    }
}
