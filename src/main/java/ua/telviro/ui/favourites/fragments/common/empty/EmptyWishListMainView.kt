/*
 * A LinearLayout shown for an empty wish list, with a title, a description and an add button that
 * opens EditWishListDialogFragment. Injection and view binding both happen in onFinishInflate.
 * Until then binding is null, so a setData call made earlier changes nothing.
 */
package ua.telviro.ui.favourites.fragments.common.empty

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.compose.runtime.internal.StabilityInferred

import javax.inject.Inject

import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.wishlist.WishlistController
import ua.telviro.databinding.WishListEmptyMainViewBinding
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.favourites.ViewScope
import ua.telviro.ui.favourites.bottom_dialogs.edit.EditWishListDialogFragment

@StabilityInferred(parameters = 0)
class EmptyWishListMainView : LinearLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    @Inject
    lateinit var coroutinesRestApi: CoroutinesRestApi

    @Inject
    lateinit var wishlistController: WishlistController

    var binding: WishListEmptyMainViewBinding? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Injection has to come first because the add button's click handler reads
        // coroutinesRestApi.
        ViewScope.viewScope(context).inject(this)
        binding = WishListEmptyMainViewBinding.bind(this)
    }

    fun setCustomWishList() {
    }

    fun setData(title: String, description: String, isPrivate: Boolean?) {
        // A null isPrivate returns before any text or listener is set, so the view keeps its
        // previous content.
        val nonNullPrivate = isPrivate ?: return
        binding?.run {
            emptyTitle.setText(title)
            emptyDescription.setText(description)
            // Each setData call replaces the listener, so the dialog gets the privacy flag from
            // the latest call.
            addNew.setOnClickListener {
                val dialog = EditWishListDialogFragment.newInstance().also { fragment ->
                    fragment.initCoroutinesRestApi(coroutinesRestApi)
                    fragment.setIsPrivate(nonNullPrivate)
                }

                dialog.show(
                    BaseActivity.get(context).supportFragmentManager,
                    "AddToWishListDialogFragment"
                )
            }
        }
    }
}
