/*
 * Shows a review of a supplier using its own layout, which adds a separator line and an optional
 * link to the reviewed product. The extra views are found after the base views in initViews. On
 * bind, the link builds a full URL from the product path. It opens that URL as a deep link when
 * the dispatcher supports it, and otherwise in a web view.
 */
package ua.telviro.ui.reviews

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View

import com.squareup.otto.Subscribe

import ua.telviro.R
import ua.telviro.data.auth.AuthController.SignedInEvent
import ua.telviro.data.rest.entities.api2.reviews.SupplierReview
import ua.telviro.ui.view.MKTextView
import ua.telviro.ui.webview.WebViewFragment

class SupplierReviewView : ReviewView {

    private lateinit var topLine: View
    private lateinit var productNameTextView: MKTextView
    private lateinit var goToProductLayout: View

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override val layoutId: Int get() {
        return R.layout.supplier_review
    }

    override fun initViews() {
        // super runs first so the base class finds its own views in this layout before the extra
        // ones are looked up.
        super.initViews()
        topLine = findViewById(R.id.top_line)
        productNameTextView = findViewById(R.id.product_name_text_view)
        goToProductLayout = findViewById(R.id.go_to_product_layout)
    }

    @Subscribe
    public override fun onSignedInEventEvent(event: SignedInEvent) {
        onSignedInEventEvent()
    }

    fun setContent(review: SupplierReview, compact: Boolean, position: Int) {
        super.setContent(review, compact)
        // The separator is hidden only at position 1. Positions 0, 2 and above all show it.
        if (position == 1) {
            topLine.visibility = View.GONE
        } else {
            topLine.visibility = View.VISIBLE
        }
        // With no product the link is hidden and its listener cleared, so a recycled view does
        // not keep the previous visibility and listener.
        if (review.product != null) {
            productNameTextView.setText(review.product?.name)
            goToProductLayout.visibility = View.VISIBLE
            goToProductLayout.setOnClickListener { v ->
                onProductLayoutClicked(this@SupplierReviewView, review, v)
            }
        } else {
            goToProductLayout.visibility = View.GONE
            goToProductLayout.setOnClickListener(null)
        }
        // This replaces any colour text that ReviewView.setContent wrote, so supplier reviews
        // always show the fixed already-bought string.
        alreadyBought.text = context.getText(R.string.already_bought)
    }

    companion object {
        private fun onProductLayoutClicked(view: SupplierReviewView, review: SupplierReview, v: View) {
            val urlProvider = view.hostProvider
            // A product without a URL passes an empty path to createFullUrl.
            val url = urlProvider.createFullUrl(review.product?.url ?: "")
            val uri = Uri.parse(url)
            // When the dispatcher reports it did not handle the URI, the same URL opens in a web
            // view instead.
            if (!view.deepLinkDispatcher.startDeepLinkIfSupport(uri)) {
                WebViewFragment.show(view.context, url)
            }
        }
    }
}
