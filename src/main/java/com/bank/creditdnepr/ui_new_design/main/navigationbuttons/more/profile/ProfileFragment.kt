/*
 * Displays a profile card built from two fragment arguments: a Design with optional background and
 * icon images, and a Profile with name, phone, email, photo and a re-identification flag.
 * onViewCreated first sets the images, falling back to bundled drawables. It then wires the back,
 * identification and logo clicks, and finally fills the text from the Profile. The logo tap count
 * lives in the injected ProfileViewModel, and its token event drives a copy to the clipboard.
 * setNextButtonText and setToolbarTopMargin override BaseFragment2 members to set the static
 * titles and the header inset.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.profile

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bank.BaseFragment2
import com.bank.ProfileViewModel
import com.bank.ViewUtils
import com.bank.creditdnepr.ui_new_design.reidentification.ReIdentificationActivity
import com.bank.domain.model.design.Design
import com.bank.domain.model.profile.Profile
import com.bank.formatPhoneNumber
import com.bank.loadImage
import com.bank.viewBinding
import com.rebbix.telviro.R
import org.koin.android.ext.android.inject

class ProfileFragment : BaseFragment2(R.layout.fragment_profile) {
    val binding by viewBinding(BindingFactory)

    /**
     * Holds logoClickCount and fcmTokenEvent, so the tap count is kept outside the fragment.
     */
    private val viewModel: ProfileViewModel by inject()

    companion object {
        // The bundle is used as is and should carry the keys written by ProfileActivity.newIntent;
        // either value may be missing.
        fun newInstance(bundle: Bundle): Fragment {
            return ProfileFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun setNextButtonText() {
        binding.tvTitle.text = getString(R.string.profile_screen_title)
        binding.tvPhoneTitle.text = getString(R.string.profile_screen_phone_title)
        binding.tvMailTitle.text = getString(R.string.profile_screen_mail_title)
        binding.tvIdentificationTitle.text =
            getString(R.string.profile_screen_identification_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing design sends both images below to their bundled defaults.
        val mockScreen = arguments?.getParcelable<Design>("EXTRA_SCREEN_DESIGN")
        // Any null along this chain selects the bundled background.
        mockScreen?.screens?.profile?.background?.let {
            binding.ivCardBackground.loadImage(it)
        } ?: run {
            binding.ivCardBackground.setImageResource(R.drawable.background_exchange_usd_usd)
        }

        mockScreen?.screens?.profile?.profileIcon?.let {
            binding.ivProfileLogo.loadImage(it, circle = true)
        } ?: run {
            binding.ivProfileLogo.setImageResource(R.drawable.ic_user_logo)
        }

        with(binding) {
            // Clicks are disabled before finishing and re-enabled after 400 ms, so repeated taps
            // are ignored during that window.
            ivBack.setOnClickListener { targetView ->
                ViewUtils.disableClicks(targetView)
                requireActivity().finish()
                targetView.postDelayed({
                    ViewUtils.enableClicks(targetView)
                }, 400L)
            }
            // The same 400 ms guard applies here, and null is passed as the second argument to
            // createIntent.
            clIdentification.setOnClickListener { targetView ->
                ViewUtils.disableClicks(targetView)
                startActivity(
                    ReIdentificationActivity.createIntent(
                        requireContext(),
                        null
                    )
                )
                targetView.postDelayed({
                    ViewUtils.enableClicks(targetView)
                }, 400L)
            }

            ivProfileLogo.setOnClickListener {
                // The fifteenth tap on the logo publishes the FCM token and restarts the count
                if (++viewModel.logoClickCount == 15) {
                    // With no token available nothing is published, but the count is still reset
                    // below.
                    viewModel.fcmUseCase.fcmToken?.let {
                        viewModel.fcmTokenEvent.value = it
                    }
                    // Taps 1 to 14 only increment the count. Tap 15 publishes the token and resets
                    // the count to 0, so the next publish needs another 15 taps.
                    viewModel.logoClickCount = 0
                }
            }

            // The observer is bound to the view lifecycle, and each new token value is copied to
            // the clipboard.
            viewModel.fcmTokenEvent.observe(viewLifecycleOwner, ::copyFcmToken)

            arguments?.getParcelable<Profile>("EXTRA_PROFILE")?.let { profile ->
                tvName.text = profile.personalData.fullName
                // A plus sign is prepended to the stored phone before formatting, and the same
                // result fills the contact row below.
                tvPhone.text = formatPhoneNumber("+${profile.contactData.phone}")
                // A non-empty photo replaces the design icon or default logo set earlier; an empty
                // one leaves it unchanged.
                if (profile.displayedPhoto != "")
                    ivProfileLogo.loadImage(profile.displayedPhoto, circle = true, force = true)
                tvPhoneDescription.text = formatPhoneNumber("+${profile.contactData.phone}")
                tvMailDescription.text = profile.contactData.email

                val isNeedIdentification = profile.reIdentification.isNeed

                tvIdentificationDescription.apply {
                    // When re-identification is needed, the title and description turn red and the
                    // icon is swapped. Otherwise only the text changes, keeping the layout's
                    // colours and icon.
                    if (isNeedIdentification) {
                        val redColor = ContextCompat.getColor(requireContext(), R.color.red_new_design)
                        tvIdentificationTitle.setTextColor(redColor)
                        setTextColor(ContextCompat.getColor(requireContext(), R.color.red_new_design))
                        binding.ivIdentificationLogo.setImageResource(R.drawable.ic_need_identificaticarion)
                        text = getString(R.string.need_identification)
                    } else {
                        text = getString(R.string.not_need_identification)
                    }
                }
            }
        }
    }

    /**
     * fcm_token is only the clip label. If the clipboard service is null, nothing is copied.
     */
    private fun copyFcmToken(token: String) {
        val clipboard = requireContext().getSystemService(ClipboardManager::class.java)
        clipboard?.setPrimaryClip(ClipData.newPlainText("fcm_token", token))
    }

    /**
     * Pads the header block by the given top inset.
     */
    override fun setToolbarTopMargin(inset: Int) {
        ViewUtils.applyPadding(binding.llHeaderBlock, top = inset)
    }
}
