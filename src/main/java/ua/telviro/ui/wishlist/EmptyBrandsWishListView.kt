/*
 * Empty wishlist view whose button opens the brands screen in place of the inherited
 * back-to-purchases event.
 */
package ua.telviro.ui.wishlist

import android.content.Context
import android.util.AttributeSet

import ua.telviro.ui.brands.BrandsFragment

class EmptyBrandsWishListView : EmptyWishListView {

    /**
     * This constructor does not run init, so no layout, binding or click handler is set up.
     */
    constructor(context: Context) : super(context)

    // The super constructors already run init(attrs), which calls the setButtonClick below.
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun setButtonClick() {
        binding.backToPurchases.setOnClickListener {
            BrandsFragment.show(context)
        }
    }
}
