/*
 * A row view that binds its inflated children once inflation ends, then loads one rule picture per
 * bind call.
 */
package ua.telviro.ui.address.offices.details.rules

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import ua.telviro.databinding.PostOfficeRulesHolderBinding

/**
 * A row of the post office rules list: the rule's picture, loaded from its URL.
 */
class PostOfficeRulesItem(context: Context, attrs: AttributeSet?, defStyle: Int) : FrameLayout(context, attrs, defStyle) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null, 0)

    private lateinit var binding: PostOfficeRulesHolderBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The binding is made here, not in a constructor, because the children exist only after
        // inflation. A bind call before this point throws, since the lateinit binding is still
        // unset.
        binding = PostOfficeRulesHolderBinding.bind(this)
    }

    fun bind(imageUrl: String) {
        binding.postOfficeServiceImage.setImageUrl(imageUrl)
    }
}
