/*
 * Shows the credit-limit options for a card passed in the screen arguments, and reflects the state
 * of three view models in one progress indicator and in error dialogs. The observers are attached
 * before the design and profile subscriptions start. The profile observer keeps the first profile
 * from a successful result in a field. The activity-result launcher reloads the profile when the
 * launched activity returns RESULT_OK. Errors from the result stream and from error events both go
 * through handleError, which picks a dialog or an error screen for each error type.
 */
package com.bank

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bank.creditdnepr.databinding.FragmentChangeCreditLimitBinding
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.card.Card
import com.bank.domain.model.profile.Profile
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangeCreditLimitFragment : BaseFragment2(R.layout.fragment_change_credit_limit) {

    companion object {}

    val binding by viewBinding(FragmentChangeCreditLimitBinding::bind)

    var profile: Profile? = null
    private val limitViewModel by viewModel<ChangeCreditLimitViewModel>()

    val profileViewModel by viewModel<ProfileViewModel>()

    private val cardViewModel by viewModel<DesignViewModel>()

    /**
     * The launcher is registered in a property initializer, so registration happens while the
     * fragment is constructed, which the Activity Result API requires before the fragment is
     * created.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK triggers a reload; a cancelled result leaves the stored profile
                // as it was.
                profileViewModel.launchProfileCoroutine()
            }
        }

    // карта, переданная в аргументах экрана
    val card: Card?
        get() = arguments?.getParcelable("EXTRA_CARD")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModels()

        cardViewModel.subscribeDesignRoom()
        profileViewModel.subscribeProfileRoom()

        binding.ivBack.setOnClickListener {

            ViewUtils.hideKeyboard(it)

            requireActivity().onBackPressed()

            // The focus is released 400 ms later, after the keyboard has been hidden and the back
            // press has been dispatched.
            it.postDelayed({
                ViewUtils.releaseFocus(it)
            }, 400)
        }

        binding.tvReduceLimit.setOnClickListener(ReIdentificationClickListener(this))
    }

    private fun observeViewModels() {
        // This local copy reads the delegated binding once, and every observer lambda below uses
        // it.
        val binding = binding

        // Only a SUCCESS result with a non-empty list replaces profile; other statuses or an empty
        // list keep the previous value.
        profileViewModel.profile.observe(viewLifecycleOwner) { value ->
            if (value.status == Result.Status.SUCCESS) value.data?.firstOrNull()?.let { profile = it }
        }

        limitViewModel.apply {

            result.observe(viewLifecycleOwner) { data ->
                binding.progress.hide()
                // Only error results are routed to handleError; a success only hides the progress.
                if (data is Result.Error) {
                    handleError(data)
                }
            }

            errorEvent.observe(viewLifecycleOwner) { event ->
                binding.progress.hide()
                handleError(event)
            }

            // Both loading and sending drive the same progress view, so whichever emits last
            // decides whether it is visible.
            loading.observe(viewLifecycleOwner) { isShowing ->
                if (isShowing) {
                    binding.progress.show()
                } else {
                    binding.progress.hide()
                }
            }

            sending.observe(viewLifecycleOwner) { data ->
                if (data) {
                    binding.progress.show()
                } else {
                    binding.progress.hide()

                    // When sending turns false, the success text is shown through the error dialog
                    // with an empty close action, so the screen stays open.
                    showErrorDialog(
                        message = getString(R.string.text_success_application_with_id),
                        onClose = {
                        }
                    )
                }
            }
        }
    }

    override fun setNextButtonText() {

        binding.apply {

            tvScreenTitle.text =
                getString(R.string.card_details_button_change_credit_limit)

            tvIncreaseLimit.text =
                getString(R.string.card_details_increase_credit_limit)

            tvReduceLimit.text =
                getString(R.string.card_details_reduce_credit_limit)

            tvHeaderCard.text = getString(R.string.word_card)
        }
    }

    /**
     * Each error in the list is handled on its own, so several errors can open several dialogs;
     * each unmatched error passes the whole Result to the base handler.
     */
    override fun handleError(data: Result.Error) {

        data.errors.forEach { throwable ->
            when (throwable) {
                is ProtocolError -> {
                    // The dialogs for these three error kinds close the screen with a back press
                    // when dismissed.
                    showErrorDialog(
                        message = throwable.message ?: getString(R.string.error_message),
                        onClose = {
                            requireActivity().onBackPressed()
                        }
                    )
                }
                is Error500 -> {
                    // isShowErrorScreen chooses between the full server-error screen and a dialog.
                    if (throwable.isShowErrorScreen) {
                        // if 500 ошибка сразу открыть экран ошибки
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    } else {
                        showErrorDialog(
                            message = throwable.message ?: getString(R.string.error_500),
                            onClose = {
                                requireActivity().onBackPressed()
                            }
                        )
                    }
                }

                // This branch compares the error with ErrorIo by equality rather than by type
                // check.
                ErrorIo -> {
                    showErrorDialog(
                        message = getString(R.string.error_no_internet_connection),
                        onClose = {
                            requireActivity().onBackPressed()
                        }
                    )
                }

                else -> super.handleError(data)
            }
        }
    }

    override fun setToolbarTopMargin(inset: Int) {
        // Only the top inset is passed to the header.
        binding.llHeader.applyInsets(
            top = inset
        )
    }
}
