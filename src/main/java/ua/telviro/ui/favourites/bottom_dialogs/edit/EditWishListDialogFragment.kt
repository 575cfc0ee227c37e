/*
 * Shows a fully expanded, non-draggable bottom sheet that creates a new wish list or edits an
 * existing one. Callers configure it through setters before it is shown: initCoroutinesRestApi
 * must come first, because initView builds the lateinit viewModel from that api and initViewModel
 * reads it right after. The binding is inflated in onCreateDialog and returned from onCreateView,
 * so both hooks share it. Pressing save calls the view model. Its live data then drives the
 * progress view, error reporting and, on success, an EventBus post followed by dismissal.
 */
package ua.telviro.ui.favourites.bottom_dialogs.edit

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ua.telviro.R
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.favourites.lists.CustomWishlist
import ua.telviro.databinding.EditWishListDialogBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.favourites.fragments.common.utils.UpdateEditedListEvent
import ua.telviro.ui.favourites.fragments.common.utils.UpdatePrivateWishListsEvent
import ua.telviro.ui.favourites.fragments.common.utils.UpdatePublicWishListsEvent
import ua.telviro.ui.tools.UiUtils
import ua.telviro.utils.Retrofit2ErrorUtils

class EditWishListDialogFragment : BottomSheetDialogFragment() {

    var binding: EditWishListDialogBinding? = null
    lateinit var viewModel: EditWishListsViewModel
    var coroutinesRestApi: CoroutinesRestApi? = null
    var customWishlist: CustomWishlist? = null
    var isPrivate: Boolean = true

    companion object {
        var TAG: String? = EditWishListDialogFragment::class.simpleName
        fun newInstance(): EditWishListDialogFragment {
            return EditWishListDialogFragment()
        }
    }

    /**
     * Only read when no wishlist is set: the switch then starts checked exactly when isPrivate is
     * false.
     */
    fun setIsPrivate(isPrivate: Boolean) {
        this.isPrivate = isPrivate
    }

    /**
     * A non-null wishlist puts the dialog in edit mode. The title, name field and switch are
     * filled from it, and save calls editWishList instead of createNewWishList.
     */
    fun setWishlist(customWishlist: CustomWishlist) {
        this.customWishlist = customWishlist
    }

    /**
     * If this is never called, viewModel is never assigned and the first access in initViewModel
     * throws.
     */
    fun initCoroutinesRestApi(coroutinesRestApi: CoroutinesRestApi){
        this.coroutinesRestApi = coroutinesRestApi
    }

    override fun getTheme(): Int {
        return R.style.Theme_NoWiredStrapInNavigationBar
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated here rather than in onCreateView, because onCreateView returns this root with
        // !! and would throw if binding were still null.
        binding = EditWishListDialogBinding.inflate(layoutInflater)
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.window?.setDimAmount(0f)
        dialog.window?.setWindowAnimations(-1)
        // Configure the sheet's behavior once the dialog is shown
        dialog.setOnShowListener {
            val bottomSheet = if (it is BottomSheetDialog){
                it.findViewById<View>(R.id.design_bottom_sheet)
            } else null
            bottomSheet?.let {
                val bottomSheetBehavior = BottomSheetBehavior.from(it)
                // Together these settings keep the sheet fully open, so it cannot be collapsed,
                // dragged or swiped away.
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheetBehavior.skipCollapsed = true
                bottomSheetBehavior.isHideable = false
                bottomSheetBehavior.isDraggable = false
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding?.root!!
    }

    /**
     * The binding is cleared only when the fragment itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initViewModel()
    }

    private fun initView(){
        // With a null api this block is skipped and viewModel remains uninitialized.
        coroutinesRestApi?.let{ restApi ->
            val factory = EditWishListsViewModelFactory(restApi)
            viewModel = ViewModelProvider(this, factory)[EditWishListsViewModel::class.java]
        }
        binding?.let { binding ->
            if (customWishlist != null) {
                binding.editWishListTitle.setText(getResources().getString(R.string.edit_wish_list))
                binding.editDialogNameEditTextView.setText(customWishlist?.list_name)
                binding.publicSwitcher.isChecked = (customWishlist?.is_public!!)
            } else {
                binding.publicSwitcher.isChecked = (!isPrivate)
            }
            binding.editDialogNameEditTextView.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Save is enabled only while the name is non-empty; clearing the field, for
                // example, disables the button again.
                override fun afterTextChanged(s: Editable?) {
                    this@EditWishListDialogFragment.binding?.saveWishListButton?.let { saveButton ->
                        saveButton.isEnabled = s.toString().isNotEmpty()
                    }
                }
            })
            // Only in edit mode does toggling visibility enable save, even with an unchanged name;
            // in create mode the switch leaves the button alone.
            binding.publicSwitcher.setOnCheckedChangeListener { buttonView, isChecked ->
                customWishlist?.let {
                    this@EditWishListDialogFragment.binding?.saveWishListButton?.let { saveButton ->
                        saveButton.isEnabled = true
                    }
                }
            }
            binding.saveWishListButton.setOnClickListener {
                // The mode is chosen from customWishlist at click time, and both calls send the
                // current text and switch state.
                if (customWishlist == null) {
                    viewModel.createNewWishList(
                        binding.editDialogNameEditTextView.text.toString(),
                        binding.publicSwitcher.isChecked
                    )
                } else {
                    viewModel.editWishList(
                        customWishlist!!,
                        binding.editDialogNameEditTextView.text.toString(),
                        binding.publicSwitcher.isChecked
                    )
                }
            }
            binding.close.setOnClickListener {
                dismiss()
            }
        }
    }

    private fun initViewModel(){
        // Null emissions are ignored, so only explicit true or false values change the progress
        // view.
        viewModel.isShowLoadingView.observe(viewLifecycleOwner){
            if (it != null) {
                UiUtils.setVisible(it, binding?.progressView)
            }
        }
        viewModel.notifyError.observe(viewLifecycleOwner){
            if (it != null) {
                // Failures are handed to Retrofit2ErrorUtils together with the hosting activity,
                // which requireActivity needs to be attached.
                Retrofit2ErrorUtils().error(it, requireActivity())
                // Put the switch back to the list's saved visibility after a failed edit
                customWishlist?.let {
                    binding?.let { binding ->
                        binding.publicSwitcher.isChecked = it.is_public
                    }
                }
            }
        }
        viewModel.customWishList.observe(viewLifecycleOwner){
            if(it!= null) {
                // A created list is routed by its returned visibility, so a new private list posts
                // UpdatePrivateWishListsEvent. An edited list always posts UpdateEditedListEvent,
                // whatever its visibility.
                if( customWishlist == null) {
                    if (it.is_public) EventBus.postToUi(UpdatePublicWishListsEvent(it))
                    else EventBus.postToUi(UpdatePrivateWishListsEvent(it))
                } else
                    EventBus.postToUi(UpdateEditedListEvent(it))
                // The sheet closes only after a non-null result arrives; after an error it stays
                // open for another attempt.
                dismiss()
            }
        }
    }

}
