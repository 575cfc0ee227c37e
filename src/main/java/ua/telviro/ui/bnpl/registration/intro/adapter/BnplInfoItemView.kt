/*
 * Shows one BnplLayoutListItem as an image and a text in a LinearLayout row, which the adapter in
 * this package fills through bind.
 */
package ua.telviro.ui.bnpl.registration.intro.adapter

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import ua.telviro.data.rest.entities.api2.bnpl.panel.BnplLayoutListItem
import ua.telviro.databinding.BnplInfoItemViewBinding

class BnplInfoItemView : LinearLayout {
  constructor(context: Context) : super(context)
  constructor(context: Context, attrs: AttributeSet) : super(
    context,
    attrs
  )

  constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
    context,
    attrs,
    defStyle
  )

  /**
   * Only onFinishInflate sets this, so calling bind on a view built in code without layout
   * inflation throws, because the property is never initialized.
   */
  private lateinit var binding: BnplInfoItemViewBinding

  fun bind(bnplLayoutInfoListItem: BnplLayoutListItem) =
    binding.run {
      bnplListItemImage.setImageUrl(bnplLayoutInfoListItem.image)
      bnplListItemText.setText(bnplLayoutInfoListItem.text)
    }

  override fun onFinishInflate() {
    super.onFinishInflate()

    binding = BnplInfoItemViewBinding.bind(this)
  }
}
