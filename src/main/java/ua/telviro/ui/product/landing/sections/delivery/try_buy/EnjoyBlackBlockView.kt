/*
 * Displays a delivery block on a product landing page. onFinishInflate binds the child views, and
 * bind then fills the title text and logo image from an EnjoyBlackBlock and makes the whole view
 * open BlackInfoFragment when tapped. bind must run only after inflation has finished, because it
 * reads the lateinit binding.
 */
package ua.telviro.ui.product.landing.sections.delivery.try_buy

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import ua.telviro.data.rest.entities.api2.product.sections.delivery.EnjoyBlackBlock
import ua.telviro.databinding.EnjoyBlackBinding
import ua.telviro.ui.black.BlackInfoFragment

@StabilityInferred(parameters = 0)
class EnjoyBlackBlockView: LinearLayout {
    lateinit var binding: EnjoyBlackBinding

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = EnjoyBlackBinding.bind(this)
    }

    fun bind(enjoyBlackBlock: EnjoyBlackBlock){
        binding.blackInfoTitle.setText(enjoyBlackBlock.long_text)
        binding.blackLogo.setImageUrl(enjoyBlackBlock.logo.png)

        // The listener is set on the whole block, so a tap anywhere on it opens the info screen,
        // not only a tap on the logo or title.
        setOnClickListener {
            BlackInfoFragment.show(context)
        }
    }
}
