/*
 * Shows utility providers in a RecyclerView. Each row displays the item's title, shows a subtitle
 * only when it differs from the title, and shows either a Base64 logo or an initials placeholder.
 * The adapter reads its public items list directly, and every bind sets a new click listener built
 * from the adapter and the item.
 */
package com.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bank.domain.model.utilities.FieldSetItem

class UtilityAdapter(
    val onItemClick: ((FieldSetItem) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is a plain var, so assigning a new list does not notify the RecyclerView on its own.
     */
    var items = emptyList<FieldSetItem>()

    inner class UtilityProviderViewHolder(val binding: UtilityProviderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FieldSetItem) {
            with(binding) {
                tvUtilityProviderName.text = item.title
                val hasSubtitle = !item.title.equals(item.subtitle)
                tvUtilitySubtitle.apply {
                    if (hasSubtitle) {
                        show()
                        text = item.subtitle
                    } else {
                        hide()
                    }
                }

                val imageSrc = item.utilityProvider.service.logo
                val isImageAvailable = imageSrc.isNotBlank()
                // Inside this apply block, bare text, show and hide act on the placeholder, and
                // the logo view is always toggled the opposite way.
                tvUPPlaceholder.apply {
                    // When the logo is blank, the title "City Water Board" gives "CWB", which is
                    // cut to "CW"; a one-word title gives a single letter.
                    if (isImageAvailable) {
                        ivProviderLogo.loadImageBytes(BankUtils.base64ToBytes(imageSrc))

                        ivProviderLogo.show()
                        hide()
                    } else {
                        // Up to two initials from the title stand in for a missing logo
                        text = item.title.split(" ")
                            .joinToString("") { it.take(1) }
                            .take(2)
                        show()
                        ivProviderLogo.hide()
                    }
                }

                // Each bind sets a new listener, so a recycled row only refers to the item it
                // shows now.
                root.setOnClickListener(
                    FieldSetItemClickListener(
                        this@UtilityAdapter,
                        item,
                    )
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder as UtilityProviderViewHolder, so the cast
        // below holds for any view type.
        val currentItem = items[position]
        (holder as UtilityProviderViewHolder).bind(currentItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view is not attached here, because RecyclerView adds the row to the parent itself.
        return UtilityProviderViewHolder(UtilityProviderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

}
