/*
 * Toolbar for a popular wishlist that goes back when tapped and shares the list from its share
 * menu. bind sets the back click on the root at once, and sets the share click only when a binding
 * exists. Sharing fills a Share with the list's name and share URL and hands it the view's
 * context. navigationController is injected in onFinishInflate and read only when the bar is
 * tapped.
 */
package ua.telviro.ui.favourites.fragments.common.list_header

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import javax.inject.Inject

import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.rest.entities.api2.favourites.lists.CustomWishlist
import ua.telviro.databinding.PopularListToolbarViewBinding
import ua.telviro.ui.favourites.ViewScope
import ua.telviro.ui.product.Share

class PopularListToolbarView : LinearLayout {
    companion object {
        val TAG: String = PopularListToolbarView::class.java.simpleName

        /**
         * The companion has no instance, so the view is passed in to reach its private share.
         */
        private fun onShareButtonClick(view: PopularListToolbarView, wishlist: CustomWishlist, clickedView: View) {
            view.share(wishlist)
        }

        /**
         * Back navigation removes whatever fragment the navigation controller reports as current.
         */
        private fun onPopularBackClick(view: PopularListToolbarView, clickedView: View) {
            view.navigationController.removeFragment(view.navigationController.currentFragmentObject)
        }

    }

    /**
     * This is set through injection in onFinishInflate. As lateinit, it throws if the bar is
     * tapped before that.
     */
    @Inject
    lateinit var navigationController: NavigationFragmentController

    var binding: PopularListToolbarViewBinding? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    fun bind(item: CustomWishlist) {
        // The back click is wired even when the binding is null.
        this.setOnClickListener { onPopularBackClick(this, it) }
        // Nothing in this class rebuilds the binding after detach, so a bind after a detach sets
        // only the back click.
        binding?.let { viewBinding ->
            viewBinding.shareMenu.setOnClickListener {
                onShareButtonClick(this, item, it)
            }
        }
    }

    private fun share(wishlist: CustomWishlist) {
        val share = Share()
        // list_name becomes the share's name and share_url its text.
        share.name = wishlist.list_name
        share.text = wishlist.share_url
        share.doit(context)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = PopularListToolbarViewBinding.bind(this)
        // The binding does not depend on the injected field, so it can be created before
        // injection.
        ViewScope.viewScope(context).inject(this)
    }
}
