/*
 * Row view for one landing-page advantage: its binding is created in onFinishInflate, and bind
 * then copies the advantage's image URL, title and text into it.
 */
package ua.telviro.ui.black.header.advantages

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import ua.telviro.data.rest.entities.api2.black.landing.PageAdvantagesMini
import ua.telviro.databinding.AdvantageItemViewBinding

class AdvantageItemView : LinearLayout {


    lateinit var binding:AdvantageItemViewBinding

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) { }

    /**
     * Call this only after inflation, because binding is assigned in onFinishInflate and is
     * uninitialized before then.
     */
    fun bind(advantage: PageAdvantagesMini){
        binding.iconAdvantageBlack.setImageUrl(advantage.pngUrl)
        binding.advantageTitle.setText(advantage.title)
        binding.advantageDescription.setText(advantage.text)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = AdvantageItemViewBinding.bind(this)

    }
}
