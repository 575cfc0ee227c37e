/*
 * Shows a bottom sheet with the chosen wishlist's name and close, edit and delete actions. The
 * caller creates the sheet with newInstance, then sets the wishlist and the listener before the
 * view is created. onCreateDialog inflates the binding, onCreateView returns it, and onViewCreated
 * fills in the title and wires the clicks.
 */
package ua.telviro.ui.favourites.bottom_dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.favourites.lists.CustomWishlist
import ua.telviro.databinding.WishListSettingsDialogBinding

class WishListSettingsDialogFragment : BottomSheetDialogFragment() {

    var binding: WishListSettingsDialogBinding? = null

    interface ISettingsDialogListener {
        fun editClick()
        fun deleteClick()
    }

    companion object {
        var TAG: String? = WishListSettingsDialogFragment::class.simpleName

        fun newInstance(): WishListSettingsDialogFragment {
            return WishListSettingsDialogFragment()
        }
    }

    override fun getTheme(): Int = R.style.Theme_NoWiredStrapInNavigationBar

    var iSettingsDialogListener: ISettingsDialogListener? = null

    fun setISettingsListener(iSettingsDialogListener: ISettingsDialogListener) {
        this.iSettingsDialogListener = iSettingsDialogListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated here because onCreateDialog runs before onCreateView, which reads the binding
        // with !! and would throw without this step.
        binding = WishListSettingsDialogBinding.inflate(layoutInflater)
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cleared in onDestroy, so the binding is kept until the fragment itself is destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let {

            // The title is set only once, here; if setWishList was not called first, the name
            // argument is null.
            it.editWishListTitle.text = resources.getString(R.string.settings_wish_list_name_, mCustomWishlist?.list_name)
            it.close.setOnClickListener {
                dismiss()
            }

            // Each action notifies the listener, if one is set, and then closes the sheet; with no
            // listener, it just closes.
            it.wishListEditView.setOnClickListener {
                iSettingsDialogListener?.editClick()
                dismiss()
            }
            it.wishListRemoveView.setOnClickListener {
                iSettingsDialogListener?.deleteClick()
                dismiss()
            }
        }
    }

    var mCustomWishlist: CustomWishlist? = null

    fun setWishList(customWishlist: CustomWishlist) {
        this.mCustomWishlist = customWishlist
    }
}
