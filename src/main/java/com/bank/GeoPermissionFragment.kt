/*
 * Shows the location-permission step, with an optional title, message, image and back button taken
 * from the fragment's arguments. A tap on accept launches the system request for fine and coarse
 * location. The result callback and both dismiss buttons only forward to the listener, which the
 * host sets through setListener.
 */
package com.bank

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.rebbix.telviro.R

/**
 * Cash credit Geo step without location permission: explains why the location is needed and asks
 * for it. Whatever the user answers, the host checks the permission again through onCheck.
 */
class GeoPermissionFragment : BaseFragment2(R.layout.fragment_open_credit_card_request_location) {

    interface ICashCredit {
        fun onCheck()
        fun onClose()
    }

    private val binding by viewBinding(FragmentOpenCreditCardRequestLocationBinding::bind)

    /**
     * Null until setListener runs; taps and results before that do nothing.
     */
    private var listener: ICashCredit? = null

    /**
     * Registered while the fragment is created, as the Activity Result API requires before it
     * starts; the granted map is not read.
     */
    private val permissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        listener?.onCheck()
    }

    fun setListener(listener: ICashCredit) {
        this.listener = listener
    }

    override fun setNextButtonText() {
        binding.run {
            btnAccept.text = getString(R.string.require_location_btn_accept)
            btnNotNow.text = getString(R.string.permission_location_screen_not_now)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Each argument is optional: when it is absent, or when arguments is null, the
            // layout's own text and image stay.
            arguments?.getString(EXTRA_TITLE)?.let { tvTitle.text = it }
            arguments?.getString(EXTRA_DESCRIPTION)?.let { tvMessage.text = it }
            arguments?.getString(EXTRA_IMAGE)?.let { ivLogo.load(it) }
            // getBoolean gives false for a missing key, so the back button shows only when the
            // flag was set to true.
            if (arguments?.getBoolean(EXTRA_IS_BACK_STEP) == true) {
                ivBack.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            } else {
                ivBack.hide()
            }
            btnAccept.setOnClickListener {
                permissionsLauncher.launch(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                )
            }
            btnNotNow.setOnClickListener { listener?.onClose() }
            btnDecline.setOnClickListener { listener?.onClose() }
        }
    }

    override fun setToolbarTopMargin(topMargin: Int) {
        binding.clToolBar.setMargins(top = topMargin)
    }

    companion object {
        private const val EXTRA_IS_BACK_STEP = "EXTRA_IS_BACK_STEP"
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_DESCRIPTION = "EXTRA_DESCRIPTION"
        private const val EXTRA_IMAGE = "EXTRA_IMAGE"
    }
}
