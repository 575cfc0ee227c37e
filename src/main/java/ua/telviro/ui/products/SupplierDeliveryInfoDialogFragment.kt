/*
 * Shows a supplier's delivery description, given as HTML, in a dialog with a close button.
 * newInstance puts the text into the fragment's arguments, and onCreateView reads it back from
 * there when it inflates the view, so the text is available whenever the fragment rebuilds its
 * view from those arguments.
 */
package ua.telviro.ui.products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import ua.telviro.databinding.SupplierDeliveryInfoDialogBinding

/**
 * Dialog with a supplier's rich delivery description (layout supplier_delivery_info_dialog).
 * Written from its caller SupplierInfoPane (the original class is not in the tree).
 */
class SupplierDeliveryInfoDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SupplierDeliveryInfoDialogBinding.inflate(inflater, container, false)
        // A missing or null description becomes an empty string, so the dialog opens with blank
        // text instead of failing.
        binding.supplierDeliveryDescription.text =
            HtmlCompat.fromHtml(arguments?.getString(EXTRA_DESCRIPTION).orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.deliveryInfoClose.setOnClickListener { dismiss() }
        return binding.root
    }

    companion object {
        val TAG: String = SupplierDeliveryInfoDialogFragment::class.java.simpleName
        private const val EXTRA_DESCRIPTION = "extra_rich_delivery_description"

        /**
         * A null description is stored as null in the bundle, and onCreateView then shows empty
         * text.
         */
        fun newInstance(richDeliveryDescription: String?): SupplierDeliveryInfoDialogFragment =
            SupplierDeliveryInfoDialogFragment().apply {
                arguments = bundleOf(EXTRA_DESCRIPTION to richDeliveryDescription)
            }
    }
}
