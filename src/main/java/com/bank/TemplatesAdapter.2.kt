/*
 * Shows a list of templates as rows with a name and picture, and reports a tapped template through
 * a click listener holding this adapter. The picture is chosen in this order: the inline picture
 * string, then the picture URL, then a drawable chosen by operation type.
 */
package com.bank

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bank.domain.model.templates.Template
import com.bank.domain.model.templates.TemplateOperationType
import com.rebbix.telviro.R

class TemplatesAdapter(
    val templateItemClick: ((Template) -> Unit)
) : RecyclerView.Adapter<TemplatesAdapter.TemplateViewHolder>() {

    inner class TemplateViewHolder(val binding: ItemTemplateBinding) :
        RecyclerView.ViewHolder(binding.root) {}

    /**
     * Assigning a new list does not call any notify method here, so the RecyclerView is not told
     * of the change by this property.
     */
    var templateItems = listOf<Template>()

    override fun getItemCount() = templateItems.size

    override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
        with(holder) {
            with(binding) {
                val template = templateItems[position]
                // A non-empty inline picture wins over the URL and the type-based icon.
                if (template.picture.length > 0) {
                    ImageLoader.setPicture(
                        ivTemplatePicture,
                        CurrencyFormatter.decodePicture(template.picture)
                    )
                } else if (!template.pictureUrl.isNullOrEmpty()) {
                        ImageLoader.loadUrl(ivTemplatePicture, template.pictureUrl, true)
                } else {
                    // Reached only when picture is empty and pictureUrl is null or empty; the
                    // operation type then picks the icon, with any unlisted type falling to the
                    // else branch.
                    when (template.operationType) {
                        TemplateOperationType.CDB_IBANK_TRANSFER,

                        TemplateOperationType.CDB_IBANK_TRANSFER_P2P_IN -> {
                            ivTemplatePicture.setImageResource(R.drawable.ic_temptate_on_card)
                        }

                        TemplateOperationType.CDB_IBANK_TRANSFER_OTHER_BANK,
                        TemplateOperationType.CDB_IBANK_TRANSFER_IBAN -> {
                            ivTemplatePicture.setImageResource(R.drawable.ic_p2p_iban_success)
                        }

                        TemplateOperationType.CDB_IBANK_UTILITIES -> {
                            if (!StringUtils2.isBlank(template.picture)) {
                                ImageLoader.setPicture(
                                    ivTemplatePicture,
                                    CurrencyFormatter.decodePicture(template.picture)
                                )
                            } else {
                                val pictureUrl = template.pictureUrl
                                if (pictureUrl != null && !StringUtils2.isBlank(pictureUrl)) {
                                    ImageLoader.loadUrl(ivTemplatePicture, template.pictureUrl)
                                } else {
                                    ivTemplatePicture.setImageResource(R.drawable.ic_utiliti_templates)
                                }
                            }
                        }

                        else -> {
                            ivTemplatePicture.setImageResource(R.drawable.ic_p2p_iban_success)
                        }
                    }
                }
                tvName.text = template.name
                ivTemplatePicture.show()
                // A new listener for this row's template replaces any listener left from an
                // earlier bind of a recycled holder.
                root.setOnClickListener(TemplateClickListener4(this@TemplatesAdapter, template))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TemplateViewHolder(
            ItemTemplateBinding.inflate(LayoutInflater.from(parent.context), parent)
        )

}
