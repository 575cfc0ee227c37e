/*
 * Shows the contacts-permission screen and reports the user's choice through listener: Later
 * reports a denial, and Agree asks the system for READ_CONTACTS and reports grant or denial from
 * the launcher result. The logo comes from the design view model, whose observer is attached
 * before subscribeDesignRoom is called. When listener is null, every report is dropped.
 */
package com.bank

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bank.creditdnepr.ui_new_design.auth.AuthActivity.PermissionCallback
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.core.view.updatePadding

class ContactsPermissionsFragment: BaseFragment2(R.layout.fragment_contacts_permissions) {

    private val binding by viewBinding(BindingFactory)
    private val profileViewModel: ContactsViewModel by viewModel()
    private val permissionViewModel: DesignViewModel by viewModel()

    var listener: PermissionCallback? = null

    /**
     * Registered as a property initializer so it exists before the fragment starts, as
     * registerForActivityResult requires. The granted flag decides which listener call is made.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) listener?.onPermissionGranted() else listener?.onPermissionDenied()
        }

    /**
     * Fills the title, description and both button labels, with the buttons taking strings from
     * the camera permission screen.
     */
    override fun setNextButtonText() {
        binding.apply {
            tvTitle.text = getString(R.string.permission_contacts_screen_title)
            tvDescription.text = getString(R.string.permission_contacts_screen_description)
            btnLater.text = getString(R.string.permission_camera_screen_later)
            btnAgree.text = getString(R.string.permission_camera_screen_ok)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            permissionViewModel.design.observe(viewLifecycleOwner) {
                // A null anywhere along screens, requireContactsPermission or the icon falls back
                // to the bundled contacts drawable.
                it.screens?.requireContactsPermission?.requireContactsPermissionIcon?.let { icon -> ivLogo.loadImage(icon) }
                    ?: ivLogo.setImageResource(R.drawable.ic_permission_contacts)
            }
            permissionViewModel.subscribeDesignRoom()
            btnLater.clickSafe {
                listener?.onPermissionDenied()
            }
            btnAgree.clickSafe {
                permissionLauncher.launch(Manifest.permission.READ_CONTACTS)
            }
        }

        // The emitted value is not read, so every emission, success or not, is reported as a
        // denial.
        profileViewModel.contactsResult.observe(viewLifecycleOwner) {
            listener?.onPermissionDenied()
        }
    }

    /**
     * Applies the inset as top padding on the toolbar container, so its content is pushed down by
     * topInset pixels.
     */
    override fun setToolbarTopMargin(topInset: Int) {
        binding.clToolBar.updatePadding(top = topInset)
    }

    /**
     * Named function object passed to viewBinding, binding the fragment's root view to its
     * generated binding class.
     */
    private object BindingFactory: (View) -> FragmentContactsPermissionsBinding {
        override fun invoke(p1: View): FragmentContactsPermissionsBinding {
            return FragmentContactsPermissionsBinding.bind(p1)
        }
    }

    companion object {
    }
}
