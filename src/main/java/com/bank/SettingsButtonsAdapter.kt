/*
 * RecyclerView adapter for settings buttons. updateItems replaces the whole list. updateButton
 * changes the first button of a given type in place and refreshes only its row. onBindViewHolder
 * copies each button's title, description, enabled state, visibility and icon onto a row. Tapping
 * a row passes its button to onButtonClick.
 */
package com.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class SettingsButtonsAdapter(val onButtonClick: (SettingsButton) -> Unit) : RecyclerView.Adapter<SettingsButtonsAdapter.SettingsButtonViewHolder>() {

    var buttons: List<SettingsButton> = emptyList()

    fun updateButton(
        buttonType: ActionButtonType,
        title: String? = null,
        description: String? = null,
        isVisible: Boolean? = null,
        isEnable: Boolean? = null,
        icon: Int? = null,
        iconUrl: String? = null,
    ) {
        // Only non-null arguments overwrite fields, so null keeps the current value. An unknown
        // type changes nothing and notifies nothing.
        buttons.firstOrNull { it.buttonType == buttonType }?.let { settingsButton ->
            title?.let { settingsButton.title = title }
            description?.let { settingsButton.description = description }
            isEnable?.let { settingsButton.isEnable = isEnable }
            isVisible?.let { settingsButton.isVisible = isVisible }
            icon?.let { settingsButton.icon = icon }
            iconUrl?.let { settingsButton.iconUrl = iconUrl }

            // notifyItemChanged needs a position, so the button's index is looked up to rebind
            // just that row.
            notifyItemChanged(buttons.indexOf(settingsButton))
        }
    }

    /**
     * Replaces the whole list and rebinds every row.
     */
    fun updateItems(items: List<SettingsButton>) {
        buttons = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = buttons.size

    override fun onBindViewHolder(holder: SettingsButtonViewHolder, position: Int) {
        val button = buttons[position]
        with(holder.binding) {
            tvButtonTitle.text = button.title
            // A null description hides the view; otherwise it is shown with the text.
            button.description?.let {
                tvButtonDescription.show()
                tvButtonDescription.text = button.description
            } ?: tvButtonDescription.hide()

            root.isEnabled = button.isEnable
            // Hidden buttons also get height 0, so they take no space in the list.
            root.layoutParams = root.layoutParams.apply {
                height = if (button.isVisible) ViewGroup.LayoutParams.WRAP_CONTENT else 0
            }
            root.setVisible(button.isVisible)

            button.icon?.let { ivButtonIcon.setImageResource(it) }

            // A present iconUrl is loaded over the resource icon set above. Without it, the
            // resource icon is applied again.
            button.iconUrl?.let { ivButtonIcon.loadImage(it) }
                ?: button.icon?.let { ivButtonIcon.setImageResource(it) }

            // The listener captures this position's button, and each rebind replaces it.
            root.setOnClickListener { onButtonClick(button) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsButtonViewHolder {
        val binding = LayoutSettingsButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SettingsButtonViewHolder(binding)
    }

    inner class SettingsButtonViewHolder(val binding: LayoutSettingsButtonBinding) : RecyclerView.ViewHolder(binding.root)
}
