/*
 * A gallery row view that finds its image child in onFinishInflate and loads a photo URL into it
 * on bind. bind therefore needs an inflated view.
 */
package ua.telviro.ui.address.offices.details.gallery

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import ua.telviro.databinding.PostOfficeGalleryHolderBinding

class PostOfficeGalleryItem : FrameLayout {


    lateinit var binding: PostOfficeGalleryHolderBinding

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    fun bind(name: String) {
        // Every occurrence of "uploads" in the URL becomes "s3", and a URL without it is used
        // unchanged.
        val imageUrl = name.replace("uploads", "s3")
        binding.postOfficeGalleryImage.setImageUrl(imageUrl)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = PostOfficeGalleryHolderBinding.bind(this)
    }
}
