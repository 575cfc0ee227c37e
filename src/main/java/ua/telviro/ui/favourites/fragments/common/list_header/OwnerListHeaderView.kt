/*
 * Header for one owned wish list. bind fills in the type label and icon, the name and the
 * pluralised item count from a CustomWishlist, and keeps that object as the current list. For a
 * public list the share button shares it directly. For a private list it opens a dialog whose
 * confirm button marks the list public through the REST API on an IO coroutine, shows a progress
 * indicator over the event bus and rolls the flag back on failure. While the view is attached, bus
 * subscriptions keep the header in step with list edits and item-count changes.
 */
package ua.telviro.ui.favourites.fragments.common.list_header

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.afollestad.materialdialogs.MaterialDialog
import com.squareup.otto.Subscribe
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import ua.telviro.R
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.favourites.create_new.CreateWishListBody
import ua.telviro.data.rest.entities.api2.favourites.lists.CustomWishlist
import ua.telviro.databinding.OwnerListHeaderViewBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.favourites.ViewScope
import ua.telviro.ui.favourites.dialogs.MakePublicWishListDialog
import ua.telviro.ui.favourites.fragments.common.utils.UpdateEditedListEvent
import ua.telviro.ui.favourites.fragments.common.utils.UpdateWishListEvent
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.product.Share
import ua.telviro.utils.Retrofit2ErrorUtils

@StabilityInferred(parameters = 0)
class OwnerListHeaderView : LinearLayout {
    /**
     * Null before onFinishInflate and again from detach until the next attach, so updates in those
     * windows go through safe calls and do nothing.
     */
    var binding: OwnerListHeaderViewBinding? = null

    /**
     * Injected from ViewScope in onFinishInflate, and it must be set before onMakePublicClick
     * reads it.
     */
    @Inject
    lateinit var coroutinesRestApi: CoroutinesRestApi

    /**
     * The list last passed to bind; onUpdateWishListEvent decrements its count and rebinds from
     * it.
     */
    var customWishlist: CustomWishlist? = null

    fun bind(customWishlist: CustomWishlist) {
        this.customWishlist = customWishlist

        binding?.apply {
            val icon = if (customWishlist.is_public) {
                R.drawable.wish_list_open_disable
            } else {
                R.drawable.ic_wish_close_small
            }

            listTypeText.text = if (customWishlist.is_public) {
                context.getString(R.string.wish_list_public_title)
            } else {
                context.getString(R.string.wish_list_private_title)
            }
            listTypeIcon.setImageResource(icon)
            wishListItemTitle.text = customWishlist.list_name
            // items_count serves both to pick the plural form and as the format argument, so a
            // count of 3 fills the plural pattern with 3.
            wishListItemCount.text = resources.getQuantityString(
                R.plurals.plurals_product_count,
                customWishlist.items_count,
                customWishlist.items_count
            )

            // Default lists get no share button. For other lists the captured list is checked at
            // click time to choose between sharing and the make-public dialog.
            if (customWishlist.is_default) {
                shareView.visibility = GONE
            } else {
                shareView.setOnClickListener {
                    handleShareClick(customWishlist, it)
                }
            }
        }
    }

    private fun handleShareClick(wishlist: CustomWishlist, view: View) {
        if (wishlist.is_public) {
            share(wishlist)
        } else {
            showMakePublicDialog(wishlist)
        }
    }

    /**
     * Shares the list's name and share_url through the Share helper in this view's context.
     */
    private fun share(customWishlist: CustomWishlist) {
        Share().apply {
            name = customWishlist.list_name
            text = customWishlist.share_url
        }.doit(context)
    }

