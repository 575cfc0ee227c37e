/*
 * Empty-state layout for wishlist screens. init inflates a simple layout and binds it, fills the
 * title, description, button text, image and background from XML attributes, and calls
 * setButtonClick last. Subclasses change the button action by overriding that method.
 */
package ua.telviro.ui.wishlist

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import ua.telviro.R
import ua.telviro.databinding.EmptyWishlistViewSimpleBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.wishlist.main.SubscriptionsFragment

open class EmptyWishListView : LinearLayout {

    lateinit var binding: EmptyWishlistViewSimpleBinding

    /**
     * Unlike the other constructors, this one skips init, so reading binding afterwards throws.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs)
    }

    @SuppressLint("Recycle", "CustomViewStyleable")
    fun init(attrs: AttributeSet) {
        LayoutInflater.from(context).inflate(R.layout.empty_wishlist_view_simple, this)
        binding = EmptyWishlistViewSimpleBinding.bind(this)

        val array = context.obtainStyledAttributes(attrs, R.styleable.EmptyWishListView, 0, 0)

        // indices into R.styleable.EmptyWishListView
        try {
            binding.emptyTextTitle.text = array.getString(4)
            binding.emptyTextDescription.text = array.getString(3)
            binding.emptyTextButton.text = array.getString(2)
            // When the attribute is unset, resource id 0 is passed.
            binding.emptyWishlistImage.setImageResource((array.getResourceId(1, 0)))

            // The button is hidden only when this attribute is set to true.
            if (array.getBoolean(5, false)) {
                binding.button.visibility = View.GONE
            }

            val bgColor = array.getColor(0, 0)
            // A color of 0 is treated as unset, so a fully transparent background is never
            // applied.
            if (bgColor != 0) {
                binding.emptyViewContainer.setBackgroundColor(bgColor)
            }

        } finally {
            // Placed in finally, so the array is released even when applying an attribute throws.
            array.recycle()
        }
        // This runs after binding is assigned, so overrides can use it, but it runs during the
        // super constructor, before a subclass's own properties are initialised.
        setButtonClick()
    }

    open fun setButtonClick() {
        binding.backToPurchases.setOnClickListener {
            EventBus.postToUi(SubscriptionsFragment.Companion.BackToPurchasesEvent())
        }
    }
}
