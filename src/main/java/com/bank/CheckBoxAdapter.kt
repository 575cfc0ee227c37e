/*
 * Renders checkBoxItems as selectable cards in a RecyclerView and colours them from the optional
 * designInfo. For each bound row, onBindViewHolder defines three local extensions on the item and
 * runs them in order: the title and description block, then the card and radio-button styling,
 * then the click listeners. The item list and designInfo are public mutable state that is read
 * fresh on every bind. Clicks go to listener objects that receive the item, this adapter and the
 * view holder.
 */
package com.bank

import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.bank.domain.model.promo.DesignInfo
import com.bank.domain.model.promo.DesignStyle
import com.rebbix.telviro.R

internal class CheckBoxAdapter(val onClickMoreInformation: CallbackDispatcher) :
    RecyclerView.Adapter<CheckBoxAdapter.CheckBoxViewHolder>() {
    /**
     * Rows are read from this list by position on every bind, and its size is the item count.
     */
    val checkBoxItems = arrayListOf<CheckBoxItem>()
    /**
     * While this is null, the description keeps its layout colour, the card stays grey and the
     * checked icon is not tinted.
     */
    var designInfo: DesignInfo? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CheckBoxViewHolder(CheckBoxItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(viewHolder: CheckBoxViewHolder, position: Int) {
        with(viewHolder.binding) {
            val checkBoxItem = checkBoxItems[position]
            // This is null whenever designInfo is null, and that leaves the description colour and
            // the checked icon untouched below.
            val baseColor = BankUtils.parseColorOrNull(designInfo?.baseColor)
            val context = root.context
            fun CheckBoxItem.handleInfoBlock() {
                tvTitle.run { text = title }
                // The description is shown only when it is non-null and non-empty; an empty string
                // counts as absent.
                val isVisible = description
                    .isNullOrEmpty()
                    .not()
                tvDescription.run {
                    setVisible(isVisible)
                    // The info row is enabled only when there is a description to open.
                    llInfo.isEnabled = isVisible
                    if (isVisible) {
                        description?.let {
                            baseColor?.let { color -> setTextColor(color) }
                            // The span covers the whole text, from 0 to its length, so the entire
                            // description is underlined.
                            text = SpannableString(it).apply { setSpan(UnderlineSpan(), 0, it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
                        }
                        llInfo.setOnClickListener(CheckBoxInfoClickListener(this@CheckBoxAdapter, checkBoxItem))
                    }
                }
            }
            fun CheckBoxItem.initCheckBox() {
                cardView.run {
                    strokeWidth = MiscUtils.scaleByDensity(root.resources, 1f).toInt()
                    var backgroundColor = ContextCompat.getColor(context, R.color.grey_support_button_color)
                    // Without a parsable selected colour, the stroke and the BANK fill fall back
                    // to the same grey as the background.
                    val mainColor = BankUtils.parseColorOrNull(designInfo?.selectedElementColor) ?: backgroundColor
                    // NORTAZO fills white and BANK fills with the selected colour. Any other or
                    // missing style keeps the grey, and the stroke uses the selected colour or
                    // falls back to grey.
                    when (designInfo?.style) {
                        DesignStyle.NORTAZO -> backgroundColor = ContextCompat.getColor(context, ua.telviro.R.color.white)
                        DesignStyle.BANK -> backgroundColor = mainColor
                        else -> {}
                    }
                    setStrokeColor(ColorStateList.valueOf(mainColor))
                    backgroundTintList = ColorStateList.valueOf(backgroundColor)
                }
                if (isChecked) {
                    // mutate() gives this view its own drawable, so the tint below does not spread
                    // to other users of the same resource.
                    val drawable = AppCompatResources.getDrawable(context, R.drawable.ic_radio_button_enable)?.mutate()
                    baseColor?.let {
                        drawable?.let { mainDrawable ->
                            DrawableCompat.setTint(mainDrawable, it)
                            ivRadioButton.setImageDrawable(mainDrawable)
                        }
                    }.also {
                        // it is null when either baseColor or the drawable is missing, so the
                        // untinted enabled icon is used instead; when the tint ran, let yields
                        // Unit, which is non-null.
                        if (it == null) {
                            ivRadioButton.setImageResource(R.drawable.ic_radio_button_enable)
                        }
                    }
                } else {
                    ivRadioButton.setImageResource(R.drawable.ic_radio_button_disable)
                }
            }
            // The radio icon and the whole block get listeners built from the same item, adapter
            // and holder.
            fun CheckBoxItem.setOnClickListeners() {
                with(ivRadioButton) {
                    setOnClickListener(
                        RadioButtonClickListener(
                            this@setOnClickListeners,
                            this@CheckBoxAdapter,
                            viewHolder
                        )
                    )
                }
                with(clCheckBoxBlock) { setOnClickListener(CheckBoxBlockClickListener(this@setOnClickListeners, this@CheckBoxAdapter, viewHolder)) }
            }
            // The steps must run in this order for every bind, because recycled views keep
            // whatever a previous row set.
            with(checkBoxItem) {
                handleInfoBlock()
                initCheckBox()
                setOnClickListeners()
            }
        }
    }

    override fun getItemCount() = checkBoxItems.size

    inner class CheckBoxViewHolder(val binding: CheckBoxItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
