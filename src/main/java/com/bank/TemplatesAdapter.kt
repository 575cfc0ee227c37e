/*
 * Shows template items as rows of icon and name and reports taps on them. getItemCount reads
 * isExpanded, so a collapsed block reports no rows. Each bind picks a fixed icon by operation type
 * or loads the template's own picture. It colours the name and sets a click listener that passes
 * that row's template to templateItemClick.
 */
package com.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.templates.Template
import com.bank.domain.model.templates.TemplateOperationType
import com.rebbix.telviro.R

/**
 * [RecyclerView.Adapter] for templates list.
 */
class TemplatesAdapter(
    val templateItemClick: (Template) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read on every count and bind; the property has no custom setter.
     */
    var templateItems: List<P2pItem> = emptyList()
    var isActive = true

    /**
     * The template picked last; the owner clears it when it replaces [templateItems].
     */
    var selectedItem: Template? = null

    /**
     * A colour resource id that is resolved on each bind; null means white.
     */
    @ColorRes
    var selectedTextColor: Int? = null

    inner class TemplateViewHolder(
        val binding: ItemTemplateBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Set by the home widget from its templates block state; a collapsed block shows no templates,
     * only its header. The other screens never collapse it.
     */
    var isExpanded = true

    /**
     * e.g. 5 items while collapsed gives 0 rows, so no bind happens.
     */
    override fun getItemCount(): Int {
        return if (isExpanded) templateItems.size else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates TemplateViewHolder.
        val vh = holder as TemplateViewHolder
        val item = templateItems[position]

        // Only template items are bound; other P2pItem kinds leave the row's views as they are.
        if (item is P2pItem.P2PTemplateItem) {
            val template = item.template

            // setup template picture/icon
            when (template.operationType) {
                // Every transfer type in the listed branches hides the initials and shows a fixed
                // drawable.
                TemplateOperationType.CDB_IBANK_TRANSFER, TemplateOperationType.CDB_IBANK_TRANSFER_P2P -> {
                    vh.binding.tvInitials.hide()
                    vh.binding.ivTemplatePicture.show()
                    vh.binding.ivTemplatePicture.setImageResource(R.drawable.ic_to_pup_for_my_card)
                }

                TemplateOperationType.CDB_IBANK_TRANSFER_OTHER_BANK, TemplateOperationType.CDB_IBANK_TRANSFER_IBAN -> {
                    vh.binding.tvInitials.hide()
                    vh.binding.ivTemplatePicture.show()
                    vh.binding.ivTemplatePicture.setImageResource(R.drawable.ic_p2p_iban_success)
                }

                TemplateOperationType.CDB_IBANK_TRANSFER_P2P_IN -> {
                    vh.binding.tvInitials.hide()
                    vh.binding.ivTemplatePicture.show()
                    vh.binding.ivTemplatePicture.setImageResource(R.drawable.ic_temptate_on_card)
                }

                TemplateOperationType.CDB_IBANK_UTILITIES -> {
                    vh.binding.tvInitials.hide()
                    vh.binding.ivTemplatePicture.show()
                    vh.binding.ivTemplatePicture.setImageResource(R.drawable.ic_utiliti_templates)
                }

                TemplateOperationType.CDB_IBANK_TRANSFER_MOBILE_P2P -> {
                    vh.binding.tvInitials.hide()
                    vh.binding.ivTemplatePicture.show()
                    vh.binding.ivTemplatePicture.setImageResource(R.drawable.ic_mobile_pay_new_design)
                }

                else -> {
                    vh.binding.ivTemplatePicture.show()
                    vh.binding.tvInitials.hide()
                    // A non-empty picture wins; e.g. picture "" and a set pictureUrl load from
                    // pictureUrl.
                    if (template.picture.length > 0) {
                        vh.binding.ivTemplatePicture.loadImage(template.picture)
                    } else {
                        vh.binding.ivTemplatePicture.loadImage(template.pictureUrl)
                    }
                }
            }

            // text color: the selected one, otherwise white
            run {
                @ColorRes val textActiveColor: Int
                if (selectedTextColor != null) {
                    // The !! is read right after the null check.
                    textActiveColor = selectedTextColor!!
                } else {
                    textActiveColor = ua.telviro.R.color.white
                }

                // The colour is resolved through the row's context, so theme and night resources
                // apply.
                vh.binding.name.setTextColor(
                    ContextCompat.getColor(
                        vh.binding.root.context,
                        textActiveColor
                    )
                )
            }

            // setup texts
            vh.binding.name.text = template.name
            // The listener is reset on every bind so a recycled row reports the template at its
            // new position.
            vh.binding.root.setOnClickListener {
                templateItemClick(template)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        val binding = ItemTemplateBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return TemplateViewHolder(binding)
    }
}
