/*
 * Renders one subscribed brand row, using helpers inherited from BrandAbstractView. The view only
 * has XML-inflation constructors; onFinishInflate binds its children and injects its dependencies
 * through ViewScope. setInfo then fills the name, logo, follower count and follow toggles and
 * attaches the click handler. setInfo needs the binding created in onFinishInflate, so it can only
 * be called on an inflated view.
 */
package ua.telviro.ui.wishlist.brands

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import ua.telviro.data.wishlist.brands.BrandSub
import ua.telviro.databinding.SubscriptionsBrandsHolderItemBinding
import ua.telviro.ui.wishlist.ViewScope

@StabilityInferred(parameters = 0)
class SubBrandsHolderItem : BrandAbstractView {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    lateinit var binding: SubscriptionsBrandsHolderItemBinding

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = SubscriptionsBrandsHolderItemBinding.bind(this)

        // Injection runs after the binding exists, inside the scope found from this view's
        // context.
        ViewScope.viewScope(context).inject(this)
    }

    fun setInfo(brandSub: BrandSub,
                iSubscribeListener: SubBrandsAdapter.Companion.ISubscribeListener) {
        setBrandName(binding.brandInfoName, brandSub)
        setBrandLogo(binding.brandLogo, brandSub)
        setFollowersCount(binding.brandFollowersCount, brandSub)
        // Both the unfollowed and followed layouts are passed so the helper can choose which one
        // to show from brandSub and route taps to the listener.
        setSubscribedInfo(
            binding.brandUnfollowed.root,
            binding.brandFollowed.root,
            brandSub,
            iSubscribeListener
        )
        setOnClickListener(brandSub)
    }
}
