/*
 * Shows a mixed list of templates, utility categories and group headers in a RecyclerView. Each
 * item's layout resource id doubles as its view type: getItemViewType picks it from the item's
 * class, and onCreateViewHolder inflates the matching holder. onBindViewHolder then fills that
 * holder from the same position. Category cards take an optional corner radius and either a loaded
 * image or a built-in icon chosen by category code.
 */
package com.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bank.domain.model.utilities.UtilityCategory
import com.rebbix.telviro.R

class UtilityCategoryAdapter(
    val listener: (UtilityCategory) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This list is read on every count, type and bind call. The adapter makes no notify call of
     * its own, so whoever replaces the list must also tell the RecyclerView.
     */
    var items: List<ListItem> = EmptyListHolder
    var enabled: kotlin.Boolean = true
    /**
     * Null skips the setRadius call, so the card keeps whatever radius it already has.
     */
    var cardRadius: Float? = null

    override fun getItemCount(): kotlin.Int {
        return items.size
    }

    /**
     * Returning the layout id keeps the view type unique per item class without a separate
     * constant table. For example, a header at position 0 returns R.layout.layout_group_header,
     * and onCreateViewHolder then builds a HeaderViewHolder.
     */
    override fun getItemViewType(position: kotlin.Int): kotlin.Int {
        val item = items[position]
        return when (item) {
            is ListItem.TemplateItem -> R.layout.layout_template_item
            is ListItem.UtilityCategoryItem -> R.layout.layout_utilcategory_item
            is ListItem.HeaderItem -> R.layout.layout_group_header
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: kotlin.Int) {
        val item = items[position]
        if (item is ListItem.TemplateItem) {
            // The cast holds because onCreateViewHolder built this holder for the same layout id
            // that getItemViewType gave this position.
            val viewHolder = holder as TemplateViewHolder
            TemplateViewHolder.bind(viewHolder, item.template, null)
        } else if (item is ListItem.UtilityCategoryItem) {
            val viewHolder = holder as CategoryViewHolder
            val category = item.utilityCategory
            val binding = viewHolder.categoryBinding

            val radius = this.cardRadius
            if (radius != null) {
                binding.mcvSupportBlock.setRadius(radius)
            }

            binding.tvCategoryName.text = category.catName

            // A non-empty image string is passed to the loader as is; an empty one falls back to a
            // bundled icon.
            if (category.image.length > 0) {
                ImageLoader.load(binding.ivCategoryLogo, category.image)
            } else {
                val context = binding.root.context
                // Codes are matched exactly and case-sensitively. For example, code "TAXI" gives
                // ic_taxi, while "taxi" or any unlisted code gives ic_other_pay_new_design.
                val imageRes = when (category.code) {
                    "ZSU" -> R.drawable.ic_army_pay_new_design
                    "INTERNET-TV" -> R.drawable.ic_internet_pay_new_design
                    "ENTERTAINMENT" -> R.drawable.ic_plane
                    "COMMUNAL" -> R.drawable.ic_communal_pay_new_design
                    "IBAN" -> R.drawable.ic_iban_pay_new_design
                    "DISTRIBUTION" -> R.drawable.ic_distribution
                    "SUBMENU-INSURANCE" -> R.drawable.ic_insurance
                    "CATEGORY-OTHER" -> R.drawable.ic_more_utill
                    "ALL-CATEGORY_OTHER" -> R.drawable.ic_school
                    "TOPUP-MOBILE" -> R.drawable.ic_mobile_pay_new_design
                    "BANK" -> R.drawable.ic_bank
                    "SUBMENU-PAWNSHOPES" -> R.drawable.ic_pawnshop
                    "Авто, паркування" -> R.drawable.ic_car
                    "Бюджетні платежі" -> R.drawable.ic_budget
                    "TAXI" -> R.drawable.ic_taxi
                    "Садочки, школи і вузи" -> R.drawable.ic_school
                    "CHARITY" -> R.drawable.ic_charity_pay_new_design
                    "GAMES" -> R.drawable.ic_game
                    else -> R.drawable.ic_other_pay_new_design
                }
                binding.ivCategoryLogo.setImageDrawable(ContextCompat.getDrawable(context, imageRes))
            }

            // A new listener built from this bind's category replaces any listener left from the
            // row's previous item.
            binding.root.setOnClickListener(CategoryClickListener(this, category))
        } else if (item is ListItem.HeaderItem) {
            val viewHolder = holder as HeaderViewHolder
            val headerText = item.headerText
            viewHolder.headerBinding.tvGroupHeaderTitle.text = headerText
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Any view type other than the three layout ids throws, and the message names the unknown
     * type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: kotlin.Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.layout_template_item -> TemplateViewHolder(parent, 2)
            R.layout.layout_utilcategory_item -> {
                // attachToRoot is false because the RecyclerView adds the row view itself.
                val binding = UtilcategoryItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                CategoryViewHolder(binding)
            }
            R.layout.layout_group_header -> {
                val binding = GroupHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                HeaderViewHolder(binding)
            }
            else -> throw IllegalStateException("Unknown view type $viewType")
        }
    }

    inner class CategoryViewHolder(
        val categoryBinding: UtilcategoryItemBinding
    ) : RecyclerView.ViewHolder(categoryBinding.root)

    inner class HeaderViewHolder(
        val headerBinding: GroupHeaderBinding
    ) : RecyclerView.ViewHolder(headerBinding.root)
}
