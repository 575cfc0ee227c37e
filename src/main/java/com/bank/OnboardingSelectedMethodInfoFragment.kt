/*
 * Shows the onboarding screen that explains which photos to take, fills its title, captions,
 * images and button text from resources, and wires its buttons. In onViewCreated it starts
 * observing the progress LiveData and then asks the view model to subscribe. Each progress result
 * is ignored apart from re-running setNextButtonText. The back arrow appears only when the
 * BACK_STEP argument is true, and it rolls the auth flow back through the listener. The take-photo
 * button also goes through the listener, so back and take-photo taps do nothing while the public
 * listener is null.
 */
package com.bank

import android.os.Bundle
import android.view.View
import com.bank.FragmentOnboardingSelectedMethodInfoBinding
import com.bank.creditdnepr.ui_new_design.auth.AuthFragment
import com.bank.domain.model.Result
import com.bank.domain.model.onboarding_progress.OnboardingProgress
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.core.view.updatePadding

/**
 * Экран Onboarding-а — объяснение фоток (лицевая и обратная сторона
 * ID-карты, документ с адресом)
 */
class OnboardingSelectedMethodInfoFragment :
  BaseFragment2(R.layout.fragment_onboarding_selected_method_info) {
  companion object {
    private const val BACK_STEP = "BACK_STEP"

    /**
     * Passing null leaves BACK_STEP unset, which onViewCreated reads as false, so the back arrow
     * is hidden.
     */
    fun newInstance(isBackStep: Boolean?) = OnboardingSelectedMethodInfoFragment().apply {
      setArgs({ isBackStep?.let { putBoolean(BACK_STEP, it) } })
    }
  }

  /**
   * Supplies the next-page id passed to the permissions screen and the AuthFragment whose view
   * model handles rollback and permissions.
   */
  interface OnboardingByIdCardInfoListener {
    fun getInfo(): String?

    fun getAuthFragment(): AuthFragment
  }

  val binding by viewBinding(FragmentOnboardingSelectedMethodInfoBinding::bind)

  var listener: OnboardingByIdCardInfoListener? = null

  private val viewModel by viewModel<OnboardingProgressViewModel>()

  override fun setNextButtonText() = with(binding) {
    tvTitle.text = getString(R.string.onboarding_by_id_card_info_screen_title)

    ivIdFront.setImageResource(R.drawable.ic_id_card_front)
    tvFrontId.text = getString(R.string.onboarding_by_id_card_info_screen_front_id)
    ivIdBack.setImageResource(R.drawable.ic_id_card_back)
    tvBackId.text = getString(R.string.onboarding_by_id_card_info_screen_back_id)
    ivDocumentPhoto.setImageResource(R.drawable.ic_document_photo)
    tvAddress.text = getString(R.string.onboarding_by_id_card_info_screen_address)

    btnTakePhoto.text = getString(R.string.onboarding_by_id_card_info_screen_button_text)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed, not when
    // the fragment is.
    viewModel.progress.observe(viewLifecycleOwner, ::onProgress)

    with(binding) {
      this@OnboardingSelectedMethodInfoFragment.viewModel.subscribeOnboardingProgress()

      if (arguments?.getBoolean(BACK_STEP) == true) {
        ivBack.show()
        ivBack.clickWithDebounce {
          // With no listener attached, the safe calls turn the tap into a no-op.
          listener?.getAuthFragment()?.viewModel?.rollBack()
        }
      } else {
        ivBack.hide()
      }

      // Finishes the whole host activity rather than only leaving this screen.
      ivClose.clickWithDebounce { requireActivity().finish() }

      btnTakePhoto.clickWithDebounce {
        // Does nothing when no listener is attached; otherwise hands the listener's next page id,
        // which may be null, to the auth view model's permissions screen.
        listener?.run { getAuthFragment().viewModel.showPermissionsScreen(getInfo()) }
      }

      ivSupportLogo.clickWithDebounce { showSupportDialog() }
    }
  }

  // Every progress emission rebinds the static texts and images, as the old-passport variant does.
  private fun onProgress(progress: Result<OnboardingProgress>) = setNextButtonText()

  /**
   * The received inset becomes the toolbar container's top padding.
   */
  override fun setToolbarTopMargin(inset: Int) {
    binding.clToolBar.updatePadding(top = inset)
  }
}
