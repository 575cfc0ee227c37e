/*
 * Renders the brands section of the payment-done screen. setSectionData fills the image, title and
 * message through the set-or-hide extension helpers, then hands the brand list to a RecyclerView.
 * The binding is created in onFinishInflate, so setSectionData must only run after inflation.
 */
package ua.telviro.ui.payment.landing.view.brands

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import ua.telviro.data.rest.entities.api2.thanks.brands.BrandsSection
import ua.telviro.data.wishlist.brands.BrandSub
import ua.telviro.databinding.PaymentDoneBrandsViewBinding
import ua.telviro.ui.payment.ViewScope
import ua.telviro.ui.wishlist.brands.SubBrandsAdapter
import ua.telviro.utils.extentions.setImageViewOrHide
import ua.telviro.utils.extentions.setTextOrHide

class PaymentDoneBrandsView : LinearLayout {

    lateinit var binding: PaymentDoneBrandsViewBinding

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * A null or empty list returns without touching the RecyclerView, so it keeps no adapter or
     * keeps whatever adapter a previous call set.
     */
    private fun setBrands(brandsSubs: ArrayList<BrandSub>?) {
        brandsSubs?.takeIf { list ->
            list.isNotEmpty()
        }?.let { brands ->
            val brandsAdapter = SubBrandsAdapter(1)
            // The adapter gets its list before it is attached. Each call builds a new adapter
            // rather than updating the old one.
            brandsAdapter.updateList(brands)
            binding.brandsRecyclerView.apply {
                // The list does not take part in nested scrolling. The next line turns off change
                // animations, and its cast assumes the RecyclerView's item animator is a
                // SimpleItemAnimator.
                isNestedScrollingEnabled = false
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                // A new vertical LinearLayoutManager is created on each call, replacing any
                // earlier one.
                layoutManager = LinearLayoutManager(context)
                adapter = brandsAdapter
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = PaymentDoneBrandsViewBinding.bind(this)
        ViewScope.viewScope(context).inject(this)
    }

    /**
     * The texts and image are set first; the list is set last and may be skipped when it is empty.
     */
    fun setSectionData(brandsSection: BrandsSection) {
        binding.pdBrandsImage.setImageViewOrHide(brandsSection.imageUrl)
        binding.pdBrandsTitle.setTextOrHide(brandsSection.titleText)
        binding.pdBrandsMessage.setTextOrHide(brandsSection.descrText)
        setBrands(brandsSection.brandsSubs)
    }
}