    private fun showMakePublicDialog(customWishlist: CustomWishlist) {
        if (context == null) return
        // The custom view must be a MakePublicWishListDialog, or the cast below throws. Confirm
        // runs onMakePublicClick, and close only dismisses.
        val dialog = MaterialDialog.Builder(context)
            .customView(R.layout.wish_list_make_public_dialog, false)
            .build()
        (dialog.customView as MakePublicWishListDialog).apply {
            setData(customWishlist)
                binding?.apply {
                    makePublicButton.setOnClickListener { onMakePublicClick(dialog, customWishlist, it) }
                    closeButton.setOnClickListener { dismissMakePublicDialog(dialog, it) }
                }
        }
        dialog.show()
    }

    /**
     * The passed list is changed in place. is_public is set to true before the request and reset
     * to false when the call throws or the response is unsuccessful. The CoroutineScope is not
     * tied to the view, so the request finishes even if the view detaches meanwhile.
     */
    private fun onMakePublicClick(dialog: MaterialDialog, wishlist: CustomWishlist, view: View) {
        dialog.dismiss()
        EventBus.postToUi(BaseFragment.OnShowHideProgressEvent(true))
        CoroutineScope(Dispatchers.IO).launch {
            // Set before the body is built, so the request carries true.
            wishlist.is_public = true
            val body = CreateWishListBody(wishlist.reference, wishlist.list_name, wishlist.is_public)
            val response = try {
                coroutinesRestApi.editWishList(body)
            } catch (e: Exception) {
                wishlist.is_public = false
                withContext(Dispatchers.Main) {
                    EventBus.postToUi(BaseFragment.OnShowHideProgressEvent(false))
                }
                return@launch
            }
            // bind and the bus posts run back on the main thread.
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    // The progress indicator is hidden on both success and failure.
                    EventBus.postToUi(BaseFragment.OnShowHideProgressEvent(false))
                    bind(wishlist)
                    // Tells other subscribers that this list's fields changed.
                    EventBus.postToUi(UpdateEditedListEvent(wishlist))
                } else {
                    wishlist.is_public = false
                    EventBus.postToUi(BaseFragment.OnShowHideProgressEvent(false))
                    Retrofit2ErrorUtils().error(
                        HttpException(response),
                        context
                    )
                }
            }
        }
    }

    private fun dismissMakePublicDialog(dialog: MaterialDialog, view: View) {
        dialog.dismiss()
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
        // The binding is recreated only when a detach has cleared it and the layout has children.
        if (binding == null && childCount > 0) binding = OwnerListHeaderViewBinding.bind(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
        // The binding is dropped on detach and bound again on attach.
        binding = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Created once the children are inflated, before injection, so both are ready by the first
        // bind.
        binding = OwnerListHeaderViewBinding.bind(this)
        ViewScope.viewScope(context).inject(this)
    }

    @Subscribe
    @Suppress("UNUSED")
    fun onUpdateEditedListEventEvent(event: UpdateEditedListEvent) {
        // Rebinds to the event's list without checking that it is the list shown here.
        bind(event.get())
    }

    @Subscribe
    @Suppress("UNUSED")
    fun onUpdateItemsCountEvent(event: UpdateItemsCountEvent) {
        val data = event.get()
        // Only the text changes; customWishlist.items_count is left as it was.
        binding?.wishListItemCount?.text = resources.getQuantityString(
            R.plurals.plurals_product_count,
            data,
            data
        )
    }

    @Subscribe
    @Suppress("UNUSED")
    fun onUpdateWishListEvent(event: UpdateWishListEvent) {
        // Example: items_count 5 becomes 4 and the header shows 4. Nothing happens before the
        // first bind.
        customWishlist?.let {
            if (it.items_count != null) {
                // One item fewer in the list
                customWishlist?.let {
                    customWishlist?.items_count = customWishlist?.items_count!! -1
                }
                bind(customWishlist!!)
            }
        }
    }

    companion object {
        val TAG: String = OwnerListHeaderView::class.java.simpleName

        /**
         * Carries a new item count to onUpdateItemsCountEvent.
         */
        class UpdateItemsCountEvent(
            data: Int,
        ) : EventBus.Event<Int>(data)
    }
}
