/*
 * Header bar for a wishlist the user owns: tapping the bar goes back, and the settings menu opens
 * a bottom sheet that leads to a delete or edit dialog. onFinishInflate injects the view's
 * collaborators and creates the binding. bind wires the click handlers, and UpdateEditedListEvent
 * calls bind again so the handlers capture the edited list. Deleting sends a remove request on the
 * io scheduler, handles the result on the main thread, and on success posts
 * WishListRemoveEventLister with the list's reference. The view is on the EventBus only between
 * attach and detach, and the binding is dropped on detach and rebuilt on attach.
 */
package ua.telviro.ui.favourites.fragments.common.list_header

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.afollestad.materialdialogs.MaterialDialog
import com.squareup.otto.Subscribe

import javax.inject.Inject

import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import ua.telviro.R
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.WishlistRemove
import ua.telviro.data.rest.entities.api2.favourites.lists.CustomWishlist
import ua.telviro.databinding.OwnerListToolbarViewBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.favourites.ViewScope
import ua.telviro.ui.favourites.bottom_dialogs.WishListSettingsDialogFragment
import ua.telviro.ui.favourites.bottom_dialogs.edit.EditWishListDialogFragment
import ua.telviro.ui.favourites.dialogs.DeleteWishListDialog
import ua.telviro.ui.favourites.fragments.common.utils.UpdateEditedListEvent
import ua.telviro.ui.favourites.fragments.common.utils.WishListRemoveEventLister
import ua.telviro.utils.Retrofit2ErrorUtils

class OwnerListToolbarView : LinearLayout {

    companion object {
        val TAG: String = OwnerListToolbarView::class.java.simpleName

        /**
         * The companion holds no instance, so the toolbar is passed in explicitly. The sheet's
         * delete and edit callbacks route back into that toolbar's dialog methods.
         */
        private fun onSettingsItemClick(wishlist: CustomWishlist, view: OwnerListToolbarView, clickedView: View) {
            val dialog = WishListSettingsDialogFragment.newInstance()
            dialog.setWishList(wishlist)
            dialog.setISettingsListener(object : WishListSettingsDialogFragment.ISettingsDialogListener {
                override fun deleteClick() {
                    view.showDeleteDialog(wishlist)
                }

                override fun editClick() {
                    view.showEditDialog(wishlist)
                }

            })
            // The sheet is shown on the activity's support fragment manager under the sheet's TAG.
            dialog.show(BaseActivity.get(view.context).supportFragmentManager, WishListSettingsDialogFragment.TAG)
        }

        private fun onDeleteConfirmClick(dialog: MaterialDialog, view: OwnerListToolbarView, wishlist: CustomWishlist, clickedView: View) {
            dialog.dismiss()
            // The request body carries only the list's reference, and the same reference is later
            // posted in the removal event.
            view.restApi.removeWishlist(WishlistRemove(wishlist.reference))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<Void?> {
                        override fun onCompleted() {}
                        // Failures go to Retrofit2ErrorUtils together with the injected activity.
                        // No event is posted, so listeners keep the list.
                        override fun onError(e: Throwable) {
                            Retrofit2ErrorUtils().error(e, view.activity, null)
                        }

                        override fun onNext(aVoid: Void?) {
                            // Listeners learn of the removal only from this event, and only after
                            // the request emits a value.
                            EventBus.postToUi(WishListRemoveEventLister(wishlist.reference))
                            dialog.dismiss()
                        }
                    })
        }

        private fun onDialogCloseClick(dialog: MaterialDialog, clickedView: View) {
            dialog.dismiss()
        }


        private fun onBackButtonClick(view: OwnerListToolbarView, clickedView: View) {
            // Back navigation removes whichever fragment the navigation controller reports as
            // current.
            view.navigationController.removeFragment(view.navigationController.currentFragmentObject)
        }
    }


    /**
     * The four lateinit fields are set through the injection requested in onFinishInflate. Reading
     * one before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var navigationController: NavigationFragmentController

    @Inject
    lateinit var activity: BaseActivity

    @Inject
    lateinit var restApi: RestApi

    @Inject
    lateinit var coroutinesRestApi: CoroutinesRestApi

    /**
     * The binding is null until onFinishInflate, null again after detach, and recreated on attach
     * when the view has children.
     */
    var binding: OwnerListToolbarViewBinding? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Otto delivers this only while the view is registered, which is between onAttachedToWindow
     * and onDetachedFromWindow.
     */
    @Subscribe
    fun onUpdateEditedListEventEvent(event: UpdateEditedListEvent) {
        bind(event.get())
    }

    internal fun showDeleteDialog(wishlist: CustomWishlist) {
        val dialog = MaterialDialog.Builder(context)
                .backgroundColor(Color.TRANSPARENT)
                .customView(R.layout.wish_list_delete_dialog, false)
                .build()
        // The cast needs the root of wish_list_delete_dialog to be a DeleteWishListDialog. Any
        // other root throws ClassCastException.
        val deleteWishListDialog: DeleteWishListDialog = dialog.customView as DeleteWishListDialog
        deleteWishListDialog.setData(wishlist)
        dialog.findViewById(R.id.delete_button).setOnClickListener { onDeleteConfirmClick(dialog, this, wishlist, it) }
        dialog.findViewById(R.id.close_button).setOnClickListener { onDialogCloseClick(dialog, it) }
        dialog.show()
    }

    internal fun showEditDialog(wishlist: CustomWishlist) {
        val dialog: EditWishListDialogFragment = EditWishListDialogFragment.newInstance()
        dialog.setWishlist(wishlist)
        // The edit dialog gets this view's injected CoroutinesRestApi rather than obtaining one
        // itself.
        dialog.initCoroutinesRestApi(coroutinesRestApi)
        dialog.show(BaseActivity.get(context).supportFragmentManager, EditWishListDialogFragment.TAG)
    }

    /**
     * Does nothing when binding is null, which is the case while detached or before inflation
     * finishes.
     */
    fun bind(wishlist: CustomWishlist) {
        binding?.let { viewBinding ->
            this.setOnClickListener { onBackButtonClick(this, it) }
            // Default lists get no settings menu, so delete and edit can't be reached for them.
            if (wishlist.is_default) {
                viewBinding.settingsMenu.visibility = View.GONE
            } else {
                viewBinding.settingsMenu.setOnClickListener { onSettingsItemClick(wishlist, this, it) }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is paired with unregister in onDetachedFromWindow, so the bus never holds a
        // detached view.
        EventBus.register(this)
        // The childCount check keeps the binding from being built on an empty layout. After a
        // detach, this is where the binding comes back.
        if (binding == null && childCount > 0) binding = OwnerListToolbarViewBinding.bind(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
        // The binding is dropped on detach and bound again on attach.
        binding = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Injection runs before the binding and before any bind call, so click handlers can read
        // the lateinit fields.
        ViewScope.viewScope(context).inject(this)
        binding = OwnerListToolbarViewBinding.bind(this)
    }

}
