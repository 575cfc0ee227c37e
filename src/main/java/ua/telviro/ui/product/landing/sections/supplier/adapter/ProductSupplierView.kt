/*
 * A ConstraintLayout row for one SupplierItem: a label, text, an image, a subtext and a go-to
 * arrow, each shown only when its value is non-empty. bind first makes each text view visible and
 * then hides it when the value is missing, so a recycled row never keeps a previous supplier's
 * hidden state. When an image is present, a text equal to NORTAZO is hidden. A non-empty url makes
 * the whole row clickable and shows the arrow; the click tries a deep link built with hostProvider
 * and otherwise opens the raw url in WebViewFragment. onFinishInflate creates the binding and
 * injects hostProvider and the dispatcher, so bind must run after inflation.
 */
package ua.telviro.ui.product.landing.sections.supplier.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

import ua.telviro.data.HostProvider
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.rest.entities.api2.product.sections.supplier.SupplierItem
import ua.telviro.databinding.ProductLandingHolderSupplierBinding
import ua.telviro.ui.product.landing.sections.ViewScope
import ua.telviro.ui.webview.WebViewFragment

import javax.inject.Inject

class ProductSupplierView : ConstraintLayout {

    companion object {
        /**
         * Compared against text lowercased with the default locale, so "Nortazo" and "NORTAZO" both
         * match.
         */
        const val NORTAZO = "nortazo"
    }

    lateinit var binding: ProductLandingHolderSupplierBinding

    @field:Inject
    lateinit var hostProvider: HostProvider

    @field:Inject
    lateinit var mDeepLinkDispatcher: DeepLinkDispatcher

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * Kotlin's lowercase() uses the invariant locale, so the comparison below does not depend on
     * the device language.
     */
    @SuppressLint("DefaultLocale")
    fun bind(supplierItem: SupplierItem) {
        binding.apply {
            // Visible is set first, then the view is hidden when the value is null or empty, so
            // every bind leaves a definite state.
            sectionName.visibility = View.VISIBLE
            if (!supplierItem.label.isNullOrEmpty())
                sectionName.text = supplierItem.label else sectionName.visibility = View.GONE

            supplierText.visibility = View.VISIBLE
            if (!supplierItem.text.isNullOrEmpty())
                supplierText.text = supplierItem.text else supplierText.visibility = View.GONE

            // With an image present, a plain "nortazo" text is hidden
            if (!supplierItem.img.isNullOrEmpty()) {
                // Only an exact match hides the text: "Nortazo" is hidden, "Nortazo shop" stays
                // visible.
                if (!supplierItem.text.isNullOrEmpty() && supplierItem.text?.lowercase() == NORTAZO) {
                    binding.supplierText.visibility = GONE
                }
            }

            // This image check decides visibility separately from the NORTAZO check above; both
            // test the same img value.
            if (!supplierItem.img.isNullOrEmpty()) {
                supplierImage.setImageUrl(supplierItem.img)
                supplierImage.visibility = View.VISIBLE
            } else supplierImage.visibility = View.GONE

            supplierSubText.visibility = View.VISIBLE
            if (!supplierItem.subtext.isNullOrEmpty()) supplierSubText.text = supplierItem.subtext else supplierSubText.visibility =
                View.GONE

            // The deep link receives hostProvider.createFullUrl(url), while the web page fallback
            // receives the url unchanged.
            if (!supplierItem.url.isNullOrEmpty()) {
                binding.goToSupplierImage.visibility = View.VISIBLE
                setOnClickListener {
                    val uri = Uri.parse(hostProvider.createFullUrl(supplierItem.url))
                    if (!mDeepLinkDispatcher.startDeepLinkIfSupport(uri)) {
                        WebViewFragment.show(context, supplierItem.url)
                    }
                }
            } else {
                setOnClickListener(null)
                // INVISIBLE keeps the arrow's space in the layout, unlike GONE used for the other
                // children.
                binding.goToSupplierImage.visibility = View.INVISIBLE
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ProductLandingHolderSupplierBinding.bind(this)
        // Injection fills hostProvider and mDeepLinkDispatcher, both of which the click listener
        // needs.
        ViewScope.viewScope(context).inject(this)
    }
}
