/*
 * Shows a notification-permission prompt with two buttons and reports the user's choice to an
 * optional listener. Agree launches the system POST_NOTIFICATIONS request and calls onAgreeClicked
 * when the result returns. Later calls onLaterClicked directly. Both buttons are styled in code in
 * onViewCreated and are disabled briefly after each tap. The class is limited to API 33, where
 * this runtime permission exists.
 */
package com.bank

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.rebbix.telviro.R
import androidx.core.view.updatePadding

@RequiresApi(Build.VERSION_CODES.TIRAMISU)
class NotificationPermissionFragment : BaseFragment2(R.layout.fragment_notification_permissions) {

    interface NotificationPermissionListener {
        fun onLaterClicked()
        fun onAgreeClicked()
    }

    companion object

    /**
     * Set by the host. When it is null, taps still disable the buttons and the request still
     * launches, but no callback fires.
     */
    var listener: NotificationPermissionListener? = null

    private val binding by viewBinding(NotificationPermissionsBinding::bind)

    /**
     * Registered in a property initializer, before the fragment starts, as
     * registerForActivityResult requires. The granted flag is ignored, so a denial is also
     * reported as onAgreeClicked.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { _ ->
            listener?.onAgreeClicked()
        }

    /**
     * The button labels reuse the camera permission screen's strings.
     */
    override fun setNextButtonText() {
        binding.tvTitle.text = getString(R.string.permission_notifications_title)
        binding.tvDescription.text = getString(R.string.permission_notifications_description)
        binding.btnLater.text = getString(R.string.permission_camera_screen_later)
        binding.btnAgree.text = getString(R.string.permission_camera_screen_ok)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Apply radius programmatically
        val radius = MiscUtils.scaleByDensity(resources, 12f).toInt()
        binding.btnAgree.apply {
            cornerRadius = MiscUtils.scaleByDensity(this@NotificationPermissionFragment.resources, 12f).toInt()
            // parseColorOrNull can return null, and in that case the button keeps its default tint
            // and text color.
            val btnAgreeColor = BankUtils.parseColorOrNull("#FF7752")
            if (btnAgreeColor != null) {
                applyTint(btnAgreeColor)
            }

            val textColorAgree = BankUtils.parseColorOrNull("#FFFFFF")
            textColorAgree?.let {
                setTextColor(it)
            }
        }
        // Later gets the same corner radius as Agree, a white fill, and accent-colored text and
        // stroke.
        binding.btnLater.apply {
            cornerRadius = radius
            // White background with accent-colored text and border
            backgroundTintList = android.content.res.ColorStateList.valueOf(
                ContextCompat.getColor(requireContext(), ua.telviro.R.color.white)
            )
            val color = BankUtils.parseColorOrNull("#FF7752")
            color?.let {
                setTextColor(it)
                strokeColor = android.content.res.ColorStateList.valueOf(it)
            }
        }
        // Disabling the button for 400 ms absorbs a quick second tap, so the permission request is
        // not launched twice.
        binding.btnAgree.setOnClickListener { btn ->
            btn.disable()
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            btn.postDelayed({ btn.enable() }, 400L)
        }
        binding.btnLater.setOnClickListener { btn ->
            btn.disable()
            listener?.onLaterClicked()
            btn.postDelayed({ btn.enable() }, 400L)
        }
    }

    /**
     * The top inset is applied as padding on the toolbar container, not as a margin.
     */
    override fun setToolbarTopMargin(topMargin: Int) {
        val toolbar = binding.clToolBar
        toolbar.updatePadding(top = topMargin)
    }
}
