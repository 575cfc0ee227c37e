package com.bank

import android.os.Bundle
import android.view.View
import androidx.core.view.updatePadding
import com.rebbix.telviro.R

/**
 * Onboarding step "startvideocall" (StartVideoCallScreen): the screen shown while the video call with
 * the operator starts, on the video-call preparation layout; close finishes the activity and the
 * support icon opens the support dialog. Joining the call needs a video-call SDK that the build does
 * not have, so the connect button is not shown.
 */
class PreparationForVideoCallFragment : BaseFragment2(R.layout.fragment_prepare_video_call_new_design) {

    private val binding by viewBinding(FragmentPrepareVideoCallNewDesignBinding::bind)

    override fun setToolbarTopMargin(top: Int) {
        binding.clToolBar.updatePadding(top = top)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            btnConnect.hide()
            ivClose.clickSafe { requireActivity().finish() }
            ivSupportLogo.clickSafe { showSupportDialog() }
        }
    }
}
