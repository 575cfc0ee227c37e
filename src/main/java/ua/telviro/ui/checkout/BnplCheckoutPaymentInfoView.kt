/*
 * Shows the buy-now-pay-later payment hint at checkout as a title, a subtitle and an image, all
 * filled from a BnplPaymentHint through view binding. The binding is created in onFinishInflate
 * and dropped on detach. bind rebuilds it lazily, and only once inflation has finished.
 */
package ua.telviro.ui.checkout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import ua.telviro.data.rest.entities.api2.checkout.bnpl.BnplPaymentHint
import ua.telviro.databinding.BnplCheckoutPaymentInfoViewBinding
import ua.telviro.utils.extentions.setTextOrHide

class BnplCheckoutPaymentInfoView : LinearLayout {

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}
    constructor(
        context: Context, attrs: AttributeSet, defStyle: Int
    ) : super(context, attrs, defStyle) {
    }

    private var binding: BnplCheckoutPaymentInfoViewBinding? = null
    /**
     * Never reset on detach, so bind can still recreate the binding after a detach.
     */
    private var inflated = false

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = BnplCheckoutPaymentInfoViewBinding.bind(this)
        inflated = true
    }

    /**
     * A null hint hides the view. Binding before inflation finishes makes it
     * visible but leaves its contents as they were.
     */
    fun bind(bnplPaymentHint: BnplPaymentHint?) {
        if(bnplPaymentHint == null){
            visibility = GONE
            return
        }

        visibility = VISIBLE
        val binding = binding
            ?: if (inflated) BnplCheckoutPaymentInfoViewBinding.bind(this).also { this.binding = it } else return
        binding.bnplCheckoutInfoTitle.setTextOrHide(bnplPaymentHint.bnplTitle)
        binding.bnplCheckoutInfoDescription.setTextOrHide(bnplPaymentHint.bnplSubtitle)
        // The image loads only when the URL changes, so binding the same hint again does not
        // reload it.
        if (binding.bnplCheckoutInfoImage.originImageUrl != bnplPaymentHint.bnplImage) {
            binding.bnplCheckoutInfoImage.setImageUrl(bnplPaymentHint.bnplImage)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The binding is dropped on detach and created again by the next bind.
        binding = null
    }
}
